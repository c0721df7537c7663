/*
 * Loads the cart once in initData, counts the rows whose status is "2" into the adapter's timeout
 * count, and hands the list to the adapter. Child clicks then edit the ShopCarVo objects in the
 * adapter's own list in place and redraw everything. The select icons toggle a row, ＋ and － change
 * its quantity, and 清空失效宝贝 removes the status-"2" rows and zeroes the count. The count and the
 * status-"2" rows must change together, since the adapter is given both.
 */
package com.garvorix.sixian.activity.home.person;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvorix.sixian.R;
import com.garvorix.sixian.adapter.ShopCarAdapter;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model._ResponseVo;
import com.garvorix.sixian.model.response.ShopCarVo;
import com.garvorix.sixian.utils.Constants;
import com.garvorix.sixian.utils.HttpUtils;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.ui.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 购物车: the signed-in user's cart from the server, in ShopCarAdapter. A row's select, ＋ and －
 * and 清空失效宝贝 change the list on screen; no endpoint saves the cart.
 */
public class ShopCarActivity extends BaseActivity {
    private ShopCarAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new ShopCarAdapter(null);
        showList(adapter);
        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                ShopCarVo car = adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.user_sel_iv:
                    // The user-level and goods-level select icons flip the same flag of the tapped
                    // row.
                    case R.id.good_sel_iv:
                        car.setSel(!car.isSel());
                        break;
                    case R.id.add_tv:
                        car.setGoodNum(car.getGoodNum() + 1);
                        break;
                    case R.id.reduce_tv:
                        // Math.max keeps the quantity at 1 or more: at 1, － gives max(1, 0) = 1.
                        car.setGoodNum(Math.max(1, car.getGoodNum() - 1));
                        break;
                    case R.id.clear_tv:
                        // Drops the expired rows, and with them the header.
                        for (Iterator<ShopCarVo> it = adapter.getData().iterator(); it.hasNext(); ) {
                            if (it.next().getIsStataus().equals("2")) {
                                it.remove();
                            }
                        }
                        // After the removal no status-"2" row is left, so 0 matches the data.
                        adapter.setTimeOutCount(0);
                        break;
                    default:
                        // Taps on other child views return before the redraw below.
                        return;
                }
                // A full redraw, since a clear can remove rows at any positions while the other
                // cases change a row in place.
                adapter.notifyDataSetChanged();
            }
        });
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
                // Counted before setNewData; statuses "1", "2", "2" give timeOut 2.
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
