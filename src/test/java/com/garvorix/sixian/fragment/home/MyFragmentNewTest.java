/*
 * Checks the 我的 tab: openMyTab builds MainActivity, taps the tab and waits until the header shows
 * a given name. Views are found by id name through Screens.find and read as text, as the model
 * handed to Glide, or as the centre pixel of the bitmap shown. Tests sign in different users or
 * change server.data to cover the filled header, a missing sign-in, a refused reload and the
 * screen and extras each tile starts.
 */
package com.garvorix.sixian.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvorix.sixian.ServerTest;
import com.garvorix.sixian.activity.common.MainActivity;
import com.garvorix.sixian.activity.common.WebViewActivity;
import com.garvorix.sixian.activity.home.msg.*;
import com.garvorix.sixian.activity.home.person.*;
import com.garvorix.sixian.activity.home.person.coupon.MyCouponActivity;
import com.garvorix.sixian.activity.home.person.gold.MyGoldActivity;
import com.garvorix.sixian.activity.home.person.sale.SaleMangeActivity;
import com.garvorix.sixian.activity.home.shop.*;

import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import run.Screens;

/**
 * Native graphics mode gives decoded bitmaps real pixels, which centre() reads.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFragmentNewTest extends ServerTest {
    private ActivityController<MainActivity> main;

    /** Opens the main screen, taps 我的 and waits until the header shows this name (null: no wait). */
    private void openMyTab(String name) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.find("tab_my").performClick();
        // A null name skips the wait, for runs where no name will arrive.
        assertTrue(name == null || Screens.idleUntil(() -> name.equals(text("tv_user_name")), 5000));
    }

    private static String text(String id) {
        View v = Screens.find(id);
        // Null when the view is absent, so tests can assert that a view is missing.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The centre colour of the image shown, once Glide has delivered it. */
    private static int centre(String id) throws InterruptedException {
        ImageView iv = (ImageView) Screens.find(id);
        // The wait's result is ignored; if no bitmap arrives within 5 s the cast below fails
        // instead.
        Screens.idleUntil(() -> iv.getDrawable() instanceof BitmapDrawable, 5000);
        android.graphics.Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        // Alpha is masked off so the result compares directly with a 0xRRGGBB constant.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xFFFFFF;
    }

    /** The address Glide was asked to load into the view. */
    private static Object glideModel(String id) {
        // The view's tag holds the Glide request, and its private model field is the address it
        // was given.
        return ReflectionHelpers.getField(Screens.find(id).getTag(), "model");
    }

    @Test
    public void profileFillsHeader() throws Exception {
        signIn("13800000001");
        openMyTab("小林");
        // Dynamic, goods, following, fans and likes counts joined with spaces in header order.
        assertEquals("7 3 5 12 34", text("tv_dongtai_num") + " " + text("tv_goods_num") + " " + text("tv_guanzhu_num")
                + " " + text("tv_fans_num") + " " + text("tv_zan_num"));
        assertEquals("邻零号: 10001", text("tv_ll_num"));
        assertEquals("现金奖励等你来领", text("tv_task_tips"));
        assertEquals("上海", text("tv_address2"));
        assertEquals("https://img.example/ageSex/male/1-28.png", glideModel("tv_age"));
        assertEquals("https://img.example/ageSex/areaId/local.png", glideModel("tv_address"));
        assertEquals(0x2E8B57, centre("my_pro_iv")); // role "2": mu
        assertEquals(0x4A90D9, centre("iv_user")); // the avatar from the server

        // leaving while the resume's reload is on its way
        main.pause().resume().pause().stop().destroy();
        // Pause and resume start a reload and the activity is destroyed at once; the looper then
        // runs 1 s so the reply lands after the destroy.
        Screens.runFor(1000);
    }

    @Test
    public void otherUserShowsTasksFemaleNonLocalAndNoCity() throws Exception {
        signIn("13800000002");
        openMyTab("阿芳");
        assertEquals("有2个未领取", text("tv_task_tips"));
        // This user's header has no tv_address2 view at all.
        assertEquals(null, Screens.find("tv_address2"));
        assertEquals("https://img.example/ageSex/female/2-25.png", glideModel("tv_age"));
        assertEquals("https://img.example/ageSex/areaId/noLocal.png", glideModel("tv_address"));
        assertEquals(0xD93025, centre("my_pro_iv")); // role "4": huo
    }

    @Test
    public void notSignedInIsToastedAndHeaderStaysEmpty() throws Exception {
        // Without sign-in the header name is not waited for; the tab toasts, leaves the name empty
        // and the fans count at 0.
        openMyTab(null);
        assertTrue(Screens.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("", text("tv_user_name"));
        assertEquals("0", text("tv_fans_num"));
    }

    @Test
    public void refusalOnResumeKeepsTheHeader() throws Exception {
        signIn("13800000001");
        openMyTab("小林");
        // Removing user 10001 from the server data makes the resume's reload fail; after the toast
        // the header keeps the name and fans count it had.
        server.data.getJSONObject("users").remove("10001");
        main.pause().resume();
        assertTrue(Screens.idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("小林", text("tv_user_name"));
        assertEquals("12", text("tv_fans_num"));
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        signIn("13800000001");
        openMyTab("小林");
        // Expected extras in extras() form: keys sorted, key=value pairs joined by commas.
        String p1 = "nowPage=1,userId=10001", p2 = "nowPage=2,userId=10001", other = "otherUserId=10001";
        // Each entry: view id name, its text as words() reads it, the activity the tap must start,
        // and the expected extras.
        Object[][] tiles = {
                {"tv_dongtai", "动态", OtherPerInfoActivity.class, p1}, {"tv_dongtai_num", "7", OtherPerInfoActivity.class, p1},
                {"iv_enter", "", OtherPerInfoActivity.class, p1}, {"tv_goods", "商品", OtherPerInfoActivity.class, p2},
                {"tv_goods_num", "3", OtherPerInfoActivity.class, p2}, {"tv_guanzhu", "关注", FollowListActivity.class, other},
                {"tv_guanzhu_num", "5", FollowListActivity.class, other}, {"tv_fans", "粉丝", FanListActivity.class, other},
                {"tv_fans_num", "12", FanListActivity.class, other}, {"tv_zan", "获赞", ZanListActivity.class, other},
                {"tv_zan_num", "34", ZanListActivity.class, other}, {"ll_yue", "余额", WalletActivity.class, ""},
                {"ll_bill", "账单", ZhangDanActivity.class, ""}, {"ll_cart", "购物车", ShopCarActivity.class, ""},
                {"ll_houdong", "活动", ActiveListActivity.class, ""}, {"iv_setting", "", SettingActivity.class, ""},
                {"ll_set", "设置", SettingActivity.class, ""}, {"ll_wallet", "我的收藏", MyCollectActivity.class, ""},
                {"ll_coin", "金币", MyGoldActivity.class, ""}, {"ll_kaquan", "卡券", MyCouponActivity.class, ""},
                {"ll_goods_manager", "商品管理", GoodManageActivity.class, ""}, {"ll_sale_manager", "销售管理", SaleMangeActivity.class, ""},
                {"ll_buy_manager", "购买管理", BuyMangeActivity.class, ""}, {"ll_task", "任务现金奖励等你来领", TaskCenterActivity.class, ""},
                {"ll_help", "帮助", WebViewActivity.class, "title=帮助中心,url=http://web.example/HelpCenter"},
        };
        for (Object[] tile : tiles) {
            View v = Screens.find((String) tile[0]);
            assertEquals(tile[1], words(v));
            shadowOf(Looper.getMainLooper()).idle(); // the binder's click debounce
            v.performClick();
            // The intent this tap started; a null here fails at the class check below.
            Intent started = nextStarted();
            assertEquals(((Class<?>) tile[2]).getName(), started.getComponent().getClassName());
            assertEquals(tile[3], extras(started.getExtras()));
        }
    }

    /**
     * A TextView gives its text, a ViewGroup the texts of all views under it joined in child
     * order, any other view an empty string; so iv_setting gives "" and ll_task joins its two
     * texts.
     */
    private static String words(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(words(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    private static String extras(Bundle b) {
        // A null bundle gives an empty string; keys are sorted so the order is fixed, as in
        // nowPage=1,userId=10001.
        TreeSet<String> keys = new TreeSet<>(b == null ? new TreeSet<>() : b.keySet());
        StringBuilder s = new StringBuilder();
        for (String k : keys) {
            s.append(s.length() == 0 ? "" : ",").append(k).append('=').append(b.get(k));
        }
        return s.toString();
    }
}
