package com.belnetec.betterman.launch;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.belnetec.betterman.AppTestBase;
import com.belnetec.betterman.R;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.common.launch.LaunchActivity;
import com.belnetec.betterman.main.entrance.EntranceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    @Test
    public void freshInstallGetsTokenAndEndsOnEntrance() {
        LaunchActivity launch = start(LaunchActivity.class, new Intent());
        EntranceActivity entrance = next(EntranceActivity.class);
        assertTrue(launch.isFinishing());
        assertTrue(server.tokens.containsKey(UserShared.with().getToken()));
        assertTrue(texts(entrance.getWindow().getDecorView()).contains("验证码登录"));
    }

    @Test
    public void newerVersionShowsUpdateDialogWhoseButtonsAct() {
        server.publishVersion(2, "1.1.0", "修复了一些问题", "http://download.example/app.apk", false);
        LaunchActivity launch = start(LaunchActivity.class, new Intent());
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil("update dialog", () -> (dialog[0] = (DialogFragment) launch.getSupportFragmentManager().findFragmentByTag("update")) != null);
        assertTrue(texts(dialog[0].getView()).contains("修复了一些问题"));
        assertFalse(UserShared.with().getToken().length() > 0);

        dialog[0].getView().findViewById(R.id.rtv_update).performClick();
        Intent download = shadowOf(app()).getNextStartedActivity();
        assertEquals("http://download.example/app.apk", download.getDataString());
        next(EntranceActivity.class);
    }
}
