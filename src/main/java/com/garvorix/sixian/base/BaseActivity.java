package com.garvorix.sixian.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvorix.sixian.model._ResponseVo;
import com.garvorix.sixian.utils.HttpUtils;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.ui.ToastUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Runs initArgs, initView and initData, in that order, when the activity is created. A screen
 * that overrides none of them shows only its title.
 */
public abstract class BaseActivity extends FragmentActivity {
    private static final int FAST_CLICK_MS = 500;
    private static long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArgs(getIntent());
        initView(savedInstanceState);
        initData();
    }

    protected void initArgs(Intent intent) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    /**
     * 沉浸式状态栏: the content is drawn under a transparent status bar.
     *
     * @param fitSystem keep the content below the status bar
     * @param darkFont  dark status bar icons, for light backgrounds
     */
    protected void setImmerSty(boolean fitSystem, boolean darkFont) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
        getWindow().getDecorView().findViewById(android.R.id.content).setFitsSystemWindows(fitSystem);
    }

    /** True when this click follows the previous one too closely and should be dropped. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    /** For a screen that is one list: shows the adapter in a RecyclerView. */
    protected void showList(BaseQuickAdapter<?> adapter) {
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        setContentView(rv);
    }

    /**
     * For a screen that is one list: shows the adapter in a RecyclerView and fills it with the
     * reply to url, whose body is a JSON array of cls; a refused reply is toasted.
     */
    protected <T> void showList(final BaseQuickAdapter<T> adapter, String url, Map<String, Object> params, final Class<T> cls) {
        showList(adapter);
        HttpUtils.okPost(this, url, params, new HttpUtils.OnPostCall() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                _ResponseVo vo = JsonUtil.getObject(json, _ResponseVo.class);
                if (vo.getRes_hd().getRes_code().equals("1")) {
                    adapter.setNewData(JSON.parseArray(vo.getRes_bd(), cls));
                } else {
                    ToastUtils.ToastMessage(BaseActivity.this, vo.getRes_hd().getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.ToastMessage(BaseActivity.this, "网络错误");
            }
        });
    }
}
