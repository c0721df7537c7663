package com.garvorix.sixian.utils;

import android.app.Activity;

import com.garvorix.sixian.model._ResponseVo;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.ui.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/** Server calls made from more than one screen. */
public class ServerPort {
    /** 收藏: collects a post for the signed-in user and toasts the server's word; call, if any, gets the reply. */
    public static void httpSavecollect(final Activity activity, String contentType, int id, final HttpUtils.OnPostCall call) {
        Map<String, Object> map = new HashMap<>();
        map.put("contentType", contentType);
        map.put("id", id);
        HttpUtils.okPost(activity, Constants.URL_collect_save, map, new HttpUtils.OnPostCall() {
            @Override
            public void onSuccess(String json, Call c, Response response) {
                _ResponseVo vo = JsonUtil.getObject(json, _ResponseVo.class);
                ToastUtils.ToastMessage(activity, vo.getRes_hd().getMsg());
                if (call != null) {
                    call.onSuccess(json, c, response);
                }
            }

            @Override
            public void onError(Call c, Response response, Exception e) {
                ToastUtils.ToastMessage(activity, "网络错误");
            }
        });
    }
}
