/*
 * Builds in code a vertical layout with the post's text above a grid of its images, both taken
 * from the DymicVo in the "dymicVo" extra. initArgs must read that extra before initView, since
 * without it dymicVo is null.
 */
package com.garvorix.sixian.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvorix.sixian.adapter.DymicImgAdapter;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model.response.DymicVo;

/** 动态详情: the post "dymicVo", its text and its images. */
public class DymicDtlActivity extends BaseActivity {
    private DymicVo dymicVo;

    @Override
    protected void initArgs(Intent intent) {
        dymicVo = (DymicVo) intent.getSerializableExtra("dymicVo");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        TextView contentTv = new TextView(this);
        contentTv.setPadding(24, 24, 24, 24);
        contentTv.setText(dymicVo.getActionContent());
        ll.addView(contentTv);
        RecyclerView imgRv = new RecyclerView(this);
        // Three images per row; the adapter fills each cell from one URL of the post's image list.
        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        imgRv.setAdapter(new DymicImgAdapter(dymicVo.getImgList()));
        ll.addView(imgRv);
        setContentView(ll);
    }
}
