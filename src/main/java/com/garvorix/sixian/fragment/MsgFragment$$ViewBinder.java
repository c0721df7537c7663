/*
 * Binds MsgFragment's msg_til_rv field to the view with id msg_til_rv found in the source, failing
 * when that view is missing, and sets the field back to null on unbind.
 */
package com.garvorix.sixian.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garvorix.sixian.R;

public class MsgFragment$$ViewBinder<T extends com.garvorix.sixian.fragment.MsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_til_rv, "field 'msg_til_rv'");
    target.msg_til_rv = finder.castView(view, R.id.msg_til_rv, "field 'msg_til_rv'");
  }

  @Override
  public void unbind(T target) {
    target.msg_til_rv = null;
  }
}
