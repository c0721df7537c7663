/*
 * Binds one conversation row with title, avatar, unread badge, last content and friendly time.
 * Rows of message type 2 can be swiped to show blacklist, delete and mute buttons. Other rows
 * cannot be swiped and use their own image. Taps on the row and on each menu button are reported
 * as item-child clicks.
 */
package com.garvorix.sixian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linling.mylibrary.utils.CalendarUtil;
import com.linling.mylibrary.utils.StringUtils;
import com.garvorix.sixian.R;
import com.garvorix.sixian.model.response.MsgContVo;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

public class MsgConteAdapter extends BaseQuickAdapter<MsgContVo> {
    public MsgConteAdapter(List<MsgContVo> data) {
        super(R.layout.msg_cont_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MsgContVo item) {
        helper.setOnClickListener(R.id.msg_con_cl, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.iv_lahei, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.iv_del, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.iv_miandarao, new OnItemChildClickListener());

        // A recycled row may still have its menu open, so it is closed before it is bound to new
        // data.
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.sml_item);
        swipeMenuLayout.quickClose();

        helper.setText(R.id.msg_con_til_tv, item.getTil());
        ImageView photoImage = helper.getView(R.id.msg_con_iv);
        // Only type 2 rows can swipe; every other type turns swiping off so a recycled row does
        // not keep it.
        if (item.getMsgType() == 2) {//用户
            swipeMenuLayout.setSwipeEnable(true);
            // Without an avatar, the default depends on conversation type. Any type other than C2C
            // or Group shows no image, so a recycled view drops its previous one.
            if (!StringUtils.isBlank(item.getImImg())) {
                Glide.with(mContext).load(item.getImImg()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(photoImage);
            } else {
                if (item.getType().equals(TIMConversationType.C2C)) {
                    Glide.with(mContext).load(R.mipmap.def_photo).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(photoImage);
                } else if (item.getType().equals(TIMConversationType.Group)) {
                    Glide.with(mContext).load(R.drawable.conversation_group).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(photoImage);
                } else {
                    Glide.with(mContext).clear(photoImage);
                }
            }
        } else {
            swipeMenuLayout.setSwipeEnable(false);
            Glide.with(mContext).load(item.getImg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(photoImage);
        }

        TextView countTv = helper.getView(R.id.msg_con_count_tv);
        // Badge rules: 0 hides it, 5 shows "5", and 150 shows "99+". The content is set in each
        // branch.
        if (item.getCount() == 0) {
            countTv.setVisibility(View.GONE);
            helper.setText(R.id.msg_con_con_tv, item.getContent());
        } else if (item.getCount() > 99) {
            helper.setText(R.id.msg_con_count_tv, "99+");
            countTv.setVisibility(View.VISIBLE);
            helper.setText(R.id.msg_con_con_tv, item.getContent());
        } else {
            helper.setText(R.id.msg_con_count_tv, item.getCount() + "");
            countTv.setVisibility(View.VISIBLE);
            helper.setText(R.id.msg_con_con_tv, item.getContent());
        }
        // The stored time is formatted by CalendarUtil.friendly_time.
        helper.setText(R.id.msg_con_time_tv, CalendarUtil.friendly_time(item.getTime()));
    }
}
