/*
 * Binds one gift cell with name, coin price and image, and reports taps on the cell as item-child
 * clicks.
 */
package com.garvorix.sixian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvorix.sixian.BaseApplication;
import com.garvorix.sixian.R;
import com.garvorix.sixian.model.response.GiftVo;

import java.util.List;

public class MsgLiwuAdapter extends BaseQuickAdapter<GiftVo> {
    public MsgLiwuAdapter(List<GiftVo> data) {
        super(R.layout.item_msg_liwu, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GiftVo item) {
        helper.setOnClickListener(R.id.msg_con_cl, new OnItemChildClickListener());
        helper.setText(R.id.name_tv, item.getGiftName());
        // The coin count is a number, so it is joined to an empty string for setText.
        helper.setText(R.id.price_tv, item.getListCoin() + "");
        ImageView giftView=helper.getView(R.id.gift_iv);
        Glide.with(BaseApplication.getContext()).load(item.getGiftImg()).into(giftView);
    }
}
