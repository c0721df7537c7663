/*
 * Titles the screen with the business circle's name and lists its shops through showList, posting
 * the circle's id as "businessId" to the circle shop-list endpoint with ShopTradDtlVo as the row
 * type. initArgs must set tradVo first, or both reads here fail.
 */
package com.garvorix.sixian.activity.home.shop;

import android.content.Intent;
import android.os.Bundle;

import com.garvorix.sixian.adapter.ShopTradDtlAdapter;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model.response.ShopTradDtlVo;
import com.garvorix.sixian.model.response.TradVo;
import com.garvorix.sixian.utils.Constants;

import java.util.HashMap;
import java.util.Map;

/** 商圈详情: the shops of the business circle in the extra "TradVo", from the server. */
public class ShopTradDtlActivity extends BaseActivity {
    private TradVo tradVo;

    @Override
    protected void initArgs(Intent intent) {
        tradVo = (TradVo) intent.getSerializableExtra("TradVo");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(tradVo.getBusinessName());
        Map<String, Object> map = new HashMap<>();
        map.put("businessId", tradVo.getId());
        showList(new ShopTradDtlAdapter(null), Constants.URL_buyAndSellGood_businessShopList, map, ShopTradDtlVo.class);
    }
}
