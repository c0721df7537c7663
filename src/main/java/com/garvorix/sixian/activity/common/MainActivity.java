/*
 * Builds the three tab fragments once in initView and wires each bottom-bar TextView to onClick,
 * which finds the tapped view's index and calls showTab; initData opens tab 0. showTab marks only
 * the chosen tab as selected and, in one transaction, hides the other added fragments and shows
 * the chosen one. A fragment is added to main_fl on its first use, so each one keeps its state
 * between switches.
 */
package com.garvorix.sixian.activity.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.garvorix.sixian.R;
import com.garvorix.sixian.base.BaseActivity;
import com.garvorix.sixian.fragment.ShopFragment;
import com.garvorix.sixian.fragment.MsgOutFragment;
import com.garvorix.sixian.fragment.home.MyFragmentNew;

/** The main screen: the bottom bar 商圈 / 消息 / 我的 shows one tab's fragment and hides the others. */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * fragments[i] belongs to tabs[i], so both arrays must keep the same length and order.
     */
    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        // 商圈
        fragments[0] = new ShopFragment();
        // 消息
        fragments[1] = new MsgOutFragment();
        // 我的
        fragments[2] = MyFragmentNew.newInstance("", "");
        tabs = new TextView[]{findViewById(R.id.tab_shop), findViewById(R.id.tab_msg), findViewById(R.id.tab_my)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            Fragment f = fragments[i];
            if (f == null) {
                continue;
            }
            if (i != index) {
                if (f.isAdded()) {
                    ft.hide(f);
                }
            } else if (f.isAdded()) {
                ft.show(f);
            } else {
                ft.add(R.id.main_fl, f);
            }
        }
        // commitNow applies the change at once, so isAdded is already true on the next tap and a
        // fragment is never added twice.
        ft.commitNow();
    }
}
