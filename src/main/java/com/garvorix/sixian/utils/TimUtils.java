/*
 * Fetches a chat signature for the stored user id from the app server, then logs that id in to the
 * chat SDK with it. The work is one chain of asynchronous callbacks: stored id, HTTP post, JSON
 * parse, SDK login. Every branch ends in exactly one call to the LoginCallBack.
 */
package com.garvorix.sixian.utils;

import android.content.Context;

import com.garvorix.sixian.model._ResponseVo;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.SPUtils;
import com.linling.mylibrary.utils.StringUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/** Logs the signed-in user in to the chat service. */
public class TimUtils {
    /**
     * Receives one call per timReLogin: onSuccess after the SDK login succeeds, and onError for
     * every other ending, with no detail of the cause.
     */
    public interface LoginCallBack {
        void onSuccess();

        void onError();
    }

    /**
     * Asks the server for the signed-in user's chat signature, then logs in to the chat service
     * with it. Without a signed-in user it fails at once.
     */
    public static void timReLogin(Context context, final LoginCallBack callBack) {
        // The String default makes SPUtils read the "operId" entry as a string.
        final String operId = (String) SPUtils.get(context, "operId", "");
        if (StringUtils.isBlank(operId)) {
            callBack.onError();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", operId);
        HttpUtils.okPost(context, Constants.URL_USER_IM_SIG, map, new HttpUtils.OnPostCall() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                _ResponseVo vo = JsonUtil.getObject(json, _ResponseVo.class);
                String userSig;
                try {
                    // A blank body gives a null vo and res_bd may be null; both surface as
                    // NullPointerException. A body without userSig throws JSONException. Either
                    // case reports onError.
                    userSig = new JSONObject(vo.getRes_bd()).getString("userSig");
                } catch (JSONException | NullPointerException e) {
                    callBack.onError();
                    return;
                }
                // Logs in with the same id the signature was requested for.
                TIMManager.getInstance().login(operId, userSig, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        callBack.onError();
                    }

                    @Override
                    public void onSuccess() {
                        callBack.onSuccess();
                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                callBack.onError();
            }
        });
    }
}
