/*
 * Shows one stall as a single card through ShopHeadAdapter, in a list attached by initView before
 * any data. When the stall in "ShopHeadVo" already has a share title it is shown as is; otherwise
 * only its id is used, the whole stall list is fetched, and the entry with the same id is shown. A
 * stall missing from that list leaves the list empty.
 */
package com.garvorix.sixian.activity.home.shop;

import android.content.Intent;
import android.os.Bundle;

import com.garvorix.sixian.adapter.ShopHeadAdapter;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model._ResponseVo;
import com.garvorix.sixian.model.response.ShopHeadVo;
import com.garvorix.sixian.model.response.ShopListVo;
import com.garvorix.sixian.utils.Constants;
import com.garvorix.sixian.utils.HttpUtils;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.ui.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 摊位详情: the stall "ShopHeadVo", its title and image, as a card of the stall grid. Handed only
 * the stall's id (我的摊位), it finds the stall in the server's stall list.
 */
public class TanweiDtlActivity extends BaseActivity {
    private ShopHeadVo shopHeadVo;
    /**
     * Built with the field so initView and the network callback work on the same adapter.
     */
    private ShopHeadAdapter adapter = new ShopHeadAdapter(null);

    @Override
    protected void initArgs(Intent intent) {
        shopHeadVo = (ShopHeadVo) intent.getSerializableExtra("ShopHeadVo");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showList(adapter);
    }

    @Override
    protected void initData() {
        // A non-null share title marks a full stall object; a null one is treated as an id-only
        // stub that needs the server's copy.
        if (shopHeadVo.getShareTitle() != null) {
            adapter.setNewData(Arrays.asList(shopHeadVo));
            return;
        }
        HttpUtils.okPost(this, Constants.URL_buyAndSellGood_list, new HashMap<String, Object>(), new HttpUtils.OnPostCall() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                _ResponseVo vo = JsonUtil.getObject(result, _ResponseVo.class);
                if (!vo.getRes_hd().getRes_code().equals("1")) {
                    ToastUtils.ToastMessage(TanweiDtlActivity.this, vo.getRes_hd().getMsg());
                    return;
                }
                for (ShopHeadVo stall : JsonUtil.getObjectFromObject(vo.getRes_bd(), ShopListVo.class).getList()) {
                    // Every match calls setNewData, so with duplicate ids the last one in the list
                    // is shown.
                    if (stall.getId() == shopHeadVo.getId()) {
                        adapter.setNewData(Arrays.asList(stall));
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.ToastMessage(TanweiDtlActivity.this, "网络错误");
            }
        });
    }
}
