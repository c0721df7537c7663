/*
 * Sends the typed phone number to the sign-in endpoint when the button is tapped. A reply whose
 * header code is "1" has its body parsed for the user's id and profile JSON, which go into shared
 * preferences before the screen closes. Any other code, a body missing either key, or a failed
 * request leaves the screen open with a toast.
 */
package com.garvorix.sixian.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.garvorix.sixian.R;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model._ResponseVo;
import com.garvorix.sixian.utils.Constants;
import com.garvorix.sixian.utils.HttpUtils;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.SPUtils;
import com.linling.mylibrary.utils.ui.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Sign-in (a plain stand-in for the sign-in service): the phone number is sent to the server,
 * whose reply names the user; "operId" and "linling_userInfoData" are stored and the screen closes.
 */
public class LoginActivity extends BaseActivity {
    private EditText phoneEt;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        phoneEt = findViewById(R.id.login_phone_et);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        Map<String, Object> map = new HashMap<>();
        // The text goes as typed and untrimmed; an empty field is sent as an empty string.
        map.put("phone", phoneEt.getText().toString());
        HttpUtils.okPost(this, Constants.URL_USER_LOGIN, map, new HttpUtils.OnPostCall() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                _ResponseVo vo = JsonUtil.getObject(json, _ResponseVo.class);
                // Only header code "1" counts as success; any other code shows the header's
                // message and stops here.
                if (!vo.getRes_hd().getRes_code().equals("1")) {
                    ToastUtils.ToastMessage(LoginActivity.this, vo.getRes_hd().getMsg());
                    return;
                }
                try {
                    // res_bd holds the body as a JSON string, so it is parsed again here;
                    // getString throws when "operId" or "user" is missing, and the catch shows
                    // that message.
                    JSONObject bd = new JSONObject(vo.getRes_bd());
                    SPUtils.put(LoginActivity.this, "operId", bd.getString("operId"));
                    SPUtils.put(LoginActivity.this, "linling_userInfoData", bd.getString("user"));
                    // Reached only after both keys are stored, so the screen stays open whenever
                    // either key is missing, though operId may already be saved by then.
                    finish();
                } catch (JSONException e) {
                    ToastUtils.ToastMessage(LoginActivity.this, e.getMessage());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.ToastMessage(LoginActivity.this, "网络错误");
            }
        });
    }
}
