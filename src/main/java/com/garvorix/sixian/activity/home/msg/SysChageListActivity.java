package com.garvorix.sixian.activity.home.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garvorix.sixian.adapter.SysChageAdapter;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model._ResponseHeadVo;
import com.garvorix.sixian.model._ResponseVo;
import com.garvorix.sixian.model.response.SysChageVo;
import com.garvorix.sixian.utils.Constants;
import com.garvorix.sixian.utils.HttpUtils;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.ui.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/** 支付通知: the signed-in user's money records, newest first, through SysChageAdapter. */
public class SysChageListActivity extends BaseActivity {
    private SysChageAdapter adapter = new SysChageAdapter(null);

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        setContentView(rv);
    }

    @Override
    protected void initData() {
        HttpUtils.okPost(this, Constants.URL_recharge_list, new HashMap<String, Object>(), new HttpUtils.OnPostCall() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                _ResponseVo vo = JsonUtil.getObject(json, _ResponseVo.class);
                _ResponseHeadVo hd = vo.getRes_hd();
                if (hd.getRes_code().equals("1")) {
                    adapter.setNewData(JSON.parseArray(vo.getRes_bd(), SysChageVo.class));
                } else {
                    ToastUtils.ToastMessage(SysChageListActivity.this, hd.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {

            }
        });
    }
}
