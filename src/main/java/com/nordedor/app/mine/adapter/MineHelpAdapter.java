/*
 * Backs a ListView of articles. setData replaces the adapter's own list and refreshes the view.
 * getView fills each row's title and time and sets a click that starts CommonWebActivity with the
 * article's title and url as extras. Rows are recycled through a ViewHolder stored in the row's
 * tag.
 */
package com.nordedor.app.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordedor.app.R;
import com.nordedor.app.common.CommonWebActivity;
import com.nordedor.app.home.data.NewsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for FAQ articles: title and publishing time; a tap opens the article.
 */
public class MineHelpAdapter extends BaseAdapter {

    public Context mContext;
    /**
     * Owned by the adapter. setData copies elements in, so later changes to the caller's list are
     * not seen until the next setData.
     */
    public List<NewsInfo> mListInfo = new ArrayList<>();

    public MineHelpAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears before adding, so the list always shows just the latest data; null data makes addAll
     * throw after the old items are already removed.
     */
    public void setData(List<NewsInfo> data) {
        mListInfo.clear();
        mListInfo.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return mListInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the data is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its
        // TextViews are cached in the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_help_list_item, parent, false);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(mListInfo.get(position).getTitle());
        holder.tvTime.setText(mListInfo.get(position).getPublished_time());
        // Set again on every call, so a recycled row opens its current item; the article is looked
        // up by position when the click happens.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra("title", mListInfo.get(position).getTitle());
                intent.putExtra("url", mListInfo.get(position).getUrl());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
    }
}
