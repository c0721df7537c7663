/*
 * Posts the stored longitude, latitude and user id to the cash-back recommend endpoint and shows
 * the returned offers in a ReturnCashAdapter with argument 2, as PersonBillsActivity uses. A tap
 * passes the tapped offer to PersonBillsActivity under the "bean" extra. The adapter is created
 * with the field so the click listener and the request callback share its data.
 */
package com.garvorix.sixian.activity.returncash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvorix.sixian.activity.returncash.bean.UserCashBackList;
import com.garvorix.sixian.adapter.ReturnCashAdapter;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model._ResponseVo;
import com.garvorix.sixian.utils.HttpUtils;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.SPUtils;
import com.linling.mylibrary.utils.ui.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 返现: the cash-back offers recommended for the stored position, as on the 商圈 tab; a tap opens
 * the offer's PersonBillsActivity.
 */
public class ReturnCashListActivity extends BaseActivity {
    private ReturnCashAdapter adapter = new ReturnCashAdapter(null, 2);

    @Override
    protected void initView(Bundle savedInstanceState) {
        showList(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ReturnCashListActivity.this, PersonBillsActivity.class);
                // The row object itself travels in the intent, so the detail screen shows what
                // this list had without another request.
                intent.putExtra("bean", adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        // Each value falls back to an empty string when the key is absent, so all three keys are
        // always sent.
        map.put("lng", SPUtils.get(this, "linling_earthLng", ""));
        map.put("lat", SPUtils.get(this, "linling_earthLat", ""));
        map.put("userId", SPUtils.get(this, "operId", ""));
        HttpUtils.okPost(this, "/userCashBack/recommendList.json", map, new HttpUtils.OnPostCall() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                _ResponseVo vo = JsonUtil.getObject(result, _ResponseVo.class);
                // On header code "1" the body is parsed as a UserCashBackList and its list
                // replaces the rows; any other code shows the header's message.
                if (vo.getRes_hd().getRes_code().equals("1")) {
                    adapter.setNewData(JsonUtil.getObjectFromObject(vo.getRes_bd(), UserCashBackList.class).getList());
                } else {
                    ToastUtils.ToastMessage(ReturnCashListActivity.this, vo.getRes_hd().getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.ToastMessage(ReturnCashListActivity.this, "网络错误");
            }
        });
    }
}
