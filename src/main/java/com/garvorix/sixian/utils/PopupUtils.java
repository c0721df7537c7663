/*
 * Shows a list of report reasons for one post. When a reason is picked, it closes the popup and
 * posts the post's id, content type and reason text to the report path. It then toasts the
 * server's message, or a network-error text, on the given activity.
 */
package com.garvorix.sixian.utils;

import android.app.Activity;
import android.view.View;

import com.garvorix.sixian.model._ResponseVo;
import com.garvorix.sixian.model.response.DymicVo;
import com.garvorix.sixian.view.popup.TextPopup2;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.ui.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PopupUtils {
    /** 举报: the reasons to choose from; the choice is reported to the server and its word toasted. */
    public static void showJuBao(final Activity activity, final DymicVo dymicVo) {
        // The same array fills the popup and maps the pick back, so the order sets pos: picking
        // index 1 sends "广告骚扰".
        final String[] reasons = {"色情低俗", "广告骚扰", "违法违规", "其他"};
        new TextPopup2(activity, new TextPopup2.LiveCommentSendClick() {
            @Override
            public void onSendClick(TextPopup2 popup, View contentView, int pos) {
                // Dismissed before the request, so the popup closes at once whatever the reply.
                popup.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("id", dymicVo.getId());
                map.put("contentType", dymicVo.getContentType());
                // The reason is sent as the text itself, not as pos.
                map.put("reason", reasons[pos]);
                HttpUtils.okPost(activity, Constants.URL_report_save, map, new HttpUtils.OnPostCall() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        // Parses the reply as a _ResponseVo and shows the message from its res_hd
                        // as given, with no check on whether the report was accepted.
                        ToastUtils.ToastMessage(activity, JsonUtil.getObject(json, _ResponseVo.class).getRes_hd().getMsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Shown for both a network failure and a reply that is not a success.
                        ToastUtils.ToastMessage(activity, "网络错误");
                    }
                });
            }
        }, reasons).showReveal();
    }
}
