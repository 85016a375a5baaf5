/*
 * Backs a ListView with revenue records, one row each showing the remark, the time and the amount.
 * Row views are reused through a holder kept in each view's tag. setData replaces the rows and
 * refreshes the list.
 */
package com.nordedor.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordedor.app.R;
import com.nordedor.app.home.data.GainDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for revenue records: what it was for, when, and the amount.
 */
public class GainAllAdapter extends BaseAdapter {

    public Context mContext;
    /**
     * setData copies into this list, so the caller's list can change afterwards without affecting
     * the rows.
     */
    public List<GainDetailResponse.DataBean> mListInfo = new ArrayList<>();

    public GainAllAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<GainDetailResponse.DataBean> data) {
        // Clearing first means each call replaces the rows rather than appending.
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
        // The id is just the position, so it does not stay fixed when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and caches its three text views; a recycled row reuses its
        // cached holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_gain_list_item, parent, false);
            holder.tvRemark = convertView.findViewById(R.id.tv_remark);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvPrice = convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GainDetailResponse.DataBean bean = mListInfo.get(position);
        holder.tvRemark.setText(bean.getRemark());
        holder.tvTime.setText(bean.getAdd_time());
        // The amount gets a leading plus; for example, a price of 5 shows as +5.
        holder.tvPrice.setText("+" + bean.getPrice());
        return convertView;
    }

    class ViewHolder {
        TextView tvRemark;
        TextView tvTime;
        TextView tvPrice;
    }
}
