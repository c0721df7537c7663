/*
 * Drives the splash screen against the AppServer that ServerTest starts for each test. With no
 * stored consent, the tests wait for the consent popup and check each way out of it (agree,
 * disagree, back) by what is written under linling_agree, which activity starts and whether the
 * splash finishes. With consent already stored, they check the direct route to MainActivity and
 * that leaving early cancels it. Other tests cover the start image from the server, the toast when
 * the server has no start page, and the static scaleImage crop.
 */
package com.garvorix.sixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.garvorix.sixian.activity.common.MainActivity;
import com.garvorix.sixian.activity.common.WebViewActivity;
import com.garvorix.sixian.activity.home.SplashActivity;
import com.linling.mylibrary.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import run.Screens;

/**
 * Native graphics mode gives real bitmap pixels, which the start-image and scaleImage tests read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest extends ServerTest {

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void firstLaunchAsksConsentThenAgreeOpensMain() throws Exception {
        SplashActivity splash = launch();
        assertTrue(Screens.idleUntil(() -> Screens.find("ib_agree") != null, 5000));
        // The window is dimmed to half alpha while the popup is up; disagreeStoresZeroAndLeaves
        // checks that it returns to 1 once the popup closes.
        assertEquals(0.5f, splash.getWindow().getAttributes().alpha, 0f);

        Screens.find("ib_agree").performClick();
        // The default of 0 differs from the expected 1, so this passes only if agreeing actually
        // wrote the value.
        assertEquals(1, SPUtils.get(splash, "linling_agree", 0));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeStoresZeroAndLeaves() throws Exception {
        SplashActivity splash = launch();
        Screens.idleUntil(() -> Screens.find("ib_unagree") != null, 5000);
        Screens.find("ib_unagree").performClick();
        // The default here is 1 for the same reason: only a stored 0 passes.
        assertEquals(0, SPUtils.get(splash, "linling_agree", 1));
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
        assertNull(Screens.find("ib_unagree"));
        assertEquals(1f, splash.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void backOnTheConsentPopupLeaves() throws Exception {
        SplashActivity splash = launch();
        Screens.idleUntil(() -> Screens.find("ib_agree") != null, 5000);
        // The popup is the newest window, so the back key goes to the last entry of
        // Screens.windows(). Both the down and up events are sent, as a real key press would send
        // them.
        View popup = Screens.windows().get(Screens.windows().size() - 1);
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(Screens.find("ib_agree"));
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void protocolLinksOpenWebPages() throws Exception {
        launch();
        Screens.idleUntil(() -> Screens.find("private_protifit_tv") != null, 5000);
        Screens.find("private_protifit_tv").performClick();
        // nextStarted() pops the queue of started intents, so each intent is read right after its
        // own click.
        Intent privacy = nextStarted();
        Screens.find("user_protifit_tv").performClick();
        Intent terms = nextStarted();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        assertEquals("https://web.example/privacyPolicy", privacy.getStringExtra("url"));
        assertEquals("服务条款", terms.getStringExtra("title"));
        assertEquals("https://web.example/regAgree", terms.getStringExtra("url"));
    }

    @Test
    public void leavingWithinThreeSecondsOpensNothing() throws Exception {
        // Consent is stored before launch, so no popup opens and the splash takes its delayed
        // route to MainActivity.
        SPUtils.put(RuntimeEnvironment.getApplication(), "linling_agree", 1);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Running the looper for 3500 ms passes the three-second mark, so any start still queued
        // by the destroyed splash would have fired by now.
        Screens.runFor(3500);
        assertNull(nextStarted());
    }

    @Test
    public void laterLaunchGoesStraightToMain() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "linling_agree", 1);
        SplashActivity splash = launch();
        Screens.idleUntil(splash::isFinishing, 5000);
        assertNull(Screens.find("ib_agree"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void startImageFromServerBecomesBackground() throws Exception {
        SplashActivity splash = launch();
        ImageView iv = splash.findViewById(R.id.splash_iv);
        assertTrue(Screens.idleUntil(() -> iv.getBackground() instanceof BitmapDrawable, 5000));
        assertEquals(0xFFFF8A00, ((BitmapDrawable) iv.getBackground()).getBitmap().getPixel(1, 1));
    }

    @Test
    public void serverRefusalIsToasted() throws Exception {
        // Without the startPage entry the server refuses the request, and the app shows the
        // refusal as a toast.
        server.data.remove("startPage");
        launch();
        assertTrue(Screens.idleUntil(() -> "暂无启动页".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void scaleImageFitsWidthAndCropsToViewHeight() {
        SplashActivity splash = launch();
        View view = splash.findViewById(R.id.splash_iv);
        SplashActivity.scaleImage(splash, view, Bitmap.createBitmap(100, 400, Bitmap.Config.ARGB_8888));
        // The background is read only after a pre-draw pass is dispatched, so the scaling has run
        // against the view's measured size.
        view.getViewTreeObserver().dispatchOnPreDraw();
        Bitmap bg = ((BitmapDrawable) view.getBackground()).getBitmap();
        int width = splash.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, bg.getWidth());
        // Example: on a 1080 px wide screen the 100x400 bitmap scales to 4320 px tall. With a 1920
        // px view, the excess of 2400 is halved to 1200 per side, leaving 1920. The halving is
        // integer division, so an odd excess leaves one extra row: a 1919 px view gives an excess
        // of 2401, halved to 1200, and a height of 1920.
        int scaled = Math.round(400f * width / 100);
        assertEquals(scaled - (scaled - view.getMeasuredHeight()) / 2 * 2, bg.getHeight());
    }
}
