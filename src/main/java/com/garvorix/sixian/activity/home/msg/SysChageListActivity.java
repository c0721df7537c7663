/*
 * Lists money records by handing showList an empty SysChageAdapter, the recharge-list endpoint, no
 * request parameters, and SysChageVo as the row type.
 */
package com.garvorix.sixian.activity.home.msg;

import android.os.Bundle;

import com.garvorix.sixian.adapter.SysChageAdapter;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model.response.SysChageVo;
import com.garvorix.sixian.utils.Constants;

import java.util.HashMap;

/** 支付通知: the signed-in user's money records, newest first, through SysChageAdapter. */
public class SysChageListActivity extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        showList(new SysChageAdapter(null), Constants.URL_recharge_list, new HashMap<String, Object>(), SysChageVo.class);
    }
}
