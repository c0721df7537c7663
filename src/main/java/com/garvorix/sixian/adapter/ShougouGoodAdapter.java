/*
 * Binds goods rows with a name, an enlarged price and a rounded picture, and lays a lapsed overlay
 * over goods whose status is 5. Taps on the row and on its down button go to the item-child-click
 * callback, which tells them apart by view id.
 */
package com.garvorix.sixian.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvorix.sixian.BaseApplication;
import com.garvorix.sixian.R;
import com.garvorix.sixian.model.response.MyGoodsVo;

import java.util.List;

public class ShougouGoodAdapter extends BaseQuickAdapter<MyGoodsVo> {

    public ShougouGoodAdapter(List<MyGoodsVo> data) {
        super(R.layout.item_shougou_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoodsVo bean) {
        helper.setOnClickListener(R.id.good_item_cl, new OnItemChildClickListener());

        helper.setOnClickListener(R.id.down_btn, new OnItemChildClickListener());

        //处理是否过期
        ConstraintLayout timeOutLayout = helper.getView(R.id.time_out_cl);

        // Both branches set visibility, so a recycled row never keeps an overlay from a good bound
        // earlier.
        if (bean.getGoodStatus() == 5){
            timeOutLayout.setVisibility(View.VISIBLE);
        }else{
            timeOutLayout.setVisibility(View.GONE);
        }

        ImageView phoIv = helper.getView(R.id.pho_iv);

        helper.setText(R.id.name_tv, bean.getGoodName());
        helper.setText(R.id.price_tv, Html.fromHtml("¥<font><big>"+bean.getGoodPrice() + "</big></font>"));

        int radius = mContext.getResources().getDimensionPixelSize(R.dimen.y20);
        RoundedCorners roundedCorners = new RoundedCorners(radius);

        // A style query parameter is appended to the stored URL, and it differs from the one the
        // other goods lists use.
        Glide.with(BaseApplication.getContext())
                .load(bean.getGoodImg() + "?x-oss-process=style/f400")
                .apply(RequestOptions.bitmapTransform(roundedCorners))
                .into(phoIv);
    }
}
