/*
 * Shows one image of a post full-screen: the extra "position" picks the URL from the post's image
 * list, 0 when absent, and Glide loads it into an ImageView built in code.
 */
package com.garvorix.sixian.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model.response.DymicVo;

/** 图片详情: image "position" of the post "dymicVo", the shared element "dymic_img_share_trans". */
public class DymicImgDtlActivity extends BaseActivity {
    private DymicVo dymicVo;
    private int position;

    @Override
    protected void initArgs(Intent intent) {
        dymicVo = (DymicVo) intent.getSerializableExtra("dymicVo");
        position = intent.getIntExtra("position", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImageView iv = new ImageView(this);
        // Shared-element transitions pair views by this name, so the launching view must use the
        // same string.
        iv.setTransitionName("dymic_img_share_trans");
        setContentView(iv);
        // position must lie inside the image list, or get throws.
        Glide.with(this).load(dymicVo.getImgList().get(position)).into(iv);
    }
}
