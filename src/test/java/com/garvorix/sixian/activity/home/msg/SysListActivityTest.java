/*
 * Opens the system notice list and the payment notice list against AppServer, and reads each row
 * through the list's layout manager. open() waits until the expected row count is bound, view()
 * and text() look up one view of a row, and assertOpensNotice checks the WebViewActivity intent
 * that a tap starts. A third test opens the notice list without signing in and expects the 请先登录
 * toast.
 */
package com.garvorix.sixian.activity.home.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvorix.sixian.R;
import com.garvorix.sixian.ServerTest;
import com.garvorix.sixian.activity.common.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import run.Screens;

public class SysListActivityTest extends ServerTest {
    private RecyclerView list;

    private void open(Class<? extends Activity> screen, int rows) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // With rows set to 0, the condition can already hold at the start, so the refusal test
        // does its own wait for the toast.
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == rows, 5000));
    }

    private View view(int row, int id) {
        // findViewByPosition returns null for a row that is not laid out, so callers ask only for
        // rows within the expected count.
        return list.getLayoutManager().findViewByPosition(row).findViewById(id);
    }

    private String text(int row, int id) {
        // A hidden text view reads as "", so one assertion covers both the view's visibility and
        // its text.
        return view(row, id).getVisibility() == View.VISIBLE ? ((TextView) view(row, id)).getText().toString() : "";
    }

    private void assertOpensNotice(View tapped, String url, String title) {
        tapped.performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        assertEquals(title, web.getStringExtra("title"));
    }

    @Test
    public void noticesShowTextOrImageWithDetailsAndOpenTheirPage() throws Exception {
        signIn("13800000001");
        open(SysMsgListActivity.class, 2);
        // type "2": image and 详情
        assertEquals(View.GONE, view(0, R.id.con_tv).getVisibility());
        assertEquals(View.VISIBLE, view(0, R.id.iv_sys).getVisibility());
        assertEquals("详情", text(0, R.id.tv_xq));
        assertEquals("2025-12-15 10:00:00", text(0, R.id.time_tv));
        // Both the image and the 详情 label open the same notice page, with the notice's title.
        assertOpensNotice(view(0, R.id.iv_sys), "https://web.example/notice/2", "夜市摆摊节");
        assertOpensNotice(view(0, R.id.tv_xq), "https://web.example/notice/2", "夜市摆摊节");
        // type "1": its text
        assertEquals("摊位费本周起可用金币抵扣。", text(1, R.id.con_tv));
        assertEquals(View.GONE, view(1, R.id.iv_sys).getVisibility());
        assertEquals("", text(1, R.id.tv_xq));
        // the sender is the logo, and the notice's image loads
        assertTrue(Screens.idleUntil(() -> ((ImageView) view(1, R.id.fan_dtl_photo_iv)).getDrawable() != null
                && ((ImageView) view(0, R.id.iv_sys)).getDrawable() != null, 5000));
    }

    @Test
    public void paymentNoticesShowTheMoneyRecords() throws Exception {
        signIn("13800000001");
        open(SysChageListActivity.class, 2);
        assertEquals("购买摊位", text(0, R.id.til_tv));
        assertEquals("2025-12-14 18:20:00", text(0, R.id.time_tv));
        // Amounts are shown with a ¥ sign and two decimals.
        assertEquals("¥30.00", text(0, R.id.val_tv));
        assertEquals("余额充值", text(1, R.id.til_tv));
        assertEquals("¥100.00", text(1, R.id.val_tv));
    }

    @Test
    public void refusedListIsToasted() throws Exception {
        open(SysMsgListActivity.class, 0);
        assertTrue(Screens.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }
}
