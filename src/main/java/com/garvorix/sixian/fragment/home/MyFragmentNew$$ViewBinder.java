/*
 * Connects the views of MyFragmentNew's layout to its fields and sends their clicks to its
 * onClickedView. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on the target. For 25 of the 37 ids it also attaches a debouncing
 * listener that passes the clicked view on. unbind clears the same 37 fields. ButterKnife finds
 * this class by name when the fragment calls ButterKnife.bind and ButterKnife.unbind, so bind must
 * run after the layout is inflated.
 */
package com.garvorix.sixian.fragment.home;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvorix.sixian.R;

/**
 * The type parameter T lets one binder serve MyFragmentNew and any subclass. castView infers each
 * field's own type (ImageView, TextView, LinearLayout or ConstraintLayout) from the assignment.
 */
public class MyFragmentNew$$ViewBinder<T extends com.garvorix.sixian.fragment.home.MyFragmentNew> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills target's fields from source, which for this fragment is the inflated root view passed to
   * ButterKnife.bind. If any required id is missing from that hierarchy, findRequiredView throws
   * with the quoted description. A layout edit that removes or renames one of these ids therefore
   * fails here, at bind time, rather than later as a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached to it before the next lookup
    // overwrites it, so moving a setOnClickListener below the following findRequiredView would put
    // that listener on the wrong view.
    View view;
    // The description strings only feed error messages. They name the field, and for clickable ids
    // the method too, so a missing or wrongly typed view can be traced to its declaration in
    // MyFragmentNew.
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    // castView fails with the same description if the found view is not an instance of the field's
    // type, for example if iv_user became a TextView in the layout.
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_ll_num, "field 'tvLlNum'");
    target.tvLlNum = finder.castView(view, R.id.tv_ll_num, "field 'tvLlNum'");
    // tv_age and tv_address are declared as ImageView on the target despite their prefix, so the
    // layout must keep an ImageView (or a subclass) at these ids or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_address2, "field 'tvAddress2'");
    target.tvAddress2 = finder.castView(view, R.id.tv_address2, "field 'tvAddress2'");
    // From here on, ids also act as click sources, so the description mentions both the field and
    // onClickedView.
    view = finder.findRequiredView(source, R.id.iv_enter, "field 'ivEnter' and method 'onClickedView'");
    target.ivEnter = finder.castView(view, R.id.iv_enter, "field 'ivEnter'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still inside
    // its debounce window, so a quick double tap does not start the same screen twice. Every
    // clickable id goes to the single onClickedView, which tells them apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the switch in onClickedView sees the id
        // looked up above.
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClickedView'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    // The count text views here, and their label text views further down, both forward to
    // onClickedView. There each count shares one branch with its label.
    view = finder.findRequiredView(source, R.id.tv_dongtai_num, "field 'tvDongtaiNum' and method 'onClickedView'");
    target.tvDongtaiNum = finder.castView(view, R.id.tv_dongtai_num, "field 'tvDongtaiNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum' and method 'onClickedView'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum' and method 'onClickedView'");
    target.tvGuanzhuNum = finder.castView(view, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum' and method 'onClickedView'");
    target.tvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zan_num, "field 'tvZanNum' and method 'onClickedView'");
    target.tvZanNum = finder.castView(view, R.id.tv_zan_num, "field 'tvZanNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dongtai, "field 'tvDongtai' and method 'onClickedView'");
    target.tvDongtai = finder.castView(view, R.id.tv_dongtai, "field 'tvDongtai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onClickedView'");
    target.tvGoods = finder.castView(view, R.id.tv_goods, "field 'tvGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onClickedView'");
    target.tvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClickedView'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onClickedView'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    // con_head and iv_money are bound for display only and get no listener, so this binder gives
    // them no click behaviour.
    view = finder.findRequiredView(source, R.id.con_head, "field 'conHead'");
    target.conHead = finder.castView(view, R.id.con_head, "field 'conHead'");
    view = finder.findRequiredView(source, R.id.iv_money, "field 'ivMoney'");
    target.ivMoney = finder.castView(view, R.id.iv_money, "field 'ivMoney'");
    // ll_yue gets a listener while the iv_money image bound just before does not. Whether a tap on
    // the image reaches ll_yue depends on the layout nesting, not on this binder.
    view = finder.findRequiredView(source, R.id.ll_yue, "field 'llYue' and method 'onClickedView'");
    target.llYue = finder.castView(view, R.id.ll_yue, "field 'llYue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    // iv_bill, like iv_money, has no listener; only the row ll_bill bound next forwards clicks.
    view = finder.findRequiredView(source, R.id.iv_bill, "field 'ivBill'");
    target.ivBill = finder.castView(view, R.id.iv_bill, "field 'ivBill'");
    view = finder.findRequiredView(source, R.id.ll_bill, "field 'llBill' and method 'onClickedView'");
    target.llBill = finder.castView(view, R.id.ll_bill, "field 'llBill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onClickedView'");
    target.llCart = finder.castView(view, R.id.ll_cart, "field 'llCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_houdong, "field 'llHoudong' and method 'onClickedView'");
    target.llHoudong = finder.castView(view, R.id.ll_houdong, "field 'llHoudong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    // Unlike the other ll_ rows, ll_user is bound without a click listener.
    view = finder.findRequiredView(source, R.id.ll_user, "field 'llUser'");
    target.llUser = finder.castView(view, R.id.ll_user, "field 'llUser'");
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onClickedView'");
    target.llWallet = finder.castView(view, R.id.ll_wallet, "field 'llWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coin, "field 'llCoin' and method 'onClickedView'");
    target.llCoin = finder.castView(view, R.id.ll_coin, "field 'llCoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kaquan, "field 'llKaquan' and method 'onClickedView'");
    target.llKaquan = finder.castView(view, R.id.ll_kaquan, "field 'llKaquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    // ll_goods_manager, ll_sale_manager and ll_buy_manager all forward to the same handler. The
    // choice of screen is made in onClickedView, not here.
    view = finder.findRequiredView(source, R.id.ll_goods_manager, "field 'llGoodsManager' and method 'onClickedView'");
    target.llGoodsManager = finder.castView(view, R.id.ll_goods_manager, "field 'llGoodsManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sale_manager, "field 'llSaleManager' and method 'onClickedView'");
    target.llSaleManager = finder.castView(view, R.id.ll_sale_manager, "field 'llSaleManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buy_manager, "field 'llBuyManager' and method 'onClickedView'");
    target.llBuyManager = finder.castView(view, R.id.ll_buy_manager, "field 'llBuyManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'onClickedView'");
    target.llTask = finder.castView(view, R.id.ll_task, "field 'llTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    // Among the ll_ rows, ll_help is the only one whose target screen gets extras from
    // onClickedView: a title and a url.
    view = finder.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onClickedView'");
    target.llHelp = finder.castView(view, R.id.ll_help, "field 'llHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onClickedView'");
    target.llSet = finder.castView(view, R.id.ll_set, "field 'llSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    // The last two fields are display-only. my_pro_iv receives the role image and tv_task_tips the
    // task hint in MyFragmentNew.initUserData.
    view = finder.findRequiredView(source, R.id.my_pro_iv, "field 'myProIv'");
    target.myProIv = finder.castView(view, R.id.my_pro_iv, "field 'myProIv'");
    view = finder.findRequiredView(source, R.id.tv_task_tips, "field 'tvTaskTips'");
    target.tvTaskTips = finder.castView(view, R.id.tv_task_tips, "field 'tvTaskTips'");
  }

  /**
   * Nulls the same 37 fields that bind set, in the same order, so the fragment no longer holds its
   * views once they are destroyed. The click listeners are not removed here; they stay on the
   * views and still reference target. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.ivUser = null;
    target.tvUserName = null;
    target.tvLlNum = null;
    target.tvAge = null;
    target.tvAddress = null;
    target.tvAddress2 = null;
    target.ivEnter = null;
    target.ivSetting = null;
    target.tvDongtaiNum = null;
    target.tvGoodsNum = null;
    target.tvGuanzhuNum = null;
    target.tvFansNum = null;
    target.tvZanNum = null;
    target.tvDongtai = null;
    target.tvGoods = null;
    target.tvGuanzhu = null;
    target.tvFans = null;
    target.tvZan = null;
    target.conHead = null;
    target.ivMoney = null;
    target.llYue = null;
    target.ivBill = null;
    target.llBill = null;
    target.llCart = null;
    target.llHoudong = null;
    target.llUser = null;
    target.llWallet = null;
    target.llCoin = null;
    target.llKaquan = null;
    target.llGoodsManager = null;
    target.llSaleManager = null;
    target.llBuyManager = null;
    target.llTask = null;
    target.llHelp = null;
    target.llSet = null;
    target.myProIv = null;
    target.tvTaskTips = null;
  }
}
