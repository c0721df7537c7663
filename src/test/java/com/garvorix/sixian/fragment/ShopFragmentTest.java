/*
 * Exercises the 商圈 tab of MainActivity: each test opens the activity, waits in open() until the
 * business-circle list has at least ten rows, the cash-back list is not empty and the stall button
 * has a background, then reads or taps views. Tests change server.data before or during a run to
 * steer what the tab loads, and post RefresVo or call the pull-to-refresh listener to make it
 * reload. Taps are followed by started(), which polls nextStarted for the next intent and checks
 * its target class, and often by show(), which builds that activity and waits for a given text.
 * close() tears down whatever activity a test left open.
 */
package com.garvorix.sixian.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvorix.sixian.BaseApplication;
import com.garvorix.sixian.R;
import com.garvorix.sixian.ServerTest;
import com.garvorix.sixian.activity.common.LoginActivity;
import com.garvorix.sixian.activity.common.MainActivity;
import com.garvorix.sixian.activity.home.person.ChatGroupActivity;
import com.garvorix.sixian.activity.home.person.ShopCarActivity;
import com.garvorix.sixian.activity.home.shop.ChuTSaleGoodListActivity;
import com.garvorix.sixian.activity.home.shop.GuidWebActivity;
import com.garvorix.sixian.activity.home.shop.ShopTradDtlActivity;
import com.garvorix.sixian.activity.home.shop.TanweiDtlActivity;
import com.garvorix.sixian.activity.returncash.PersonBillsActivity;
import com.garvorix.sixian.activity.returncash.ReturnCashListActivity;
import com.garvorix.sixian.activity.returncash.bean.UserCashBackList;
import com.garvorix.sixian.model.RefresVo;
import com.garvorix.sixian.model.response.ShopHeadVo;
import com.garvorix.sixian.model.response.ShopListVo;
import com.garvorix.sixian.model.response.TradVo;
import com.garvorix.sixian.utils.Constants;
import com.linling.mylibrary.utils.SPUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import run.Screens;

/** The 商圈 tab as MainActivity shows it, against the server stand-in. */
public class ShopFragmentTest extends ServerTest {
    /**
     * Set by open() or directly by a test; tests that destroy the activity themselves set it back
     * to null so close() skips it.
     */
    private ActivityController<MainActivity> main;

