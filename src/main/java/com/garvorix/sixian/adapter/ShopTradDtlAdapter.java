/*
 * Binds shop rows with a shop name, a phone number and a rounded picture, and routes taps on the
 * picture to the item-child-click callback. A shop with no image shows a bundled placeholder
 * instead of a network load.
 */
package com.garvorix.sixian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linling.mylibrary.utils.StringUtils;
import com.garvorix.sixian.BaseApplication;
import com.garvorix.sixian.R;
import com.garvorix.sixian.model.response.ShopTradDtlVo;

import java.util.List;

public class ShopTradDtlAdapter extends BaseQuickAdapter<ShopTradDtlVo> {

    public ShopTradDtlAdapter(List<ShopTradDtlVo> data) {
        super(R.layout.item_shop_trad_dtl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTradDtlVo bean) {
        helper.setOnClickListener(R.id.trad_iv, new OnItemChildClickListener());

        helper.setText(R.id.name_tv, bean.getShopName());
        helper.setText(R.id.phone_tv, bean.getTelephone());

        ImageView tradIv = helper.getView(R.id.trad_iv);
        int radius = mContext.getResources().getDimensionPixelSize(R.dimen.y20);
        RoundedCorners roundedCorners = new RoundedCorners(radius);

        // A null or blank image falls back to the bundled drawable; both branches use the same
        // rounded transform, so real and placeholder pictures share one shape, and each rebind
        // gives the view a new request.
        if(!StringUtils.isBlank(bean.getShopImg())){
            Glide.with(BaseApplication.getContext())
                    .load(bean.getShopImg() + "?x-oss-process=style/f240")
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(tradIv);
        }else{
            Glide.with(BaseApplication.getContext())
                    .load(R.mipmap.trad_item_zanwu)
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(tradIv);
        }
    }
}
