/*
 * Binds one chat-panel grid cell in one of three forms chosen by item type. Type 1 is a product
 * with image, name, price and selection mark. Type 2 is an add cell, and type 3 is an icon with a
 * label. Taps on the cell areas and on the selection mark are reported as item-child clicks.
 */
package com.garvorix.sixian.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvorix.sixian.BaseApplication;
import com.garvorix.sixian.R;
import com.garvorix.sixian.model.response.ImGoodVo;

import java.util.List;

public class ImGoodAdapter extends BaseQuickAdapter<ImGoodVo> {
    public ImGoodAdapter(List<ImGoodVo> data) {
        super(R.layout.item_im_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImGoodVo item) {
        // Each of these taps is sent to the adapter's item-child click listener, which tells them
        // apart by view id.
        helper.setOnClickListener(R.id.good_cl, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.add_rl, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.other_rl, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.good_sel_iv, new OnItemChildClickListener());
        ConstraintLayout goodLyout = helper.getView(R.id.good_cl);
        ConstraintLayout addLayout = helper.getView(R.id.add_rl);
        ConstraintLayout otherLayout = helper.getView(R.id.other_rl);
        // All three layouts are hidden first, so a recycled row never keeps its old form, and a
        // type other than 1, 2 or 3 shows nothing.
        goodLyout.setVisibility(View.GONE);
        addLayout.setVisibility(View.GONE);
        otherLayout.setVisibility(View.GONE);
        if (item.getType() == 1) {
            goodLyout.setVisibility(View.VISIBLE);
            ImageView photoView = helper.getView(R.id.good_iv);
            Glide.with(BaseApplication.getContext()).load(item.getGoodImg()).into(photoView);
            ImageView selView = helper.getView(R.id.good_sel_iv);
            // The mark's background shows the item's selected or normal state.
            if (item.isSel()) {
                selView.setBackground(mContext.getResources().getDrawable(R.mipmap.im_good_sel));
            } else {
                selView.setBackground(mContext.getResources().getDrawable(R.mipmap.im_good_nor));
            }
            helper.setText(R.id.good_name_tv, item.getGoodName());
            helper.setText(R.id.good_price_tv, "¥" + item.getGoodPrice());
        } else if (item.getType() == 2) {
            addLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 3) {
            otherLayout.setVisibility(View.VISIBLE);
            ImageView imageView = helper.getView(R.id.other_iv);
            // getOtherImg is used as a drawable resource id.
            imageView.setBackground(mContext.getResources().getDrawable(item.getOtherImg()));
            helper.setText(R.id.other_tv, item.getGoodName());
        }

    }
}
