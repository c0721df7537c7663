/*
 * Binds business rows with a name, an address and a picture that Glide loads with its corners
 * rounded by a dimension-resource radius. A tap anywhere on the row goes to the item-child-click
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
import com.garvorix.sixian.model.response.TradVo;

import java.util.List;

public class ShopTradAdapter extends BaseQuickAdapter<TradVo> {

    public ShopTradAdapter(List<TradVo> data) {
        super(R.layout.item_shop_trad, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradVo bean) {
        helper.setOnClickListener(R.id.shop_trad_item_cl, new OnItemChildClickListener());

        helper.setText(R.id.trad_addr_tv, bean.getBusinessAddress());
        helper.setText(R.id.trad_til_tv, bean.getBusinessName());

        ImageView tradIv = helper.getView(R.id.trad_iv);
        int radius = mContext.getResources().getDimensionPixelSize(R.dimen.y20);
        RoundedCorners roundedCorners = new RoundedCorners(radius);

        // The load goes through the application context, so it is not tied to the hosting screen's
        // lifecycle; the image URL is used unchanged, with no style parameter.
        Glide.with(BaseApplication.getContext())
                .load(bean.getBusinessImg())
                .apply(RequestOptions.bitmapTransform(roundedCorners))
                .into(tradIv);
    }
}
