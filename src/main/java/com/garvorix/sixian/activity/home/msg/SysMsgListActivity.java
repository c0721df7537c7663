package com.garvorix.sixian.activity.home.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garvorix.sixian.adapter.SysMsgAdapter;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model._ResponseHeadVo;
import com.garvorix.sixian.model._ResponseVo;
import com.garvorix.sixian.model.response.SysMsgVo;
import com.garvorix.sixian.utils.Constants;
import com.garvorix.sixian.utils.HttpUtils;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.ui.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/** 系统通知: the server's notices, newest first, through SysMsgAdapter. */
public class SysMsgListActivity extends BaseActivity {
    private SysMsgAdapter adapter = new SysMsgAdapter(null);

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        setContentView(rv);
    }

    @Override
    protected void initData() {
        HttpUtils.okPost(this, Constants.URL_sysNotice_list, new HashMap<String, Object>(), new HttpUtils.OnPostCall() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                _ResponseVo vo = JsonUtil.getObject(json, _ResponseVo.class);
                _ResponseHeadVo hd = vo.getRes_hd();
                if (hd.getRes_code().equals("1")) {
                    adapter.setNewData(JSON.parseArray(vo.getRes_bd(), SysMsgVo.class));
                } else {
                    ToastUtils.ToastMessage(SysMsgListActivity.this, hd.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {

            }
        });
    }
}
