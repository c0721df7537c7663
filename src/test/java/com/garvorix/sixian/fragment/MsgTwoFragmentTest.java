package com.garvorix.sixian.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.garvorix.sixian.R;
import com.linling.mylibrary.utils.CalendarUtil;
import com.tencent.imsdk.TIMManager;

import java.util.Date;

import org.junit.Test;

import run.Screens;

public class MsgTwoFragmentTest extends MsgTabTest {
    private static final String ROWS = "msg_cont_rv";

    @Test
    public void chatConversationsShowAfterTheChatLogin() throws Exception {
        signIn("13800000001");
        MsgOutFragment out = openTab();
        // built once the chat login is done, beside the page on screen
        assertTrue(rows(ROWS, 5));
        assertEquals("10001", TIMManager.getInstance().getLoginUser());
        assertTitles();
        ((ViewGroup) Screens.find("til_tab")).getChildAt(1).performClick();
        assertEquals(1, out.dymic_vp.getCurrentItem());
        // last message, unread badge; peer "107" and the system conversation are left out
        String[][] expected = {
                {"明天一起出摊吗？", "2"}, {"[图片]", "99+"}, {"[语音]", ""}, {"[视频]", "5"}, {"[文件]", ""}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(ROWS, i, R.id.msg_con_con_tv));
            assertEquals(expected[i][1], text(ROWS, i, R.id.msg_con_count_tv));
        }
        assertTitles();
        String sent = CalendarUtil.getTimeString(new Date(1765868400 * 1000L), CalendarUtil.STR_FOMATER_DATA_TIME);
        assertEquals(CalendarUtil.friendly_time(sent), text(ROWS, 0, R.id.msg_con_time_tv));
    }

    /** The friend remark, else the nickname, else the id; a group's name. */
    private static void assertTitles() {
        String[] titles = {"芳姐", "夜市摊主群", "老周", "10004", "阿强"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(ROWS, i, R.id.msg_con_til_tv));
        }
    }
}
