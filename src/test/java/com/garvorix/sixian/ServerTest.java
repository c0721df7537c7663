package com.garvorix.sixian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garvorix.sixian.activity.common.LoginActivity;
import com.garvorix.sixian.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import run.Screens;
import server.AppServer;

/** Tests against the server stand-in, started afresh on this machine for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        Constants.SERVER_URL = server.url();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Signs in as the user with this phone number through LoginActivity, as a user would. */
    protected static void signIn(String phone) throws InterruptedException {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        login.findViewById(R.id.login_btn).performClick();
        Screens.idleUntil(login::isFinishing, 5000);
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
