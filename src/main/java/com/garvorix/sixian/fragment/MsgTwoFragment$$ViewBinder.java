/*
 * Binds MsgTwoFragment's msg_cont_rv field to the view with that id, fails with a message naming
 * the field if the view is missing, and clears the field on unbind.
 */
package com.garvorix.sixian.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garvorix.sixian.R;

public class MsgTwoFragment$$ViewBinder<T extends com.garvorix.sixian.fragment.MsgTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_cont_rv, "field 'msg_cont_rv'");
    target.msg_cont_rv = finder.castView(view, R.id.msg_cont_rv, "field 'msg_cont_rv'");
  }

  @Override
  public void unbind(T target) {
    target.msg_cont_rv = null;
  }
}
