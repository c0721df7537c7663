/*
 * Binds system notices by their noticeType: type "1" shows the notice content as text, and type
 * "2" treats the content as an image URL and shows it with a details label. Tapping the image or
 * the details label opens WebViewActivity with the notice's URL and title. Every row also shows
 * the creation time and a circle-cropped app logo, and taps on the row go to the item-child-click
 * callback.
 */
package com.garvorix.sixian.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kproduce.roundcorners.RoundImageView;
import com.garvorix.sixian.R;
import com.garvorix.sixian.activity.common.WebViewActivity;
import com.garvorix.sixian.model.response.SysMsgVo;

import java.util.List;

public class SysMsgAdapter extends BaseQuickAdapter<SysMsgVo> {

    public SysMsgAdapter(List<SysMsgVo> data) {
        super(R.layout.item_sys_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMsgVo sysMsgVo) {

        helper.setOnClickListener(R.id.msg_con_cl, new OnItemChildClickListener());

        String type = sysMsgVo.getNoticeType();
        TextView conTv = helper.getView(R.id.con_tv);
        RoundImageView ivSys = helper.getView(R.id.iv_sys);
        TextView tvXq = helper.getView(R.id.tv_xq);
        // noticeType must be non-null; only types "1" and "2" set the visibility of these three
        // views.
        if (type.equals("1")) {
            //用户输入的文字
            conTv.setVisibility(View.VISIBLE);
            ivSys.setVisibility(View.GONE);
            tvXq.setVisibility(View.GONE);
            helper.setText(R.id.con_tv, sysMsgVo.getNoticeContent());
        } else if (type.equals("2")){
            //用户点击跳转
            conTv.setVisibility(View.GONE);
            ivSys.setVisibility(View.VISIBLE);
            tvXq.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(sysMsgVo.getNoticeContent())
                    .into(ivSys);
            // The image listener is set only for type "2"; for type "1" the image is hidden, so it
            // cannot be tapped.
            ivSys.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sysMsgVo is captured at bind time, so a tap opens the notice last bound to this
                    // row.
                    if(sysMsgVo==null){
                        return;
                    }
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", sysMsgVo.getNoticeUrl());
                    intent.putExtra("title", sysMsgVo.getNoticeTitle());
                    mContext.startActivity(intent);
                }
            });
        }
        //用户点击跳转
        tvXq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sysMsgVo==null){
                    return;
                }
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", sysMsgVo.getNoticeUrl());
                intent.putExtra("title", sysMsgVo.getNoticeTitle());
                mContext.startActivity(intent);
            }
        });
        helper.setText(R.id.time_tv, sysMsgVo.getCreateDateStr());

        ImageView fanDtlPhotoIv = helper.getView(R.id.fan_dtl_photo_iv);
        // The logo is a bundled resource, so every row shows the same avatar, and the circle crop
        // is applied on each bind.
        Glide.with(mContext)
                .load(R.mipmap.sihong_logo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(fanDtlPhotoIv);
    }
}
