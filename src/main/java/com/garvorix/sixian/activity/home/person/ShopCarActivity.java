package com.garvorix.sixian.activity.home.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garvorix.sixian.adapter.ShopCarAdapter;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model._ResponseVo;
import com.garvorix.sixian.model.response.ShopCarVo;
import com.garvorix.sixian.utils.Constants;
import com.garvorix.sixian.utils.HttpUtils;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.ui.ToastUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/** 购物车: the signed-in user's cart from the server, in ShopCarAdapter. */
public class ShopCarActivity extends BaseActivity {
    private ShopCarAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopCarAdapter(null);
        rv.setAdapter(adapter);
        setContentView(rv);
    }

    @Override
    protected void initData() {
        HttpUtils.okPost(this, Constants.URL_shopCar_list, new HashMap<String, Object>(), new HttpUtils.OnPostCall() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                _ResponseVo vo = JsonUtil.getObject(result, _ResponseVo.class);
                if (!vo.getRes_hd().getRes_code().equals("1")) {
                    ToastUtils.ToastMessage(ShopCarActivity.this, vo.getRes_hd().getMsg());
                    return;
                }
                List<ShopCarVo> list = JSON.parseArray(vo.getRes_bd(), ShopCarVo.class);
                int timeOut = 0;
                for (ShopCarVo car : list) {
                    if (car.getIsStataus().equals("2")) {
                        timeOut++;
                    }
                }
                adapter.setTimeOutCount(timeOut);
                adapter.setNewData(list);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.ToastMessage(ShopCarActivity.this, "网络错误");
            }
        });
    }
}
