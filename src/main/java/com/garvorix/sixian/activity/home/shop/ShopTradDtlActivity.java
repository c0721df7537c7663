package com.garvorix.sixian.activity.home.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garvorix.sixian.adapter.ShopTradDtlAdapter;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model._ResponseVo;
import com.garvorix.sixian.model.response.ShopTradDtlVo;
import com.garvorix.sixian.model.response.TradVo;
import com.garvorix.sixian.utils.Constants;
import com.garvorix.sixian.utils.HttpUtils;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.ui.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/** 商圈详情: the shops of the business circle in the extra "TradVo", from the server. */
public class ShopTradDtlActivity extends BaseActivity {
    private TradVo tradVo;
    private ShopTradDtlAdapter adapter;

    @Override
    protected void initArgs(Intent intent) {
        tradVo = (TradVo) intent.getSerializableExtra("TradVo");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(tradVo.getBusinessName());
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopTradDtlAdapter(null);
        rv.setAdapter(adapter);
        setContentView(rv);
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("businessId", tradVo.getId());
        HttpUtils.okPost(this, Constants.URL_buyAndSellGood_businessShopList, map, new HttpUtils.OnPostCall() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                _ResponseVo vo = JsonUtil.getObject(result, _ResponseVo.class);
                if (vo.getRes_hd().getRes_code().equals("1")) {
                    adapter.setNewData(JSON.parseArray(vo.getRes_bd(), ShopTradDtlVo.class));
                } else {
                    ToastUtils.ToastMessage(ShopTradDtlActivity.this, vo.getRes_hd().getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.ToastMessage(ShopTradDtlActivity.this, "网络错误");
            }
        });
    }
}
