/*
 * Opens the shopping-cart, business-circle and guide screens directly with Robolectric and checks
 * what they render from AppServer data. Each screen's content root (a RecyclerView, or a WebView
 * for the guide) is taken from android.R.id.content. The list checks poll until the expected
 * number of rows is bound, then read text, visibility or the resource a drawable was created from.
 * The cart tests sign in first as 13800000001; the refusal test does not, and expects the 请先登录
 * toast instead.
 */
package com.garvorix.sixian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvorix.sixian.R;
import com.garvorix.sixian.ServerTest;
import com.garvorix.sixian.activity.home.person.ShopCarActivity;
import com.garvorix.sixian.activity.home.shop.GuidWebActivity;
import com.garvorix.sixian.activity.home.shop.ShopTradDtlActivity;
import com.garvorix.sixian.model.response.TradVo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import run.Screens;

/** The screens the 商圈 tab opens that show more than their title. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopScreensTest extends ServerTest {

    /**
     * Points the caller's intent at cls so the extras put on it reach the activity, then creates,
     * starts and resumes the activity.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * The first child of the content frame is the root of the layout the activity set, which here
     * is the list or web view itself.
     */
    private static View content(Activity a) {
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cartListsTheUsersRowsWithTheExpiredHeader() throws Exception {
        signIn("13800000001");
        RecyclerView rv = (RecyclerView) content(start(ShopCarActivity.class, new Intent()));
        assertTrue(Screens.idleUntil(() -> rv.getChildCount() == 2, 5000));
        View first = rv.getChildAt(0), second = rv.getChildAt(1);
        assertEquals("老王水果摊", text(first, R.id.name_tv));
        assertEquals("苹果", text(first, R.id.good_name_tv));
        assertEquals("2", text(first, R.id.num_tv));
        assertEquals("¥12.50", text(first, R.id.good_price_tv));
        assertEquals(View.GONE, first.findViewById(R.id.sx_cl).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.sx_cl).getVisibility());
        assertEquals("1件失效宝贝", text(second, R.id.clear_num_tv));
        // getCreatedFromResId tells which mipmap a background was inflated from, so the selected
        // (dymic_city_sel) and unselected (dymic_city_nor) states can be told apart without
        // comparing pixels.
        assertEquals(R.mipmap.dymic_city_sel, shadowOf(first.findViewById(R.id.good_sel_iv).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.dymic_city_nor, shadowOf(second.findViewById(R.id.user_sel_iv).getBackground()).getCreatedFromResId());
    }

    /**
     * Clicks a view in a row, lets 100 ms of queued work run, then fetches the row again, because
     * the adapter's rebind may put a different view at that position.
     */
    private static View tapRow(RecyclerView rv, int row, int id) throws InterruptedException {
        rv.getChildAt(row).findViewById(id).performClick();
        Screens.runFor(100);
        return rv.getChildAt(row);
    }

    @Test
    public void cartRowsSelectCountAndClearTheExpired() throws Exception {
        signIn("13800000001");
        RecyclerView rv = (RecyclerView) content(start(ShopCarActivity.class, new Intent()));
        assertTrue(Screens.idleUntil(() -> rv.getChildCount() == 2, 5000));
        // Quantity steps: add takes row 0 from 2 to 3 and reduce takes it back to 2, while reduce
        // on the expired row brings it to 1.
        assertEquals("3", text(tapRow(rv, 0, R.id.add_tv), R.id.num_tv));
        assertEquals("2", text(tapRow(rv, 0, R.id.reduce_tv), R.id.num_tv));
        assertEquals("1", text(tapRow(rv, 1, R.id.reduce_tv), R.id.num_tv));
        // Tapping the shop checkbox on row 1 marks that row's goods checkbox as selected;
        // unticking row 0's goods checkbox clears its shop checkbox.
        assertEquals(R.mipmap.dymic_city_sel, shadowOf(tapRow(rv, 1, R.id.user_sel_iv).findViewById(R.id.good_sel_iv).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.dymic_city_nor, shadowOf(tapRow(rv, 0, R.id.good_sel_iv).findViewById(R.id.user_sel_iv).getBackground()).getCreatedFromResId());
        // Clearing the expired goods leaves only row 0, whose expired header stays hidden.
        tapRow(rv, 1, R.id.clear_tv);
        assertEquals(1, rv.getChildCount());
        assertEquals("老王水果摊", text(rv.getChildAt(0), R.id.name_tv));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.sx_cl).getVisibility());
    }

    @Test
    public void cartRefusedWithoutSignInIsToasted() throws Exception {
        start(ShopCarActivity.class, new Intent());
        assertTrue(Screens.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void businessCircleListsItsShopsWithAFallbackImage() throws Exception {
        // The Serializable TradVo travels under the TradVo extra, and its businessName becomes the
        // screen title.
        TradVo vo = new TradVo();
        vo.setId(1);
        vo.setBusinessName("南京路商圈");
        ShopTradDtlActivity a = start(ShopTradDtlActivity.class, new Intent().putExtra("TradVo", vo));
        assertEquals("南京路商圈", a.getTitle().toString());
        RecyclerView rv = (RecyclerView) content(a);
        // Waits until both rows are bound and the second row's image has a bitmap, because that
        // image arrives after the row appears.
        assertTrue(Screens.idleUntil(() -> rv.getChildCount() == 2
                && ((ImageView) rv.getChildAt(1).findViewById(R.id.trad_iv)).getDrawable() instanceof BitmapDrawable, 5000));
        assertEquals("老字号糕点", text(rv.getChildAt(0), R.id.name_tv));
        assertEquals("021-63510002", text(rv.getChildAt(1), R.id.phone_tv));
        BitmapDrawable d = (BitmapDrawable) ((ImageView) rv.getChildAt(1).findViewById(R.id.trad_iv)).getDrawable();
        // The centre pixel identifies the fallback bitmap shown for the second shop.
        assertEquals(0xFFBDBDBD, d.getBitmap().getPixel(d.getBitmap().getWidth() / 2, d.getBitmap().getHeight() / 2));
    }

    @Test
    public void guidePageLoadsItsUrlUnderItsTitle() {
        GuidWebActivity a = start(GuidWebActivity.class, new Intent().putExtra("title", "新手引导")
                .putExtra("url", "https://web.example/guide").putExtra("right", "share"));
        assertEquals("新手引导", a.getTitle().toString());
        // getLastLoadedUrl confirms that the url extra was loaded; the right extra is passed but
        // not checked here.
        assertEquals("https://web.example/guide", shadowOf((WebView) content(a)).getLastLoadedUrl());
    }
}
