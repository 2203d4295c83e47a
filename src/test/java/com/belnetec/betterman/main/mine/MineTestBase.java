package com.belnetec.betterman.main.mine;

import android.view.View;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.MainTestBase;

import java.util.ArrayList;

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

    /** Taps the view whose whole text is this one. */
    protected static void tapExactly(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !text.contentEquals(((TextView) v).getText()));
        found.get(0).performClick();
        idle();
    }
}
