/*
 * Binds one job-seeker row with name, city, age, experience, salary, job name and a circle-cropped
 * avatar. Taps on the row and on its action button are reported as item-child clicks.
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
import com.linling.mylibrary.utils.StringUtils;
import com.garvorix.sixian.R;
import com.garvorix.sixian.model.response.JobMainVo;

import java.util.List;

public class JobManiAdapter extends BaseQuickAdapter<JobMainVo> {
    public JobManiAdapter(List<JobMainVo> data) {
        super(R.layout.item_recuit_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobMainVo item) {
        helper.setOnClickListener(R.id.msg_con_cl, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.recuit_ib, new OnItemChildClickListener());
        helper.setText(R.id.recuit_til_tv, item.getUserName());
        TextView cityTv = helper.getView(R.id.city_tv);
        // The city view is hidden when the address is blank, so the row's layout drops that gap.
        if (!StringUtils.isBlank(item.getUserAddress())) {
            helper.setText(R.id.city_tv, item.getUserAddress());
            cityTv.setVisibility(View.VISIBLE);
        } else {
            cityTv.setVisibility(View.GONE);
        }
        helper.setText(R.id.city_tv, item.getUserAddress());
        // Age is an int, so it is joined to an empty string for setText.
        helper.setText(R.id.age_tv, item.getAge() + "");
        helper.setText(R.id.exprise_tv, item.getWorkExperience());
        helper.setText(R.id.salary_tv, "薪资" + item.getSalaryMoney());
        helper.setText(R.id.work_name_tv, item.getJobName());
        ImageView photoView = helper.getView(R.id.pho_iv);
        // The avatar is cropped to a circle by Glide before it is shown.
        Glide.with(mContext).load(item.getIcoImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(photoView);
    }
}
