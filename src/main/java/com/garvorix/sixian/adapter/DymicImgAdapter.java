/*
 * Binds each image URL of a post to one grid cell, loading it center-cropped with Glide and
 * showing a grey placeholder colour while it loads.
 */
package com.garvorix.sixian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvorix.sixian.R;

import java.util.List;

/** The image grid of a post; a tap on an image is a child click. */
public class DymicImgAdapter extends BaseQuickAdapter<String> {

    public DymicImgAdapter(List<String> data) {
        super(R.layout.item_dymic_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        // Set again on every bind, because cells are recycled between positions.
        helper.setOnClickListener(R.id.dymic_img_iv, new OnItemChildClickListener());
        ImageView iv = helper.getView(R.id.dymic_img_iv);
        Glide.with(mContext).load(url).apply(RequestOptions.centerCropTransform().placeholder(R.color.bg_gray_f6)).into(iv);
    }
}
