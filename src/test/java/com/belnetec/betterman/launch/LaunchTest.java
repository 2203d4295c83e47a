/*
 * Checks where the launch screen leads. A stored sign-in leads to the main screen, or to main with
 * a pushed activity above it. A fresh install fetches a token and opens the entrance screen, and
 * leaving during the splash starts nothing. A newer published version shows an update dialog while
 * no token is stored yet. Each test drives LaunchActivity with the base class's start, next and
 * waitUntil helpers against the local API server.
 */
package com.belnetec.betterman.launch;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.belnetec.betterman.AppTestBase;
import com.belnetec.betterman.R;
import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.common.chat.ChatUserActivity;
import com.belnetec.betterman.main.index.IndexHaoNanAppActivity;
import com.hyphenate.chat.EMClient;
import com.belnetec.betterman.main.common.launch.LaunchActivity;
import com.belnetec.betterman.main.entrance.EntranceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    /** A user who signed in on an earlier run: the stored profile and the IM session. */
    private void signedIn() throws Exception {
        // The IM account is created first so the login that follows has an account to sign into;
        // waitUntil runs the looper until the session reports logged in.
        EMClient.getInstance().createAccount("u1", "13800000001");
        EMClient.getInstance().login("u1", "13800000001", null);
        waitUntil("IM login", () -> EMClient.getInstance().isLoggedInBefore());
        // Token and profile are stored as the app keeps a signed-in user, which sends
        // LaunchActivity down the signed-in path.
        UserShared.with().updateToken("t1");
        UserShared.with().login(new UserInfo("1", "n", "", "t1", "u1", "13800000001", 0, 0));
    }

    @Test
    public void signedInWithoutExtrasEndsOnMain() throws Exception {
        signedIn();
        start(LaunchActivity.class, new Intent());
        next(IndexHaoNanAppActivity.class);
    }

    @Test
    public void pushExtrasOpenTheirActivityAboveMain() throws Exception {
        signedIn();
        // The extras name the activity class to open and carry that activity's own extra, which
        // must reach it unchanged.
        Intent push = new Intent().putExtra("_activity", ChatUserActivity.class.getName()).putExtra("userId", "2");
        start(LaunchActivity.class, push);
        // startActivities: the main screen with the pushed activity above it
        waitUntil("two activities", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent top = shadowOf(app()).getNextStartedActivity();
        Intent below = shadowOf(app()).getNextStartedActivity();
        assertEquals(ChatUserActivity.class.getName(), top.getComponent().getClassName());
        assertEquals("2", top.getStringExtra("userId"));
        assertEquals(IndexHaoNanAppActivity.class.getName(), below.getComponent().getClassName());
    }

    @Test
    public void freshInstallGetsTokenAndEndsOnEntrance() {
        LaunchActivity launch = start(LaunchActivity.class, new Intent());
        EntranceActivity entrance = next(EntranceActivity.class);
        assertTrue(launch.isFinishing());
        // The stored token must be one the server issued.
        assertTrue(server.tokens.containsKey(UserShared.with().getToken()));
        // The code-login text marks the entrance screen.
        assertTrue(texts(entrance.getWindow().getDecorView()).contains("验证码登录"));
    }

    @Test
    public void leavingDuringTheSplashDelayOpensNothing() throws Exception {
        LaunchActivity launch = start(LaunchActivity.class, new Intent());
        // Waiting for the token shows the splash delay has begun before the user leaves.
        waitUntil("token", () -> !UserShared.with().getToken().isEmpty());
        launch.onBackPressed();
        // Index 0 is this test's LaunchActivity controller, the only one started.
        started.get(0).pause().stop().destroy();
        // The sleep and idle give any delayed start a chance to fire; the queue must still be
        // empty.
        Thread.sleep(2500);
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void newerVersionShowsUpdateDialogWhoseButtonsAct() {
        // Publishes a version newer than the app's, with release notes and a download address.
        server.publishVersion(2, "1.1.0", "修复了一些问题", "http://download.example/app.apk", false);
        LaunchActivity launch = start(LaunchActivity.class, new Intent());
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil("update dialog", () -> (dialog[0] = (DialogFragment) launch.getSupportFragmentManager().findFragmentByTag("update")) != null);
        assertTrue(texts(dialog[0].getView()).contains("修复了一些问题"));
        // No token is stored while the dialog shows, so the launch flow stops at the dialog first.
        assertFalse(UserShared.with().getToken().length() > 0);

        // The update button starts a view intent for the download address, and the flow then goes
        // on to the entrance screen.
        dialog[0].getView().findViewById(R.id.rtv_update).performClick();
        Intent download = shadowOf(app()).getNextStartedActivity();
        assertEquals("http://download.example/app.apk", download.getDataString());
        next(EntranceActivity.class);
    }
}
