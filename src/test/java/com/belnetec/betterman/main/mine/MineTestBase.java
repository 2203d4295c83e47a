package com.belnetec.betterman.main.mine;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.MainTestBase;
import com.luck.picture.lib.PictureSelectorActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** The signed-in user on the main screen's third tab, 我的. */
public abstract class MineTestBase extends MainTestBase {
    protected View mine;

    /** Launches the app, lets it locate the device, then opens 我的 once it shows the profile. */
    protected void openMine() {
        openMain();
        waitUntil("located", () -> "深圳市".equals(UserShared.with().getCity()));
        main.findViewById(R.id.tv_tab_3).performClick();
        mine = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        waitUntil("profile", () -> texts(mine).contains(me.name));
    }

    /** A user's pause between taps (the app drops taps that follow within 500 ms). */
    protected static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Picks the gallery's only photo and returns it to the screen that asked. */
    protected static void pickPhoto(Activity caller) {
        PictureSelectorActivity picker = next(PictureSelectorActivity.class);
        GridView grid = find(root(picker), GridView.class);
        waitUntil("the photo listed", () -> grid.getAdapter().getCount() == 1);
        grid.performItemClick(null, 0, 0);
        if (!picker.isFinishing()) click(root(picker), "Done");
        returnResult(caller, picker);
    }

    /** Taps the view whose whole text is this one. */
    protected static void tapExactly(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !text.contentEquals(((TextView) v).getText()));
        found.get(0).performClick();
        idle();
    }

    /** Types the text into the input dialog shown last and confirms it. */
    protected static void input(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Chooses an item of the list dialog shown last. */
    protected static void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }
}
