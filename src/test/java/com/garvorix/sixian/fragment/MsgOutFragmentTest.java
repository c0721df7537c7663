/*
 * Tests of the outer message tab, which holds the 通知 and 消息 pages in a ViewPager under a tab
 * strip. They check the tab labels, switching pages by tab, that a short drag keeps the current
 * page, and that going back to 通知 or showing the tab again reloads its counts. When system
 * notifications are off, showing the tab opens a dialog whose cancel button starts nothing and
 * whose confirm button opens the app's notification settings. The set button opens the
 * notification settings screen.
 */
package com.garvorix.sixian.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvorix.sixian.R;
import com.garvorix.sixian.activity.home.person.NotifySetActivity;

import org.junit.Test;

import run.Screens;

public class MsgOutFragmentTest extends MsgTabTest {

    @Test
    public void tabsShowTheirPagesAndTheCurrentPageReloads() throws Exception {
        signIn("13800000001");
        MsgOutFragment out = openTab();
        assertTrue(rows("msg_til_rv", 5));
        afterSecondLoad();
        ViewGroup tabs = (ViewGroup) Screens.find("til_tab");
        assertEquals("通知", ((TextView) tabs.getChildAt(0)).getText());
        assertEquals("消息", ((TextView) tabs.getChildAt(1)).getText());

        tabs.getChildAt(1).performClick();
        assertEquals(1, out.dymic_vp.getCurrentItem());
        // a short drag back toward 通知 is let go and stays on 消息
        out.dymic_vp.beginFakeDrag();
        out.dymic_vp.fakeDragBy(40);
        assertEquals(1, out.dymic_vp.getCurrentItem());
        out.dymic_vp.endFakeDrag();
        Screens.runFor(500);
        assertEquals(1, out.dymic_vp.getCurrentItem());
        // The server count changes before switching back, so the reload shows as "7".
        counts().put("zanCount", 7);
        tabs.getChildAt(0).performClick();
        assertEquals(0, out.dymic_vp.getCurrentItem());
        assertTrue(Screens.idleUntil(() -> text("msg_til_rv", 0, R.id.msg_til_count_tv).equals("7"), 5000));

        // hiding and showing the tab reaches the page on screen
        counts().put("zanCount", 9);
        // Leaving for the shop tab and returning hides and shows the message tab.
        tap(R.id.tab_shop);
        tap(R.id.tab_msg);
        assertTrue(Screens.idleUntil(() -> text("msg_til_rv", 0, R.id.msg_til_count_tv).equals("9"), 5000));
        assertNull(Screens.find("dialog_msg_tv")); // notifications are on
    }

    @Test
    public void notificationsOffAskToOpenTheirSettings() throws Exception {
        openTab();
        // The NotificationManager shadow turns notifications off, so the next show of the tab
        // opens the dialog.
        shadowOf(main.get().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        tap(R.id.tab_shop);
        tap(R.id.tab_msg);
        assertEquals("接收通知需要打开系统通知栏", ((TextView) Screens.find("dialog_msg_tv")).getText());
        assertEquals("暂不设置", ((TextView) Screens.find("dialog_cancel_tv")).getText());
        Screens.find("dialog_cancel_tv").performClick();
        assertNull(Screens.find("dialog_msg_tv"));
        // Cancel closes the dialog and starts no activity.
        assertNull(nextStarted());

        // The dialog comes back on the next show, this time to test its confirm button.
        tap(R.id.tab_shop);
        tap(R.id.tab_msg);
        assertEquals("继续设置", ((TextView) Screens.find("dialog_comit_tv")).getText());
        Screens.find("dialog_comit_tv").performClick();
        assertNull(Screens.find("dialog_msg_tv"));
        Intent settings = nextStarted();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        // The settings intent names this app through the app_package extra.
        assertEquals(main.get().getPackageName(), settings.getStringExtra("app_package"));
    }

    @Test
    public void setOpensNotificationSettingsScreen() throws Exception {
        openTab();
        Screens.find("set_ib").performClick();
        Screens.runFor(50); // lets the click debouncer take taps again
        assertEquals(NotifySetActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
