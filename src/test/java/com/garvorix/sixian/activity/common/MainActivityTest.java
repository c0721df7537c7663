/*
 * Checks MainActivity's bottom bar: exactly one tab fragment is visible at a time, the tapped tab
 * is selected, and a tab shown again fetches its data anew. The test changes AppServer's data
 * between tab switches and polls until the counts on screen reflect the change.
 */
package com.garvorix.sixian.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garvorix.sixian.R;
import com.garvorix.sixian.ServerTest;
import com.garvorix.sixian.fragment.MsgOutFragment;
import com.garvorix.sixian.fragment.ShopFragment;
import com.garvorix.sixian.fragment.home.MyFragmentNew;

import org.junit.Test;
import org.robolectric.Robolectric;

import run.Screens;

public class MainActivityTest extends ServerTest {
    private MainActivity main;

    private void tap(int tabId) throws InterruptedException {
        main.findViewById(tabId).performClick();
        // The 50 ms run lets the tab switch take effect before shown() inspects the fragments.
        Screens.runFor(50);
    }

    /** The one tab fragment on screen; the others are hidden or not added yet. */
    private Class<?> shown() {
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // Fails if a second visible fragment turns up, so the result is either the single
                // tab on screen or null.
                assertEquals(null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void bottomBarShowsOneTabAndReloadsATabShownAgain() throws Exception {
        signIn("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ShopFragment.class, shown());
        assertTrue(main.findViewById(R.id.tab_shop).isSelected());
        // The count arrives from the server after the tab appears, hence the poll; three stalls
        // are online in the starting data.
        assertTrue(Screens.idleUntil(() -> text(R.id.online_tv).equals("3人在线"), 5000));

        tap(R.id.tab_msg);
        assertEquals(MsgOutFragment.class, shown());
        assertFalse(main.findViewById(R.id.tab_shop).isSelected());
        tap(R.id.tab_my);
        assertEquals(MyFragmentNew.class, shown());
        assertTrue(Screens.idleUntil(() -> text(R.id.tv_user_name).equals("小林"), 5000));

        // 商圈 shown again reloads its stalls
        JSONObject mine = server.data.getJSONObject("stall").getJSONArray("stalls").getJSONObject(3);
        // Setting the fourth stall (index 3) online should raise the count from 3 to 4 once the 商圈
        // tab reloads.
        mine.put("isOnline", "1");
        tap(R.id.tab_shop);
        assertEquals(ShopFragment.class, shown());
        assertTrue(Screens.idleUntil(() -> text(R.id.online_tv).equals("4人在线"), 5000));

        // 消息 shown again reloads its page on screen
        server.data.getJSONObject("msgCounts").getJSONObject("10001").put("zanCount", 8);
        tap(R.id.tab_msg);
        assertEquals(MsgOutFragment.class, shown());
        // Screens.texts() lists visible text views in the form #id "text", so the message tab's
        // zan count reads 8 only after its page reloads.
        assertTrue(Screens.idleUntil(() -> Screens.texts().contains("#msg_til_count_tv \"8\""), 5000));
    }
}
