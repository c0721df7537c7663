package com.garvorix.sixian.fragment;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garvorix.sixian.R;
import com.garvorix.sixian.ServerTest;
import com.garvorix.sixian.activity.common.MainActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import run.Screens;

/**
 * The 消息 tab as a user reaches it, MainActivity's second tab, each test in a new chat session, on a
 * screen tall enough for every row.
 */
@Config(qualifiers = "w360dp-h1000dp")
public abstract class MsgTabTest extends ServerTest {
    protected ActivityController<MainActivity> main;

    @Before
    public void newChatSession() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    protected MsgOutFragment openTab() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(R.id.tab_msg);
        Screens.runFor(100);
        return (MsgOutFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_fl);
    }

    protected void tap(int id) {
        main.get().findViewById(id).performClick();
    }

    /** Waits past the 通知 page's second load, 2 s (looper time) after the first, and its reply. */
    protected static void afterSecondLoad() throws InterruptedException {
        long start = SystemClock.uptimeMillis();
        Screens.idleUntil(() -> SystemClock.uptimeMillis() > start + 2500, 20000);
        Screens.runFor(500);
    }

    /** Waits for the list to hold that many rows. */
    protected static boolean rows(String list, int count) throws InterruptedException {
        return Screens.idleUntil(() -> Screens.find(list) != null
                && ((RecyclerView) Screens.find(list)).getAdapter().getItemCount() == count, 5000);
    }

    protected static View row(String list, int position) {
        return ((RecyclerView) Screens.find(list)).getLayoutManager().findViewByPosition(position);
    }

    /** The text of the view, "" when it is not shown. */
    protected static String text(String list, int position, int id) {
        TextView tv = row(list, position).findViewById(id);
        return tv.isShown() ? tv.getText().toString() : "";
    }

    /** The server's counts of likes, comments and fans of user 10001. */
    protected JSONObject counts() {
        return server.data.getJSONObject("msgCounts").getJSONObject("10001");
    }
}
