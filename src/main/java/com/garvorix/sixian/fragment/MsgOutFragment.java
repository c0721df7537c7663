/*
 * Hosts a two-page message screen, made of a tab strip labelled from tilStrArr and a ViewPager
 * holding MsgFragment and MsgTwoFragment. A tab the user selects moves the pager by matching the
 * tab's text. When the pager settles on a page, it selects that page's tab and flags the page's
 * DymicTilVo. Entering a page makes that page's fragment reload its data. Each time the screen
 * becomes visible again, it passes the hidden flag on to the current page and asks the user to
 * turn on system notifications if they are off.
 */
package com.garvorix.sixian.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.garvorix.sixian.R;
import com.garvorix.sixian.activity.home.person.NotifySetActivity;
import com.garvorix.sixian.adapter.DymicTilAdapter;
import com.garvorix.sixian.adapter.FoundFragAdapter;
import com.garvorix.sixian.base.BaseFragment;
import com.garvorix.sixian.model.RefresVo;
import com.garvorix.sixian.model.response.DymicTilVo;
import com.garvorix.sixian.view.popup.DialogPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MsgOutFragment extends BaseFragment {


    @Bind(R.id.til_tab)
    XTabLayout til_tab;
    @Bind(R.id.dymic_vp)
    ViewPager dymic_vp;

    /**
     * Holds one entry per label, in the same order, so index i refers to tab i and to page i.
     */
    private List<DymicTilVo> tilVoList = new ArrayList<>();
    /**
     * The array length sets how many tabs and flags exist. The strings are also matched literally
     * in onTabSelected, so renaming a label means changing those cases too.
     */
    private String[] tilStrArr = {"通知", "消息"};
    private DymicTilAdapter tilAdapter;
    //消息 fragment
    private ArrayList<Fragment> fragmentslist;
    private FoundFragAdapter fragAdapter;

    /**
     * Holds the most recent notification prompt; each check that finds notifications off replaces
     * it.
     */
    private DialogPopup popupDel;


    @Override
    protected void initArgs(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_msg_out);
        ButterKnife.bind(this, mView);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Tabs and flags are built before the pager, because the pager's scroll listener indexes
        // tilVoList and calls til_tab.getTabAt.
        initTilVo();
        initTil();
        //初始化 PV
        initConPv();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Depends on initConPv having built fragmentslist. Only the page being shown is told of
        // the hidden change.
        int currentItem = dymic_vp.getCurrentItem();
        fragmentslist.get(currentItem).onHiddenChanged(hidden);
        if (!hidden) {
            //检测开启权限
            checkNotice();
        }
    }

    private void checkNotice() {
        // Reads whether notifications are switched on for this app as a whole.
        boolean isOpened = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        Log.e("权限-- ", "" + isOpened);
        if (!isOpened) {
            // Cancel only closes the prompt; confirm closes it and then opens the system settings.
            popupDel = new DialogPopup(getActivity(),
                    "接收通知需要打开系统通知栏", "暂不设置", "继续设置",
                    new DialogPopup.CancelClick() {
                        @Override
                        public void onCancelClick(DialogPopup popup) {
                            popup.dismiss();
                        }
                    },
                    new DialogPopup.ComitClick() {
                        @Override
                        public void onComitClick(DialogPopup popup) {
                            popup.dismiss();
                            gotoNotificationSetting(getActivity());
                        }
                    });
            popupDel.showReveal();
        }
    }


    /**
     * Picks a settings screen according to the API level. Request codes 11, 22, 33 and 44 record
     * which branch launched it, and any result goes back to the given Activity.
     */
    public static void gotoNotificationSetting(Activity context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;

        Intent intent = new Intent();
        try {
            // On Lollipop and later, opens the app's notification page, naming the app by package
            // and uid under two sets of extra keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                context.startActivityForResult(intent, 11);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {//4.4
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivityForResult(intent, 22);
            } else {
                // Releases older than 4.4 get the general Settings screen.
                context.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 33);
            }
        } catch (Exception e) {
            // If launching the chosen screen throws, for example because no activity handles it,
            // it falls back to general Settings with code 44.
            context.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 44);
            Log.e("tag", e.getMessage());
        }
    }

    @Subscribe
    public void upDymicVo(RefresVo refresVo) {
    }

    /**
     * For the labels 通知 and 消息, it yields [通知 selected, page 1] and [消息 unselected, page 1].
     */
    public void initTilVo() {
        for (int i = 0; i < tilStrArr.length; i++) {
            DymicTilVo vo = new DymicTilVo();
            vo.setTil(tilStrArr[i]);
            vo.setCurrPage(1);
            if (i == 0) {
                vo.setSelected(true);
            } else {
                vo.setSelected(false);

            }
            tilVoList.add(vo);
        }
    }

    public void initTil() {
        int length = tilStrArr.length;
        for (int i = 0; i < length; i++) {
            // Tabs are added in array order, so tab i lines up with page i.
            til_tab.addTab(til_tab.newTab().setText(tilStrArr[i]));
        }

        til_tab.setTabGravity(XTabLayout.GRAVITY_CENTER);
        til_tab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Routes by label rather than by index: 通知 goes to page 0 and 消息 to page 1, and
                // any other text is ignored. The false argument makes the pager jump without
                // animating.
                String tabText = tab.getText().toString();
                switch (tabText) {
                    case "通知":
                        dymic_vp.setCurrentItem(0, false);
                        break;
                    case "消息":
                        dymic_vp.setCurrentItem(1, false);
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    private void initConPv() {
        fragmentslist = new ArrayList<>();
        MsgFragment messageFragment = new MsgFragment();
        fragmentslist.add(messageFragment);
        MsgTwoFragment messageTwoFragment = new MsgTwoFragment();
        fragmentslist.add(messageTwoFragment);

        // The child fragment manager makes the pages nested fragments of this one, in the fixed
        // order MsgFragment then MsgTwoFragment.
        fragAdapter = new FoundFragAdapter(getChildFragmentManager(), fragmentslist);

        dymic_vp.setAdapter(fragAdapter);
        // The listener is attached after this call, so this first selection does not run
        // onPageSelected or reload page 0.
        dymic_vp.setCurrentItem(0); //默认设定为第一项
        dymic_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page during a scroll. The flags and tab follow it
                // once a page has settled (no offset), so a drag back toward the first page is not
                // cut short by the tab's jump. This works because tabs and pages both come from
                // tilStrArr's count.
                if (positionOffsetPixels != 0) {
                    return;
                }
                // Clearing every flag before setting one leaves exactly one selected. Settling on
                // page 1 gives entry 0 false and entry 1 true, then selects tab 1. That tab's
                // listener asks for page 1, which is already current, so nothing cycles back.
                int vSize = tilVoList.size();
                for (int j = 0; j < vSize; j++) {
                    tilVoList.get(j).setSelected(false);
                }
                tilVoList.get(position).setSelected(true);
                til_tab.getTabAt(position).select();
            }

            @Override
            public void onPageSelected(int position) {
                // Reloads data whenever a page becomes selected. The casts depend on the page
                // order built above.
                switch (position) {
                    case 0: {
                        MsgFragment fragment = (MsgFragment) fragmentslist.get(position);
                        fragment.httpList();
                    }
                    break;
                    case 1: {
                        MsgTwoFragment fragment = (MsgTwoFragment) fragmentslist.get(position);
                        fragment.initImMsg();
                    }
                    break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery for this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root view that the base class returns.
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets til_tab and dymic_vp to null, so nothing may touch them after the view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * The settings button opens NotifySetActivity.
     */
    @OnClick(R.id.set_ib)
    public void onViewClicked() {
        //通知设置
        startActivity(new Intent(getContext(), NotifySetActivity.class));
    }
}
