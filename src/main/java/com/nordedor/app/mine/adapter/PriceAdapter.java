/*
 * Lists the user's withdrawal records in a ListView, one row per record showing amount, time, fee,
 * net amount and a status label. setData replaces the adapter's own copy of the records and
 * refreshes. getView reuses rows through a ViewHolder stored in the row tag. A status of 1, 2 or 3
 * picks the label and its background, and status 3 also shows the rejection reason.
 */
package com.nordedor.app.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordedor.app.R;
import com.nordedor.app.mine.data.MineIncomeDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class PriceAdapter extends BaseAdapter {

    public Context mContext;
    /**
     * Filled only by setData, which clears it and copies the given records, so a null argument
     * throws.
     */
    public List<MineIncomeDetailResponse.DataBean.WithdrawListBean> mListInfo = new ArrayList<>();

    public PriceAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<MineIncomeDetailResponse.DataBean.WithdrawListBean> data) {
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
        // Positions double as ids, so an id names a different record after setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row is inflated and searched for its views; a reused row brings its holder
        // back through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_price_list_item, parent, false);
            holder.tvPrice =  convertView.findViewById(R.id.tv_price);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvShouXu = convertView.findViewById(R.id.tv_shouxu);
            holder.tvType = convertView.findViewById(R.id.tv_type);
            holder.tvShiJiPrice=convertView.findViewById(R.id.tv_shiji_price);
            holder.mReasion=convertView.findViewById(R.id.tv_resion);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvPrice.setText("申请佣金 " + mListInfo.get(position).getPrice());
        holder.tvTime.setText("时间:" +mListInfo.get(position).getAdd_time());
        holder.tvShouXu.setText("提现手续费:"+mListInfo.get(position).getFeemoney());
        holder.tvShiJiPrice.setText("实际金额:"+mListInfo.get(position).getTotal_fee());


        // Status 1 gives orange and 2 gives gray; any other value leaves the label as the reused
        // row last had it unless the status-3 check below sets it.
        if(mListInfo.get(position).getStatus()==1){
            holder.tvType.setText("待审核");
            holder.tvType.setBackgroundResource(R.drawable.common_orange_back_shape);
        }else if(mListInfo.get(position).getStatus()==2){
            holder.tvType.setBackgroundResource(R.drawable.common_gray_back_shape);
            holder.tvType.setText("已完成");
        }
        // This check is separate from the chain above, so the reason view is hidden for every
        // status but 3; hiding it matters because a reused row may come from a status-3 record.
        if(mListInfo.get(position).getStatus()==3){
            holder.mReasion.setVisibility(View.VISIBLE);
            holder.tvType.setText("未通过");
            holder.tvType.setBackgroundResource(R.drawable.common_red_back_shape);
            holder.mReasion.setText(mListInfo.get(position).getText_reason());
        }else {
            holder.mReasion.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvPrice;
        TextView tvTime;
        TextView tvShouXu;
        TextView tvType;
        TextView tvShiJiPrice;
        TextView mReasion;
    }
}
