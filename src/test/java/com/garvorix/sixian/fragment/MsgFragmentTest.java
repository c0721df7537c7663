/*
 * Tests of the message tab's list of five summary rows, using helpers inherited from MsgTabTest to
 * sign in, open the tab, change the server's counts and switch tabs. They check that each row
 * shows its title, badge, preview, friendly time and icon, opens its own screen and clears its
 * badge. They also check that a refused reload only toasts, and that text, image, sound, video and
 * file chat messages reload the counts while group-system and empty messages do not. The last test
 * covers the push setting sent on resume and pause, which is sent again once a user id is back.
 */
package com.garvorix.sixian.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.garvorix.sixian.R;
import com.garvorix.sixian.activity.home.msg.CommListActivity;
import com.garvorix.sixian.activity.home.msg.FanListActivity;
import com.garvorix.sixian.activity.home.msg.SysChageListActivity;
import com.garvorix.sixian.activity.home.msg.SysMsgListActivity;
import com.garvorix.sixian.activity.home.msg.ZanListActivity;
import com.linling.mylibrary.utils.CalendarUtil;
import com.linling.mylibrary.utils.SPUtils;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMVideoElem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import run.Screens;

public class MsgFragmentTest extends MsgTabTest {
    /**
     * Entry name of the list, looked up by name through the row helpers.
     */
    private static final String ROWS = "msg_til_rv";

    private String badge(int row) {
        return text(ROWS, row, R.id.msg_til_count_tv);
    }

    @Test
    public void countsFillTheFiveRowsAndEachRowOpensItsScreen() throws Exception {
        signIn("13800000001");
        openTab();
        assertTrue(rows(ROWS, 5));
        // Per row: title, badge, preview and raw time. The time goes through
        // CalendarUtil.friendly_time so the check does not depend on today's date.
        String[][] expected = {
                {"赞", "3", "阿芳赞了你的摊位动态", "2025-12-16 19:30:00"},
                {"评论", "1", "阿芳：明天几点出摊？", "2025-12-16 20:05:00"},
                {"粉丝", "2", "阿芳", "2025-12-15 08:12:00"},
                {"系统通知", "2", "夜市摆摊节", "2025-12-15 10:00:00"},
                {"支付通知", "1", "购买摊位", "2025-12-14 18:20:00"}};
        int[] icons = {R.mipmap.ic_dainzan, R.mipmap.ic_msg_pl, R.mipmap.ic_msg_fans, R.mipmap.ic_msg_system, R.mipmap.ic_msg_pay};
        Class<?>[] screens = {ZanListActivity.class, CommListActivity.class, FanListActivity.class,
                SysMsgListActivity.class, SysChageListActivity.class};
        for (int i = 0; i < 5; i++) {
            assertEquals(expected[i][0], text(ROWS, i, R.id.msg_til_tv));
            assertEquals(expected[i][1], badge(i));
            assertEquals(expected[i][2], text(ROWS, i, R.id.msg_til_con_tv));
            assertEquals(CalendarUtil.friendly_time(expected[i][3]), text(ROWS, i, R.id.msg_til_time_tv));
            ImageView icon = row(ROWS, i).findViewById(R.id.msg_til_iv);
            // getCreatedFromResId tells which mipmap the icon was loaded from.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());

            row(ROWS, i).performClick();
            Intent started = nextStarted();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            final int position = i;
            // Opening a row's screen clears that row's badge.
            assertTrue(Screens.idleUntil(() -> badge(position).isEmpty(), 1000));
            // Only the like and fans screens get otherUserId, the signed-in IM user 10001.
            if (i == 0 || i == 2) {
                assertEquals("10001", started.getStringExtra("otherUserId"));
            }
        }
    }

    @Test
    public void refusedCountsAreToastedAndTheRowsStay() throws Exception {
        signIn("13800000001");
        openTab();
        assertTrue(rows(ROWS, 5));
        // An empty operId makes the next reload fail with the 请先登录 toast.
        SPUtils.put(main.get(), "operId", "");
        counts().put("zanCount", 6);
        // Leaving the tab and coming back triggers the reload.
        tap(R.id.tab_shop);
        tap(R.id.tab_msg);
        assertTrue(Screens.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(5, ((android.support.v7.widget.RecyclerView) Screens.find(ROWS)).getAdapter().getItemCount());
        // The old rows and badge stay; the server's new count of 6 is never shown.
        assertEquals("3", badge(0));
    }

    private static TIMMessage message(TIMElem elem) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return msg;
    }

    @Test
    public void newChatMessagesOfTheFiveKindsReloadTheCounts() throws Exception {
        signIn("13800000001");
        openTab();
        // Messages are delivered only after IM login has finished as user 10001.
        assertTrue(Screens.idleUntil(() -> "10001".equals(TIMManager.getInstance().getLoginUser()), 5000));
        afterSecondLoad();

        // The server count is raised to 20, yet the badge stays 3 because neither delivered
        // message reloads.
        counts().put("zanCount", 20);
        TIMManager.getInstance().deliver("107", "10001", message(new TIMGroupSystemElem()));
        TIMManager.getInstance().deliver("107", "10001", new TIMMessage());
        Screens.runFor(1000);
        assertEquals("3", badge(0));

        TIMTextElem text = new TIMTextElem();
        text.setText("新品上架");
        TIMElem[] kinds = {text, new TIMImageElem(), new TIMSoundElem(), new TIMVideoElem(), new TIMFileElem()};
        for (int i = 0; i < kinds.length; i++) {
            // A distinct count for each kind, 21 to 25, so every single reload is visible in the
            // badge.
            String count = String.valueOf(21 + i);
            counts().put("zanCount", count);
            TIMManager.getInstance().deliver("107", "10001", message(kinds[i]));
            assertTrue(Screens.idleUntil(() -> badge(0).equals(count), 5000));
        }
    }

    @Test
    public void aClosedTabNeitherReloadsNorHearsMessages() throws Exception {
        signIn("13800000001");
        openTab();
        assertTrue(Screens.idleUntil(() -> "10001".equals(TIMManager.getInstance().getLoginUser()), 5000));
        // The host activity is taken down before the image message arrives.
        main.pause().stop().destroy();
        TIMManager.getInstance().deliver("107", "10001", message(new TIMImageElem()));
        afterSecondLoad();
    }

    private String pushState() {
        // The push state the fake server stores for user 10001.
        return server.data.getJSONObject("pushState").getString("10001");
    }

    @Test
    public void pushSettingFollowsResumeAndPauseAndIsResentUntilStored() throws Exception {
        signIn("13800000001");
        openTab();
        // Opening and resuming the tab stores "0".
        assertTrue(Screens.idleUntil(() -> "0".equals(pushState()), 5000));

        // With no operId the pause-time update is refused with the login toast, so the stored
        // state stays "0".
        SPUtils.put(main.get(), "operId", "");
        main.pause();
        Screens.runFor(1500);
        assertEquals("0", pushState());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Putting the id back lets the update go through and store "1" with no further lifecycle
        // call.
        SPUtils.put(main.get(), "operId", "10001");
        assertTrue(Screens.idleUntil(() -> "1".equals(pushState()), 5000));
    }
}
