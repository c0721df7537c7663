/*
 * Connects the views of a MsgOutFragment to its fields: it looks up the tab strip and the pager,
 * stores them on the target, and sends clicks on the set_ib button to onViewClicked. unbind later
 * sets both view fields to null.
 */
package com.garvorix.sixian.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;
import com.garvorix.sixian.R;

public class MsgOutFragment$$ViewBinder<T extends com.garvorix.sixian.fragment.MsgOutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.til_tab, "field 'til_tab'");
    target.til_tab = finder.castView(view, R.id.til_tab, "field 'til_tab'");
    view = finder.findRequiredView(source, R.id.dymic_vp, "field 'dymic_vp'");
    target.dymic_vp = finder.castView(view, R.id.dymic_vp, "field 'dymic_vp'");
    // set_ib is looked up only to attach a listener. It is never stored on the target, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.set_ib, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops a repeat tap that arrives while an earlier one is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.til_tab = null;
    target.dymic_vp = null;
  }
}
