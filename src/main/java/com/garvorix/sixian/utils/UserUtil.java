package com.garvorix.sixian.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.garvorix.sixian.R;
import com.garvorix.sixian.model.response.DymicVo;

public class UserUtil {
    /** The badge of a user's role: "1" to "5" are 金 木 水 火 土; blank or any other value is 金. */
    public static int getUserRoles(String role) {
        switch (role == null ? "" : role) {
            case "2":
                return R.mipmap.mu;
            case "3":
                return R.mipmap.shui;
            case "4":
                return R.mipmap.huo;
            case "5":
                return R.mipmap.tu;
            default:
                return R.mipmap.jin;
        }
    }

    /** The like button's size: the liked frame (zan_00026) is drawn larger than the plain icon. */
    public static void setZanLp(Context context, ImageButton zanIv, DymicVo dymicVo) {
        ViewGroup.LayoutParams lp = zanIv.getLayoutParams();
        lp.width = context.getResources().getDimensionPixelSize(dymicVo.getIsZan() == 1 ? R.dimen.zan_lp_on : R.dimen.zan_lp);
        lp.height = lp.width;
        zanIv.setLayoutParams(lp);
    }
}
