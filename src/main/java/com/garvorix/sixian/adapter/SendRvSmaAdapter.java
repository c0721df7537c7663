/*
 * Binds each good to a small card in item_send_goods_sma, showing its name, its price after a ¥
 * sign, and its picture. The picture loads with Glide through a rounded-corner transform whose
 * radius comes from a dimension resource. Taps on the picture go to the adapter's item-child-click
 * callback.
 */
package com.garvorix.sixian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvorix.sixian.BaseApplication;
import com.garvorix.sixian.R;
import com.garvorix.sixian.model.response.ImCustGoodVo;

import java.util.List;

public class SendRvSmaAdapter extends BaseQuickAdapter<ImCustGoodVo> {

    public SendRvSmaAdapter(List<ImCustGoodVo> data) {
        super(R.layout.item_send_goods_sma, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImCustGoodVo bean) {
        // Routes taps on the picture to the item-child-click callback set by the caller, which
        // tells views apart by their id.
        helper.setOnClickListener(R.id.good_iv, new OnItemChildClickListener());

        helper.setText(R.id.name_tv, bean.getGoodName());
        helper.setText(R.id.price_tv, "¥" + bean.getGoodPrice());

        ImageView icoIv = helper.getView(R.id.good_iv);

        int radius = mContext.getResources().getDimensionPixelSize(R.dimen.y20);

        RoundedCorners roundedCorners = new RoundedCorners(radius);
        Glide.with(BaseApplication.getContext())
                .load(bean.getGoodImg())
                .apply(RequestOptions.bitmapTransform(roundedCorners)
                        .skipMemoryCache(false)//使用内存缓存
                        .dontAnimate())
                .into(icoIv);
    }
}
