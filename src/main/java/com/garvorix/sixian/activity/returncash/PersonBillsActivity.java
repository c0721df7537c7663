package com.garvorix.sixian.activity.returncash;

import android.content.Intent;
import android.os.Bundle;

import com.garvorix.sixian.activity.returncash.bean.UserCashBackList;
import com.garvorix.sixian.adapter.ReturnCashAdapter;
import com.garvorix.sixian.base.BaseActivity;

import java.util.Arrays;

/** 返现详情: the cash-back offer "bean", its shop image, name and ratio, as a row of the offer list. */
public class PersonBillsActivity extends BaseActivity {
    private UserCashBackList.ListBean bean;

    @Override
    protected void initArgs(Intent intent) {
        bean = (UserCashBackList.ListBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showList(new ReturnCashAdapter(Arrays.asList(bean), 2));
    }
}
