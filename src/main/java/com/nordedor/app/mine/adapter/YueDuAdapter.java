/*
 * Backs a ListView of reading items. setData replaces the adapter's list and refreshes the view.
 * getView loads each item's image with Glide, sets its title, and sets a click that starts
 * CommonWebActivity with the title and url as extras. Rows are recycled through a ViewHolder kept
 * in the row's tag, so inflation and view lookup happen only for new rows.
 */
package com.nordedor.app.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordedor.app.R;
import com.nordedor.app.common.CommonWebActivity;
import com.nordedor.app.nordedor.data.YuDuResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the robot's reading list: picture and title; a tap opens the article.
 */
public class YueDuAdapter extends BaseAdapter {

    public Context mContext;
    /**
     * The adapter's own list; setData copies the caller's items into it.
     */
    public List<YuDuResponse.DataBean> mListInfo = new ArrayList<>();

    public YueDuAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole list rather than appending; a null argument throws from addAll after the
     * clear.
     */
    public void setData(List<YuDuResponse.DataBean> data) {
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
        // The position doubles as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and its views cached; a recycled row reuses the holder from
        // its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_yuedu_list_item, parent, false);
            holder.ivImage = convertView.findViewById(R.id.iv_image);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // user_default_img shows while loading and again if the load fails. SOURCE caches the
        // downloaded original on disk. Glide ties the request to the ImageView, so a recycled
        // row's earlier load is replaced by this one.
        Glide.with(mContext)
                .load(mListInfo.get(position).getImage())
                .placeholder(R.mipmap.user_default_img)
                .error(R.mipmap.user_default_img)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.ivImage);
        holder.tvTitle.setText(mListInfo.get(position).getTitle());
        // Replaced on every bind, so a recycled row opens the item now at its position, read when
        // the tap happens.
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
        ImageView ivImage;
        TextView tvTitle;
    }
}
