/*
 * Text fields come straight from the bean. The image goes through Glide with a RoundedCorners
 * transform whose radius is read from a dimension resource.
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
import com.garvorix.sixian.activity.returncash.bean.UserCashBackList;
import com.linling.mylibrary.utils.MathUtils;

import java.util.List;

/**
 * Cash-back offers: the shop's image, name, ratio and, once a location was sent, its distance.
 * mode 2 is the 商圈 tab's recommendation list, the only mode used.
 */
public class ReturnCashAdapter extends BaseQuickAdapter<UserCashBackList.ListBean> {

    public ReturnCashAdapter(List<UserCashBackList.ListBean> data, int mode) {
        super(R.layout.item_return_cash, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCashBackList.ListBean bean) {
        helper.setText(R.id.cash_name_tv, bean.getShopName());
        helper.setText(R.id.cash_ratio_tv, "返现" + bean.getBackRatio());
        // A null distance writes an empty string, which clears any value a recycled row showed.
        // Otherwise the distance is divided by 1000, formatted with doubleToStringWith2 and
        // followed by "km".
        helper.setText(R.id.cash_dist_tv, bean.getDistance() == null ? ""
                : MathUtils.doubleToStringWith2(bean.getDistance() / 1000) + "km");
        ImageView iv = helper.getView(R.id.cash_iv);
        // getDimensionPixelSize turns the y20 dimension into whole pixels, the unit RoundedCorners
        // takes as its radius.
        int with = mContext.getResources().getDimensionPixelSize(R.dimen.y20);
        // The load is tied to the application context, so Glide does not tie it to the lifecycle
        // of the activity holding this row.
        Glide.with(BaseApplication.getContext())
                .load(bean.getShopImg())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(with)))
                .into(iv);
    }
}
