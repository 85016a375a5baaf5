/*
 * Shows one banner slide. createView builds a center-cropped ImageView and keeps it in a field,
 * and UpdateUI loads the slide's image into that same view with Glide, showing a placeholder until
 * the image arrives.
 */
package com.nordedor.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordedor.app.R;
import com.nordedor.app.common.viewpager.loopvp.holder.Holder;
import com.nordedor.app.home.bean.HomeDataResponse;

/**
 * One home banner page: the slide's image.
 */
public class HomeBannerHolderView implements Holder<HomeDataResponse.DataBean.SliderListBean> {
    /**
     * Set by createView; UpdateUI writes into it, so createView must already have run on this
     * holder.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeDataResponse.DataBean.SliderListBean data) {
        // SOURCE keeps the original downloaded data in the disk cache.
        Glide.with(context).load(data.getImage()).placeholder(R.mipmap.user_default_img)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageView);
    }
}