    private MainActivity open() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // All three conditions must hold within 8 s; ten rows is the first page of circles, which
        // the paging test relies on.
        assertTrue(Screens.idleUntil(() -> rv(R.id.shop_rv).getAdapter().getItemCount() >= 10
                && rv(R.id.rv_return_money).getAdapter().getItemCount() > 0 && main.get().findViewById(R.id.baitan_iv).getBackground() != null, 8000));
        return main.get();
    }

    @After
    public void close() {
        // Skipped when main is null, either because the test never opened the activity or because
        // it already destroyed it.
        if (main != null) main.pause().stop().destroy();
    }

    private RecyclerView rv(int id) {
        return main.get().findViewById(id);
    }

    /**
     * Returns the item view when it is itself the wanted view, else searches inside it; a position
     * with no bound holder gives a null holder and a NullPointerException, so callers wait or
     * scroll first.
     */
    private View row(int rvId, int pos, int viewId) {
        View item = rv(rvId).findViewHolderForAdapterPosition(pos).itemView;
        return item.getId() == viewId ? item : item.findViewById(viewId);
    }

    private String text(int rvId, int pos, int viewId) {
        return ((TextView) row(rvId, pos, viewId)).getText().toString();
    }

    private void tap(int id) {
        main.get().findViewById(id).performClick();
    }

    /**
     * The resource id the background drawable was created from, read through the Robolectric
     * shadow, so images are compared by id rather than by pixels.
     */
    private int bg(int id) {
        return shadowOf(main.get().findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * The one-element array lets the lambda keep the polled intent; if none comes within 5 s
     * got[0] stays null and the next line throws.
     */
    private static Intent started(Class<?> cls) throws InterruptedException {
        Intent[] got = new Intent[1];
        Screens.idleUntil(() -> (got[0] = nextStarted()) != null, 5000);
        assertEquals(cls.getName(), got[0].getComponent().getClassName());
        return got[0];
    }

    /** Opens the started screen as the app would, once it shows the text. */
    private static Activity show(Intent intent, String text) throws Exception {
        // The activity class is loaded by the intent's component name, so any started screen can
        // be opened from its own intent.
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        assertTrue(Screens.idleUntil(() -> Screens.texts().contains(text), 5000));
        return a;
    }

    /**
     * Stall i in the server data; tests set its isOnline string to "0" or "1" to take the stall
     * off or put it on the head row.
     */
    private JSONObject stall(int i) {
        return server.data.getJSONObject("stall").getJSONArray("stalls").getJSONObject(i);
    }

    /**
     * True only when the adapter has n items and n children are laid out, so waits on it cover
     * drawing as well as data.
     */
    private boolean headShows(int n) {
        return rv(R.id.shop_head_rv).getAdapter().getItemCount() == n && rv(R.id.shop_head_rv).getChildCount() == n;
    }

    @Test
    public void stallsFillTheGridByStyleAndOpenTheirDetail() throws Exception {
        open();
        // Three stalls start online, which matches the online count text.
        assertTrue(Screens.idleUntil(() -> headShows(3), 3000));
        assertEquals("3人在线", ((TextView) main.get().findViewById(R.id.online_tv)).getText().toString());
        assertEquals("老王水果摊", text(R.id.shop_head_rv, 0, R.id.name_tv));
        // Stall 0 gets the man item background and stall 1 the woman background and its own name
        // colour, so each row's style follows its stall.
        assertEquals(R.mipmap.shop_head_man_item_bg, shadowOf(row(R.id.shop_head_rv, 0, R.id.shop_head_item_cl).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.shop_head_woman_shou_bg, shadowOf(row(R.id.shop_head_rv, 1, R.id.shou_iv).getBackground()).getCreatedFromResId());
        assertEquals(0xFFEB420C, ((TextView) row(R.id.shop_head_rv, 1, R.id.name_tv)).getCurrentTextColor());
        assertEquals(View.GONE, main.get().findViewById(R.id.tanwei_no_tv).getVisibility());
        // The avatar loads asynchronously, so it gets its own wait of up to 5 s.
        assertTrue(Screens.idleUntil(() -> ((ImageView) row(R.id.shop_head_rv, 0, R.id.head_pho_iv)).getDrawable() != null, 5000));

        row(R.id.shop_head_rv, 1, R.id.shop_head_item_cl).performClick();
        // The ShopHeadVo extra carries the tapped stall's id and owner: id 2 of user 20002.
        Intent intent = started(TanweiDtlActivity.class);
        ShopHeadVo vo = (ShopHeadVo) intent.getSerializableExtra("ShopHeadVo");
        assertEquals("20002", vo.getUserId());
        assertEquals(2, vo.getId());
        show(intent, "\"小美手工饰品\"");
    }

    @Test
    public void noStallOutShowsTheNoStallText() throws Exception {
        // All three stalls go offline before the tab loads.
        for (int i = 0; i < 3; i++) stall(i).put("isOnline", "0");
        open();
        assertTrue(Screens.idleUntil(() -> main.get().findViewById(R.id.tanwei_no_tv).isShown(), 3000));
        assertEquals(View.GONE, rv(R.id.shop_head_rv).getVisibility());
        assertEquals("0人在线", ((TextView) main.get().findViewById(R.id.online_tv)).getText().toString());
    }

    @Test
    public void myStallGoesOutWhenBoughtAndRoomThenOpensAsMine() throws Exception {
        // User 10001 owns the fourth stall (id 4), which starts offline, so the button shows
        // shop_baitan and a tap puts the stall out.
        signIn("13800000001");
        open();
        assertEquals(R.mipmap.shop_baitan, bg(R.id.baitan_iv));
        tap(R.id.baitan_iv);
        assertTrue(Screens.idleUntil(() -> "出摊成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the toast the head row grows from 3 to 4 and the button switches to
        // shop_baitan_kan, so the second tap opens the stall instead of putting it out.
        assertTrue(Screens.idleUntil(() -> headShows(4) && bg(R.id.baitan_iv) == R.mipmap.shop_baitan_kan, 5000));
        assertEquals("小林的杂货铺", text(R.id.shop_head_rv, 3, R.id.name_tv));

        tap(R.id.baitan_iv);
        Intent intent = started(TanweiDtlActivity.class);
        ShopHeadVo vo = (ShopHeadVo) intent.getSerializableExtra("ShopHeadVo");
        assertEquals(4, vo.getId());
        assertEquals("10001", vo.getUserId());
        // only the id came: the stall is found in the stall list
        show(intent, "\"小林的杂货铺\"");
    }

    @Test
    public void stallTapWithoutItsDetailAndRepliesAfterLeavingDoNothing() throws Exception {
        signIn("13800000001");
        // The URL is kept so it can be restored once the failing detail request has run.
        String url = Constants.SERVER_URL;
        Constants.SERVER_URL = "http://127.0.0.1:1"; // nothing answers: the detail fails
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.runFor(500);
        tap(R.id.baitan_iv);
        // A failed detail request starts no screen.
        assertNull(nextStarted());

        // With the URL restored, a refresh is posted and the activity destroyed at once; the 1.5 s
        // of looper time lets those replies arrive after the destroy, and the test passes as long
        // as they throw nothing.
        Constants.SERVER_URL = url;
        EventBus.getDefault().post(new RefresVo());
        main.pause().stop().destroy();
        main = null;
        Screens.runFor(1500);
    }

    @Test
    public void noStallBoughtAsksToBuyOne() throws Exception {
        // User 13800000002 has no stall, so the button opens the buy dialog.
        signIn("13800000002");
        open();
        tap(R.id.baitan_iv);
        assertTrue(Screens.idleUntil(() -> Screens.find("dialog_msg_tv") != null, 5000));
        assertEquals("参与摆摊需先购买摊位", ((TextView) Screens.find("dialog_msg_tv")).getText().toString());
        // Cancel closes the dialog and starts nothing; the second tap's confirm starts
        // ChuTSaleGoodListActivity and also closes the dialog.
        Screens.find("dialog_cancel_tv").performClick();
        assertNull(Screens.find("dialog_msg_tv"));
        assertNull(nextStarted());

        tap(R.id.baitan_iv);
        assertTrue(Screens.idleUntil(() -> Screens.find("dialog_comit_tv") != null, 5000));
        Screens.find("dialog_comit_tv").performClick();
        started(ChuTSaleGoodListActivity.class);
        assertNull(Screens.find("dialog_msg_tv"));
    }

    @Test
    public void fullStallsDisableTheButtonAndTheServerRefusesLateTaps() throws Exception {
        // With maxCount equal to the three online stalls, the tab loads full: the button is
        // disabled and shows shop_baitan_man.
        server.data.getJSONObject("stall").put("maxCount", 3);
        signIn("13800000001");
        open();
        assertFalse(main.get().findViewById(R.id.baitan_iv).isEnabled());
        assertEquals(R.mipmap.shop_baitan_man, bg(R.id.baitan_iv));

        // room when the tab loaded, full when tapped
        server.data.getJSONObject("stall").put("maxCount", 4);
        // Raising the limit to 4 and posting RefresVo re-enables the button; the limit then drops
        // back to 3 before the tap, so the tab allows the tap but the server answers with 摊位已满 and
        // the fourth stall stays offline.
        EventBus.getDefault().post(new RefresVo());
        assertTrue(Screens.idleUntil(() -> main.get().findViewById(R.id.baitan_iv).isEnabled(), 5000));
        server.data.getJSONObject("stall").put("maxCount", 3);
        tap(R.id.baitan_iv);
        assertTrue(Screens.idleUntil(() -> "摊位已满".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("0", stall(3).getString("isOnline"));
    }

    @Test
    public void businessCirclesPageToTheEndAndOpenTheirShops() throws Exception {
        open();
        RecyclerView shopRv = rv(R.id.shop_rv);
        assertEquals("南京路商圈", text(R.id.shop_rv, 0, R.id.trad_til_tv));
        assertEquals("上海市南京路", text(R.id.shop_rv, 0, R.id.trad_addr_tv));
        // data is the adapter's own list, so its size shows what has been loaded so far: 10 after
        // the first page.
        List<?> data = ((BaseQuickAdapter<?>) shopRv.getAdapter()).getData();
        assertEquals(10, data.size());
        // the last page (2 rows) keeps load-more on, so one more, empty, page is asked for
        assertTrue(Screens.idleUntil(() -> {
            // Each poll scrolls to the last row to trigger load-more; the count reaches 12 once
            // the second page's two rows are added.
            shopRv.scrollToPosition(shopRv.getAdapter().getItemCount() - 1);
            return data.size() == 12 && shopRv.getAdapter().getItemCount() == 12;
        }, 8000));
        // After the scroll the last row may not be bound yet, so this waits for its holder before
        // reading it.
        assertTrue(Screens.idleUntil(() -> shopRv.findViewHolderForAdapterPosition(11) != null, 3000));
        assertEquals("豫园商圈", text(R.id.shop_rv, 11, R.id.trad_til_tv));

        row(R.id.shop_rv, 11, R.id.shop_trad_item_cl).performClick();
        TradVo vo = (TradVo) started(ShopTradDtlActivity.class).getSerializableExtra("TradVo");
        // Row 11 is the circle with id 12, passed whole as the TradVo extra.
        assertEquals(12, vo.getId());
        assertEquals("豫园商圈", vo.getBusinessName());
    }

    @Test
    public void cashBackOffersOpenTheirBillAndTheList() throws Exception {
        open();
        assertEquals("外滩咖啡", text(R.id.rv_return_money, 0, R.id.cash_name_tv));
        assertEquals("返现10%", text(R.id.rv_return_money, 0, R.id.cash_ratio_tv));
        // The third offer's item view is tapped; the bean extra of the started intent names its
        // shop.
        rv(R.id.rv_return_money).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = started(PersonBillsActivity.class);
        assertEquals("静安寺书店", ((UserCashBackList.ListBean) intent.getSerializableExtra("bean")).getShopName());
        show(intent, "\"静安寺书店\"");
        assertTrue(Screens.texts().contains("\"返现8%\""));
        tap(R.id.tv_more);
        Activity list = show(started(ReturnCashListActivity.class), "\"静安寺书店\"");
        // The list screen's RecyclerView is taken as the first child of the activity's content
        // view.
        RecyclerView offers = (RecyclerView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, offers.getChildCount());
        offers.getChildAt(0).performClick(); // nearest the stored position first
        show(started(PersonBillsActivity.class), "\"人民广场面馆\"");
    }

    @Test
    public void locationFixIsStoredAndSentWithTheNextCashBackRequest() throws Exception {
        open();
        // Opening the tab stores the location fix in SPUtils under three linling_ keys: the
        // description, then latitude and longitude as strings.
        assertEquals("在人民广场附近", SPUtils.get(main.get(), "linling_dist", ""));
        assertEquals("31.2304", SPUtils.get(main.get(), "linling_earthLat", ""));
        assertEquals("121.4737", SPUtils.get(main.get(), "linling_earthLng", ""));
        // Before any refresh the first cash-back row shows no distance.
        assertEquals("", text(R.id.rv_return_money, 0, R.id.cash_dist_tv));

        SwipeRefreshLayout srl = main.get().findViewById(R.id.srl);
        // The refresh listener is read from the SwipeRefreshLayout's private mListener field and
        // called directly, as a pull would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(srl, "mListener").onRefresh();
        assertTrue(Screens.idleUntil(() -> text(R.id.rv_return_money, 0, R.id.cash_name_tv).equals("人民广场面馆"), 5000));
        // After the refresh the first row is a different shop and shows a distance, which follows
        // from the stored fix going out with the request.
        assertEquals("0.07km", text(R.id.rv_return_money, 0, R.id.cash_dist_tv));
        Screens.runFor(1000); // the refresh's other replies

        // destroyed: the fragment no longer listens
        main.pause().stop().destroy();
        // The stored description is cleared and the location service restarted, so an empty value
        // after 200 ms means nothing stored the new fix.
        SPUtils.put(BaseApplication.getContext(), "linling_dist", "");
        BaseApplication.getContext().locationService.start();
        Screens.runFor(200);
        assertEquals("", SPUtils.get(BaseApplication.getContext(), "linling_dist", ""));
        main = null;
    }

    @Test
    public void aFixWithoutDescriptionStoresTheAddress() throws Exception {
        // The sixian.location property gives the fix as latitude, longitude, address and an empty
        // description; finally clears it so later tests get the usual fix.
        System.setProperty("sixian.location", "31.2,121.4,上海市黄浦区人民大道,");
        try {
            open();
            assertEquals("上海市黄浦区人民大道", SPUtils.get(main.get(), "linling_dist", ""));
        } finally {
            System.clearProperty("sixian.location");
        }
    }

    @Test
    public void guideOpensTheGuidePage() throws Exception {
        open();
        tap(R.id.guide_iv);
        Intent intent = started(GuidWebActivity.class);
        assertEquals("新手引导", intent.getStringExtra("title"));
        assertEquals("https://web.example/guide", intent.getStringExtra("url"));
        assertEquals("share", intent.getStringExtra("right"));
        // The guide intent also carries a ShopListVo whose group id is the same stall channel
        // group the channel test opens.
        assertEquals("@TGS#stall0001", ((ShopListVo) intent.getSerializableExtra("zanListVo")).getGroupId());
    }

    @Test
    public void channelLogsInToChatJoinsTheStallGroupAndOpensIt() throws Exception {
        signIn("13800000001");
        // Clearing the chat manager's private loginUser field makes it look logged out, so the
        // channel tap has to log in to chat before joining the group.
        ReflectionHelpers.setField(TIMManager.getInstance(), "loginUser", "");
        open();
        tap(R.id.shop_pindao_iv);
        Intent intent = started(ChatGroupActivity.class);
        ChatInfo info = (ChatInfo) intent.getSerializableExtra("chat_info_vo");
        assertEquals("@TGS#stall0001", info.getId());
        assertEquals(TIMConversationType.Group, info.getType());
        assertTrue(intent.getBooleanExtra("isQuit", false));
        assertEquals("10001", TIMManager.getInstance().getLoginUser());
        // the group's name and its messages, oldest first
        assertEquals("摆摊频道", show(intent, "今晚夜市七点开张").getTitle().toString());
        // (?s) lets .* cross line breaks, so the check needs only the three messages in this
        // order.
        assertTrue(Screens.texts().matches("(?s).*欢迎加入摆摊频道.*\\[图片].*今晚夜市七点开张.*"));
    }

    @Test
    public void rulesPopupShowsAndCloses() throws Exception {
        open();
        tap(R.id.rule_iv);
        assertTrue(Screens.find("rule_ok_tv").isShown());
        Screens.find("rule_ok_tv").performClick();
        assertNull(Screens.find("rule_ok_tv"));
    }

    @Test
    public void cartNeedsSignIn() throws Exception {
        // Before sign-in both the cart and the channel buttons start LoginActivity; after sign-in
        // the cart opens ShopCarActivity.
        open();
        tap(R.id.shop_ib);
        started(LoginActivity.class);
        tap(R.id.shop_pindao_iv);
        started(LoginActivity.class);
        signIn("13800000001");
        tap(R.id.shop_ib);
        started(ShopCarActivity.class);
    }

    @Test
    public void eventTabAndPullReloadTheLists() throws Exception {
        open();
        // Putting the fourth stall online and posting RefresVo takes the head row from 3 stalls to
        // 4.
        stall(3).put("isOnline", "1");
        EventBus.getDefault().post(new RefresVo());
        assertTrue(Screens.idleUntil(() -> headShows(4), 5000));

        // With stall 0 offline, leaving for the message tab hides the refresh layout, and coming
        // back starts a refresh whose spinner stops once the head row is back to 3.
        stall(0).put("isOnline", "0");
        main.get().findViewById(R.id.tab_msg).performClick();
        assertFalse(main.get().findViewById(R.id.srl).isShown());
        main.get().findViewById(R.id.tab_shop).performClick();
        assertTrue(((SwipeRefreshLayout) main.get().findViewById(R.id.srl)).isRefreshing());
        assertTrue(Screens.idleUntil(() -> headShows(3), 5000));
        assertFalse(((SwipeRefreshLayout) main.get().findViewById(R.id.srl)).isRefreshing());
        Screens.runFor(1000); // the reload's other replies

        // Renaming the first circle in the server data and then pulling to refresh must show the
        // new name on row 0.
        server.data.getJSONArray("businessCircles").getJSONObject(0).put("businessName", "新南京路商圈");
        SwipeRefreshLayout srl = main.get().findViewById(R.id.srl);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(srl, "mListener").onRefresh();
        assertTrue(Screens.idleUntil(() -> text(R.id.shop_rv, 0, R.id.trad_til_tv).equals("新南京路商圈") && headShows(3), 5000));
    }

    @Test
    public void moreScrollsThePagePastItsHeader() throws Exception {
        open();
        tap(R.id.more_scroll_ib);
        // The more button scrolls the page by shpo_out_cl's height less the y64 dimension;
        // expected is checked positive so a scroll that never happened cannot match by chance.
        int expected = main.get().findViewById(R.id.shpo_out_cl).getHeight() - main.get().getResources().getDimensionPixelSize(R.dimen.y64);
        assertTrue(expected > 0);
        assertEquals(expected, main.get().findViewById(R.id.scroll).getScrollY());
    }
}
