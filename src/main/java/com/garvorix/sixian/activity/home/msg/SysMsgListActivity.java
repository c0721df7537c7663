/*
 * Same pattern as the money records: showList gets an empty SysMsgAdapter, the system-notice
 * endpoint, an empty parameter map and SysMsgVo as the row type.
 */
package com.garvorix.sixian.activity.home.msg;

import android.os.Bundle;

import com.garvorix.sixian.adapter.SysMsgAdapter;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.model.response.SysMsgVo;
import com.garvorix.sixian.utils.Constants;

import java.util.HashMap;

/** 系统通知: the server's notices, newest first, through SysMsgAdapter. */
public class SysMsgListActivity extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        showList(new SysMsgAdapter(null), Constants.URL_sysNotice_list, new HashMap<String, Object>(), SysMsgVo.class);
    }
}
