/*
 * Binds SplashActivity's splash_iv and conRoot fields: bind looks up each id as a required view in
 * source and casts it to the field's type, and unbind clears both fields again.
 */
package com.garvorix.sixian.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.garvorix.sixian.R;

public class SplashActivity$$ViewBinder<T extends com.garvorix.sixian.activity.home.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_iv, "field 'splash_iv'");
    target.splash_iv = finder.castView(view, R.id.splash_iv, "field 'splash_iv'");
    view = finder.findRequiredView(source, R.id.con_root, "field 'conRoot'");
    target.conRoot = finder.castView(view, R.id.con_root, "field 'conRoot'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the bound views.
    target.splash_iv = null;
    target.conRoot = null;
  }
}
