/*
 * Binds the shop fragment's views by id: each is looked up in the given source, cast to its
 * field's type and stored on the target. unbind sets the same fields back to null.
 */
package com.garvorix.sixian.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvorix.sixian.R;
import com.garvorix.sixian.view.RecyclerScrollView;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView takes the field description so that a failed lookup can name the field.
        view = finder.findRequiredView(source, R.id.shop_rv, "field 'shop_rv'");
        target.shop_rv = finder.castView(view, R.id.shop_rv, "field 'shop_rv'");
        view = finder.findRequiredView(source, R.id.shop_ib, "field 'shop_ib'");
        target.shop_ib = finder.castView(view, R.id.shop_ib, "field 'shop_ib'");
        view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = finder.castView(view, R.id.srl, "field 'srl'");
        view = finder.findRequiredView(source, R.id.more_scroll_ib, "field 'more_scroll_ib'");
        target.more_scroll_ib = finder.castView(view, R.id.more_scroll_ib, "field 'more_scroll_ib'");

        view = finder.findRequiredView(source, R.id.rv_return_money, "field 'rvReturnMoney'");
        target.rvReturnMoney = finder.castView(view, R.id.rv_return_money, "field 'rvReturnMoney'");

        // The text button gets a field and also a debounced click listener, which sends the tap to
        // onClickedView.
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClickedView'");
        target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickedView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.scroll, "field 'recyclerScrollView'");
        target.recyclerScrollView = finder.castView(view, R.id.scroll, "field 'recyclerScrollView'");
    }

    /**
     * Clears each field that bind filled, so the fragment keeps no view references once its view
     * is destroyed.
     */
    @Override public void unbind(T target) {
        target.shop_rv = null;
        target.shop_ib = null;
        target.srl = null;
        target.more_scroll_ib = null;
        target.rvReturnMoney = null;
        target.tvMore = null;
        target.recyclerScrollView = null;
    }
}
