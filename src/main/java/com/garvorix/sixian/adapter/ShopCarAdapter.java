/*
 * Binds rows of goods with a user's avatar and name, the good's name, count, price and picture,
 * plus selection marks and an overlay for goods whose status is "2". The caller sets the count of
 * lapsed goods through setTimeOutCount, and every row prints that same shared value when it is
 * bound. Eight child views forward taps to the item-child-click callback, so selecting, changing
 * counts, clearing and navigating are all handled by the caller.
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
import com.garvorix.sixian.model.response.ShopCarVo;

import java.util.List;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarVo> {


    /**
     * Gate for the lapsed-goods overlay; while it is true, a row shows the overlay only when its
     * status is "2".
     */
    private boolean isShowTimeout = true;

    /**
     * Shared count printed in each row's clear_num_tv; it is read at bind time, so a new value
     * shows only on rows bound after it is set.
     */
    private int timeOutCount = 0;

    public ShopCarAdapter(List<ShopCarVo> data) {
        super(R.layout.item_shop_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarVo bean) {
        helper.setOnClickListener(R.id.user_sel_iv, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.clear_tv, new OnItemChildClickListener());

        helper.setOnClickListener(R.id.good_sel_iv, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.add_tv, new OnItemChildClickListener());

        helper.setOnClickListener(R.id.reduce_tv, new OnItemChildClickListener());

        helper.setOnClickListener(R.id.pho_iv, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.name_tv, new OnItemChildClickListener());

        helper.setOnClickListener(R.id.good_iv, new OnItemChildClickListener());


        ConstraintLayout timeOutCl = helper.getView(R.id.sx_cl);
        //判定是否有失效宝贝

        if (isShowTimeout && bean.getIsStataus().equals("2")) {
            timeOutCl.setVisibility(View.VISIBLE);
        } else {
            timeOutCl.setVisibility(View.GONE);
        }

        helper.setText(R.id.clear_num_tv, timeOutCount+"件失效宝贝");


        //选中状态
        ImageView userImg = helper.getView(R.id.user_sel_iv);
        ImageView goodImg = helper.getView(R.id.good_sel_iv);

        // One flag drives both the user and the good check marks, so within a row they always
        // match.
        if (bean.isSel()) {
            userImg.setBackground(mContext.getResources().getDrawable(R.mipmap.dymic_city_sel));
            goodImg.setBackground(mContext.getResources().getDrawable(R.mipmap.dymic_city_sel));
        } else {
            userImg.setBackground(mContext.getResources().getDrawable(R.mipmap.dymic_city_nor));
            goodImg.setBackground(mContext.getResources().getDrawable(R.mipmap.dymic_city_nor));
        }

        helper.setText(R.id.name_tv, bean.getUserName());
        // Appending "" turns the count into text; a bare int would be taken by setText as a string
        // resource id.
        helper.setText(R.id.num_tv, bean.getGoodNum() + "");
        helper.setText(R.id.good_name_tv, bean.getGoodName() + "");
        ImageView phoIv = helper.getView(R.id.pho_iv);

        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(BaseApplication.getContext()).load(bean.getIcoImg()).apply(options).into(phoIv);

        ImageView icoIv = helper.getView(R.id.good_iv);
        // The price sits inside a big tag, so the number draws larger than the ¥ sign.
        helper.setText(R.id.good_price_tv, Html.fromHtml("¥<font><big>" + bean.getGoodPrice() + "</big></font>"));
        int radius = mContext.getResources().getDimensionPixelSize(R.dimen.y20);

        RoundedCorners roundedCorners = new RoundedCorners(radius);

        // A style query parameter is appended to the stored image URL before loading.
        Glide.with(BaseApplication.getContext())
                .load(bean.getIcoImage() + "?x-oss-process=style/f240")
                .apply(RequestOptions.bitmapTransform(roundedCorners))
                .into(icoIv);
    }

    public int getTimeOutCount() {
        return timeOutCount;
    }

    public void setTimeOutCount(int timeOutCount) {
        this.timeOutCount = timeOutCount;
    }
}
