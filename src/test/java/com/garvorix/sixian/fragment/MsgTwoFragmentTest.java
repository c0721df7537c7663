/*
 * Drives the message tab's conversation list through MsgTabTest's helpers: each test signs a user
 * in, opens the tab, waits for the list named ROWS to reach a given row count, then reads row
 * texts or taps rows and their swipe-menu buttons. The first test checks titles, previews, unread
 * badges and one row's friendly time, before and after switching the tab's pager. The second
 * follows row taps to the intents they start and opens the chat screen from one of them. The third
 * mutes, blacklists and deletes rows, and confirms that the removals are still there after leaving
 * the tab and coming back.
 */
package com.garvorix.sixian.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.garvorix.sixian.R;
import com.garvorix.sixian.activity.home.msg.SysChageListActivity;
import com.garvorix.sixian.activity.home.msg.SysMsgListActivity;
import com.garvorix.sixian.activity.home.person.ChatGroupActivity;
import com.linling.mylibrary.utils.CalendarUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

import run.Screens;

public class MsgTwoFragmentTest extends MsgTabTest {
    /**
     * Id name of the conversation RecyclerView, which the helpers look up by name through
     * Screens.find.
     */
    private static final String ROWS = "msg_cont_rv";

    @Test
    public void noticeRowsThenChatConversationsShowAfterTheChatLogin() throws Exception {
        signIn("13800000001");
        MsgOutFragment out = openTab();
        // built once the chat login is done, beside the page on screen
        assertTrue(rows(ROWS, 8));
        // MsgTabTest logs the chat manager out before each test, so user 10001 being logged in
        // here shows the tab did the chat login itself.
        assertEquals("10001", TIMManager.getInstance().getLoginUser());
        assertTitles();
        ((ViewGroup) Screens.find("til_tab")).getChildAt(1).performClick();
        // Tapping the second header of til_tab moves the pager to index 1.
        assertEquals(1, out.dymic_vp.getCurrentItem());
        // the notices' latest title and unread count, then each chat's last message and unread badge;
        // peer "107" and the system conversation are left out
        String[][] expected = {{"夜市摆摊节", "2"}, {"购买摊位", "1"},
                {"明天一起出摊吗？", "2"}, {"[图片]", "99+"}, {"[语音]", ""}, {"[视频]", "5"}, {"[文件]", ""}};
        // Row i's preview and badge are compared; text() returns an empty string for a hidden
        // view, so an expected "" means no badge is shown, as for the voice and file chats.
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(ROWS, i, R.id.msg_con_con_tv));
            assertEquals(expected[i][1], text(ROWS, i, R.id.msg_con_count_tv));
        }
        // The titles are checked again after the pager switch to show it leaves the rows as they
        // were.
        assertTitles();
        // The third row's expected time: the message time in seconds is scaled to milliseconds,
        // formatted with the app's date-time pattern and passed through friendly_time, so the text
        // follows whatever the current clock makes of it.
        String sent = CalendarUtil.getTimeString(new Date(1765868400 * 1000L), CalendarUtil.STR_FOMATER_DATA_TIME);
        assertEquals(CalendarUtil.friendly_time(sent), text(ROWS, 2, R.id.msg_con_time_tv));
    }

    /** The notices; a chat's friend remark, else the nickname, else the id; a group's name. */
    private static void assertTitles() {
        // Eight titles for the eight rows waited for: two notice rows first, then the
        // conversations in list order.
        String[] titles = {"系统通知", "支付通知", "芳姐", "夜市摊主群", "老周", "10004", "阿强", "摆摊频道"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(ROWS, i, R.id.msg_con_til_tv));
        }
    }

    /**
     * Taps the row's msg_con_cl view rather than the row itself and returns the intent that tap
     * started, or null if none.
     */
    private static Intent tapRow(int position) {
        row(ROWS, position).findViewById(R.id.msg_con_cl).performClick();
        return nextStarted();
    }

    @Test
    public void rowsOpenTheirNoticeListOrTheChat() throws Exception {
        signIn("13800000001");
        openTab();
        assertTrue(rows(ROWS, 8));
        assertEquals(SysMsgListActivity.class.getName(), tapRow(0).getComponent().getClassName());
        assertEquals(SysChageListActivity.class.getName(), tapRow(1).getComponent().getClassName());
        // The third row is the chat with 10002; its intent carries a ChatInfo under chat_info_vo,
        // typed C2C.
        Intent chat = tapRow(2);
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chat_info_vo");
        assertEquals("10002", info.getId());
        assertEquals(TIMConversationType.C2C, info.getType());
        // the chat, under the friend remark
        Activity a = Robolectric.buildActivity(ChatGroupActivity.class, chat).setup().get();
        // The chat's messages arrive asynchronously, so this waits up to 3 s for the last message
        // to appear in Screens.texts() before the title is read.
        assertTrue(Screens.idleUntil(() -> Screens.texts().contains("\"明天一起出摊吗？\""), 3000));
        assertEquals("芳姐", a.getTitle().toString());
    }

    /**
     * Runs the looper 100 ms after the tap so the list has updated before the next check.
     */
    private static void tapMenu(int position, int id) throws InterruptedException {
        row(ROWS, position).findViewById(id).performClick();
        Screens.runFor(100);
    }

    @Test
    public void swipeButtonsMuteBlacklistOrDeleteAChatForGood() throws Exception {
        // User 13800000002 has five rows, so the positions below refer to that list, not the first
        // user's.
        signIn("13800000002");
        openTab();
        assertTrue(rows(ROWS, 5));
        ViewGroup menu = row(ROWS, 4).findViewById(R.id.sml_item);
        // The swipe menu is scrolled open by 200 px; the mute tap must close it again, which the
        // zero scroll checks.
        menu.scrollTo(200, 0);
        tapMenu(4, R.id.iv_miandarao);
        assertEquals(0, menu.getScrollX());
        // Blacklisting row 2 takes the list from 5 rows to 4, and deleting the new row 2 takes it
        // to 3.
        tapMenu(2, R.id.iv_lahei);
        assertTrue(rows(ROWS, 4));
        tapMenu(2, R.id.iv_del);
        assertTrue(rows(ROWS, 3));
        // the page shows the chat service's state again
        ((ViewGroup) Screens.find("til_tab")).getChildAt(1).performClick();
        // Going to the shop tab and back rebuilds the list; 3 rows with 摆摊频道 at row 2 show the
        // blacklist and delete were kept.
        tap(R.id.tab_shop);
        tap(R.id.tab_msg);
        Screens.runFor(500);
        assertEquals(3, ((android.support.v7.widget.RecyclerView) Screens.find(ROWS)).getAdapter().getItemCount());
        assertEquals("摆摊频道", text(ROWS, 2, R.id.msg_con_til_tv));
    }
}
