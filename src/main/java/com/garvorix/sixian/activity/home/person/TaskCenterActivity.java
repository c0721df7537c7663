package com.garvorix.sixian.activity.home.person;

import com.garvorix.sixian.base.BaseActivity;

/** 任务中心: a plain screen showing its title; no file of the app describes its content. */
public class TaskCenterActivity extends BaseActivity {
}
