/*
 * Gives fragments a fixed creation order and a way to inflate their layout from inside initView.
 * The inflater and container are stashed in fields so that setContentView can use them later.
 */
package com.garvorix.sixian.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.linling.mylibrary.utils.ui.ToastUtils;

/**
 * onCreateView runs initArgs, initView (which calls setContentView to inflate mView) and
 * initData, then returns mView.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Null until setContentView runs. If initView never calls it, onCreateView returns null and
     * the fragment has no view.
     */
    protected View mView;
    private LayoutInflater inflater;
    private ViewGroup container;

    protected abstract void initArgs(Bundle bundle);

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored before the hooks run because setContentView, called from initView, reads both
        // fields.
        this.inflater = inflater;
        this.container = container;
        initArgs(getArguments());
        initView(savedInstanceState);
        initData();
        return mView;
    }

    protected void setContentView(int layoutResId) {
        // attachToRoot is false because the container only supplies layout params; the fragment
        // manager adds the returned view itself.
        mView = inflater.inflate(layoutResId, container, false);
    }

    protected int getScrnHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    protected void ToastShow(String msg) {
        ToastUtils.ToastMessage(getContext(), msg);
    }
}
