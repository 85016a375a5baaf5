/*
 * A BaseAdapter that stores the context passed to its constructor in a public field and reports
 * each item's id as its position.
 */
package com.nordedor.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter for a news list; MineInComeActivity only declares a field of this type.
 */
public class NewsListAdapter extends BaseAdapter {

    public Context mContext;

    public NewsListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // With a count of 0 the list asks for no rows, so getItem and getView are not reached.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
