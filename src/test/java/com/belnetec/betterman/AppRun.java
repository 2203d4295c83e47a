/*
 * Walks the app screen by screen from its launcher. It starts each activity the previous screen
 * launched and prints its visible texts and any dialog newly showing. The walk stops when a screen
 * starts nothing within six seconds of wall time. Each wait step lets 50 ms of app time pass on
 * the main looper, so timers and server answers can arrive.
 */
package com.belnetec.betterman;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.belnetec.betterman.main.common.launch.LaunchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher activity against the API stand-in and prints each screen it
 * reaches with its visible texts (README: "Run the app"). Not part of the test run.
 */
public class AppRun extends AppTestBase {

    @Test
    public void run() throws Exception {
        // Dialogs already printed, so each appears once across the whole walk.
        java.util.Set<Dialog> seen = new java.util.HashSet<>();
        Activity screen = start(LaunchActivity.class, new Intent(Intent.ACTION_MAIN));
        while (screen != null) {
            print(screen);
            Intent[] started = new Intent[1];
            long end = System.currentTimeMillis() + 6000;
            while (started[0] == null && System.currentTimeMillis() < end) {
                idle();
                // Only one started intent is popped per screen; any others stay queued and are
                // taken on the following screens.
                started[0] = shadowOf(app()).getNextStartedActivity();
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && seen.add(d)) System.out.println("   [dialog] " + texts(d.getWindow().getDecorView()));
                }
                Thread.sleep(10);
            }
            // A timeout or an intent without an explicit component, such as a view intent, ends
            // the walk; asSubclass throws if the named class is not an Activity.
            screen = started[0] == null || started[0].getComponent() == null ? null
                    : start(Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
    }
}
