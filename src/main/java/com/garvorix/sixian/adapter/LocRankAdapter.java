/*
 * Binds one row of a ranked user list, taking the rank from the adapter position. The first three
 * rows get medal and ring images, and every later row shows its rank as text. It also loads role,
 * avatar, age-sex and area badges, and shows the city and the distance in km. Taps on the row are
 * reported as item-child clicks.
 */
package com.garvorix.sixian.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linling.mylibrary.utils.MathUtils;
import com.linling.mylibrary.utils.StringUtils;
import com.garvorix.sixian.BaseApplication;
import com.garvorix.sixian.R;
import com.garvorix.sixian.model.response.LocRankVo;
import com.garvorix.sixian.utils.UserUtil;

import java.util.List;

public class LocRankAdapter extends BaseQuickAdapter<LocRankVo> {
    public LocRankAdapter(List<LocRankVo> data) {
        super(R.layout.item_loc_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocRankVo item) {
        // Rank is the position plus one, so the list must already be sorted in rank order.
        int position = helper.getAdapterPosition();
        helper.setOnClickListener(R.id.rank_dis_item_cl, new OnItemChildClickListener());
        helper.setText(R.id.til_tv, item.getUserName());
        ImageView numImageView = helper.getView(R.id.num_iv);
        TextView numTextView = helper.getView(R.id.num_tv);
        ImageView photoBgView = helper.getView(R.id.photo_bg_iv);
        // Ranks 1 to 3 pick matching medal and ring images, and each case sets all three views'
        // visibility again for recycled rows.
        switch (position + 1) {
            case 1:
                numImageView.setVisibility(View.VISIBLE);
                numTextView.setVisibility(View.GONE);
                photoBgView.setVisibility(View.VISIBLE);
                numImageView.setBackground(mContext.getResources().getDrawable(R.mipmap.loc_rank_one));
                photoBgView.setBackground(mContext.getResources().getDrawable(R.mipmap.loc_rank_cir_one));
                break;
            case 2:
                numImageView.setVisibility(View.VISIBLE);
                numTextView.setVisibility(View.GONE);
                photoBgView.setVisibility(View.VISIBLE);
                numImageView.setBackground(mContext.getResources().getDrawable(R.mipmap.loc_rank_two));
                photoBgView.setBackground(mContext.getResources().getDrawable(R.mipmap.loc_rank_cir_two));
                break;
            case 3:
                numImageView.setVisibility(View.VISIBLE);
                numTextView.setVisibility(View.GONE);
                photoBgView.setVisibility(View.VISIBLE);
                numImageView.setBackground(mContext.getResources().getDrawable(R.mipmap.loc_rank_thr));
                photoBgView.setBackground(mContext.getResources().getDrawable(R.mipmap.loc_rank_cir_thr));
                break;
            default:
                numImageView.setVisibility(View.INVISIBLE);
                photoBgView.setVisibility(View.INVISIBLE);
                numTextView.setVisibility(View.VISIBLE);
                // Text size shrinks as digits grow: rank 45 uses y32, 450 uses y16 and 4500 uses
                // y8. Rank 10000 and above keeps the size last set on that recycled view.
                if(position+1<100){
                    numTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.y32));
                }else if(position+1<1000){
                    numTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.y16));
                }else if(position+1<10000){
                    numTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.y8));
                }
                numTextView.setText((position + 1) + "");
                break;
        }

        //身份信息
        ImageView proV = helper.getView(R.id.pro_iv);
        // The role number is turned into a string and passed to UserUtil.getUserRoles, which
        // supplies what Glide loads.
        Glide.with(BaseApplication.getContext())
                .load(UserUtil.getUserRoles(item.getUserRoles() + ""))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(proV);
        //头像
        ImageView photoView = helper.getView(R.id.photo_iv);
        Glide.with(BaseApplication.getContext()).load(item.getIcoImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.dymic_pho_place)).into(photoView);
        //年龄性别
        ImageView ageView = helper.getView(R.id.age_sex_tv);
        // Only sex "1" picks the male image; a blank or any other value picks the female one. The
        // age is put into the file name, e.g. age 25 gives 1-25.png or 2-25.png.
        if (!StringUtils.isBlank(item.getUserSex()) && item.getUserSex().equals("1")) {//男
            String ulr = "https://img.app.example/ageSex/male/1-" + item.getAge() + ".png";
            Glide.with(BaseApplication.getContext()).load(ulr).into(ageView);
        } else {
            String ulr = "https://img.app.example/ageSex/female/2-" + item.getAge() + ".png";
            Glide.with(BaseApplication.getContext()).load(ulr).into(ageView);
        }
        //区域
        ImageView areaView = helper.getView(R.id.area_tv);
        String urlArea;
        // Area id 1 shows the local badge, and any other id shows the non-local one.
        if (item.getRealAreaId() == 1) {
            urlArea = "https://img.app.example/ageSex/areaId/local.png";
        } else {
            urlArea = "https://img.app.example/ageSex/areaId/noLocal.png";
        }
        Glide.with(BaseApplication.getContext()).load(urlArea).into(areaView);
        //城市
        TextView cityTextView = helper.getView(R.id.city_tv);
        // The city view is shown in both cases, with a fixed placeholder text when the city is
        // blank.
        if (!StringUtils.isBlank(item.getCity())) {
            cityTextView.setText(item.getCity());
            cityTextView.setVisibility(View.VISIBLE);
        } else {
            cityTextView.setText("未知");
            cityTextView.setVisibility(View.VISIBLE);
        }
        // The distance is divided by 1000 before formatting, e.g. 1534 becomes 1.534 and then gets
        // the km suffix.
        helper.setText(R.id.dis_tv, MathUtils.doubleToStringWith2(item.getDistance() * 1.0 / 1000) + "km");
    }
}
