/*
 * Binds header cards with a share title, a circle-cropped avatar, and a background, badge and
 * title color picked by the user's sex field. The value "1" gets the first set of images and
 * color, and every other value gets the second set. Taps on the whole card go to the
 * item-child-click callback.
 */
package com.garvorix.sixian.adapter;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvorix.sixian.R;
import com.garvorix.sixian.model.response.ShopHeadVo;

import java.util.List;

public class ShopHeadAdapter extends BaseQuickAdapter<ShopHeadVo> {


    //左边距
    private int[] marLeft = {R.dimen.x28, R.dimen.x428, R.dimen.x170,
            R.dimen.x460, R.dimen.x28, R.dimen.x344};

    public ShopHeadAdapter(List<ShopHeadVo> data) {
        super(R.layout.item_shop_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHeadVo bean) {
        helper.setOnClickListener(R.id.shop_head_item_cl, new OnItemChildClickListener());

        helper.setText(R.id.name_tv, bean.getShareTitle());

        ConstraintLayout itemCon = helper.getView(R.id.shop_head_item_cl);
        //头像
        ImageView headPhoIv = helper.getView(R.id.head_pho_iv);
        ImageView shouIv = helper.getView(R.id.shou_iv);
        TextView nameTv = helper.getView(R.id.name_tv);
        //性别
        String sex = bean.getUserSex();
        // getUserSex must be non-null; both branches set the background, the badge and the text
        // color, so a recycled card never keeps the other style.
        if (sex.equals("1")) {
            itemCon.setBackgroundResource(R.mipmap.shop_head_man_item_bg);
            shouIv.setBackgroundResource(R.mipmap.shop_head_man_shou_bg);

            nameTv.setTextColor(Color.parseColor("#3C90EB"));

        } else {
            itemCon.setBackgroundResource(R.mipmap.shop_head_woman_item_bg);
            shouIv.setBackgroundResource(R.mipmap.shop_head_woman_shou_bg);

            nameTv.setTextColor(Color.parseColor("#EB420C"));
        }


        // Uses the adapter's context, so Glide ties this load to that context's lifecycle instead
        // of the application's.
        Glide.with(mContext)
                .load(bean.getImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headPhoIv);
    }
}
