/*
 * Shows the user's orders in a ListView and lets a pending order's status label start payment.
 * setData replaces the adapter's own list and refreshes the view. getView builds or reuses rows
 * through a ViewHolder kept in the row's tag, loads a round avatar with Glide, and maps the
 * numeric status to a label and background. Tapping the label of an order with status 10 passes
 * that order to the optional BuyNordedorNowListener.
 */
package com.nordedor.app.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordedor.app.R;
import com.nordedor.app.mine.data.GetMineOrderResponse;
import com.nordedor.app.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MineOrderAdapter extends BaseAdapter {

    public Context mContext;
    /**
     * The adapter owns this list: setData copies the caller's items into it, so later changes to
     * the caller's list show up only on the next setData.
     */
    public List<GetMineOrderResponse.DataBean> mListInfo = new ArrayList<>();
    private BuyNordedorNowListener mListener;

    public MineOrderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * data must be non-null, because addAll throws on null after clear has already emptied the
     * list.
     */
    public void setData(List<GetMineOrderResponse.DataBean> data) {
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
        // The id is just the position, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are inflated and their views looked up only once; recycled rows get the same holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_order_list_item, parent, false);
            holder.ivAvata = convertView.findViewById(R.id.iv_avatar);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvType = convertView.findViewById(R.id.tv_type);
            holder.tvPrice = convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The default image shows while loading and on error; DiskCacheStrategy.SOURCE caches the
        // downloaded source rather than the transformed result.
        Glide.with(mContext)
                .load(mListInfo.get(position).getAvatar())
                .centerCrop()
                .error(R.mipmap.user_default_img)
                .placeholder(R.mipmap.user_default_img)
                .transform(new GlideUtils.GlideCircleTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.ivAvata);
        holder.tvName.setText(mListInfo.get(position).getUser_nickname());
        holder.tvTime.setText("下单时间: " + mListInfo.get(position).getAdd_time());
        holder.tvPrice.setText("订单金额:" + mListInfo.get(position).getPrice());

        // Only statuses 10, 20 and 0 set the label; any other value leaves the text and background
        // the reused row last showed.
        if(mListInfo.get(position).getStatus()==10){
            holder.tvType.setText("待支付");
            holder.tvType.setBackgroundResource(R.drawable.common_orange_back_shape);
        }else if(mListInfo.get(position).getStatus()==20){
            holder.tvType.setText("已完成");
            holder.tvType.setBackgroundResource(R.drawable.common_gray_back_shape);
        }else if(mListInfo.get(position).getStatus()==0){
            holder.tvType.setText("订单关闭");
            holder.tvType.setBackgroundResource(R.drawable.common_gray_back_shape);
        }
        // A new listener is set on every bind, replacing the recycled row's old one, and the
        // status is read again at click time from mListInfo at the captured position.
        holder.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListInfo.get(position).getStatus()==10){
                    if(mListener!=null){
                        mListener.buyNordedorNow(mListInfo.get(position));
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views so scrolling does not repeat findViewById.
     */
    class ViewHolder {
        ImageView ivAvata;
        TextView tvTime;
        TextView tvName;
        TextView tvType;
        TextView tvPrice;
    }

    public void setListener(BuyNordedorNowListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by the screen that handles payment for an order still in status 10.
     */
    public interface BuyNordedorNowListener{
        void buyNordedorNow(GetMineOrderResponse.DataBean data);
    }
}
