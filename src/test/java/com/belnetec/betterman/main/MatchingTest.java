/*
 * Drives the matching tab of the main screen against the test server. Each test seeds users with
 * person(), opens the main screen and waits on the card views until the expected name is on top.
 * Likes and passes go out from the card buttons, and the filter popup narrows the cards and keeps
 * its ranges. Paging, locating and error paths are checked through toasts, the error page and the
 * location manager's listeners. card, waitCard and text only read views; the rest comes from
 * MainTestBase.
 */
package com.belnetec.betterman.main;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.jaygoo.widget.RangeSeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MatchingTest extends MainTestBase {


    /**
     * Name on the card now on top; waitCard compares against it.
     */
    private String card() {
        return ((TextView) main.findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Both conditions must hold: the name somewhere in fl_main's texts and on the top card, so a
     * card still being swapped in does not count.
     */
    private void waitCard(String name) {
        waitUntil("card " + name, () -> texts(main.findViewById(R.id.fl_main)).contains(name) && name.equals(card()));
    }

    @Test
    public void cardsShowThePeopleAndRecordLikeOrPass() throws Exception {
        // The expected distances fit a fix at 22.54, 114.06: 0.005° of latitude further north is
        // about 556 m, shown as 560m, and 0.06° is about 6.7 km.
        User qiang = person("阿强", 30, 175, 65, 1, 22.545, 114.06);
        User ming = person("阿明", 45, 180, 80, 2, 22.6, 114.06);
        // 阿明 likes me before the screen opens, so my like of 阿明 below completes a match.
        post(ming, "user/match_result", "user_id", me.id, "result", "1");
        openMain();
        waitCard("阿强");
        assertEquals("30岁 / 175cm / 65kg", ((TextView) main.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("560m", ((TextView) main.findViewById(R.id.tv_distance)).getText().toString());

        // Tapping the photo opens the card user's profile, passed as the userId extra.
        main.findViewById(R.id.iv).performClick();
        assertEquals(qiang.id, next(InfoDetailActivity.class).getIntent().getStringExtra("userId"));

        // Passing takes 阿强 off the stack, leaving 阿明.
        main.findViewById(R.id.tv_pass).performClick();
        waitCard("阿明");
        assertEquals("6.7km", ((TextView) main.findViewById(R.id.tv_distance)).getText().toString());
        main.findViewById(R.id.tv_like).performClick();
        waitUntil("none left", () -> shows("暂时没有符合条件的人"));

        // the like met 阿明's: both were told; the pass and the like are kept
        main.findViewById(R.id.tv_tab_2).performClick();
        waitUntil("match notice", () -> shows("你和阿明匹配成功"));

        // asked again, those answered stay out
        openMain();
        waitUntil("none left", () -> shows("暂时没有符合条件的人"));
    }

    @Test
    public void popupFiltersTheCardsAndReopensWithTheChosenRanges() throws Exception {
        person("阿强", 30, 175, 65, 1, 22.545, 114.06);
        person("阿明", 45, 180, 80, 2, 22.6, 114.06);
        person("小周", 33, 185, 70, 2, 22.6, 114.06);
        person("小吴", 35, 165, 70, 2, 22.6, 114.06);
        person("小郑", 38, 172, 70, 2, 22.6, 114.06);
        openMain();
        waitCard("阿强");

        // Opens the filter popup, which locates the device itself, so its city label fills in only
        // after a fix.
        main.findViewById(R.id.iv_matching).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        waitUntil("located", () -> "深圳市".equals(((TextView) popup.findViewById(R.id.tv_location)).getText().toString()));
        // Before any choice the labels show lower bounds only.
        assertEquals("≥28", text(popup, R.id.tv_age));
        assertEquals("≥170 cm", text(popup, R.id.tv_height));
        ((RangeSeekBar) popup.findViewById(R.id.rsb)).setProgress(28, 40);
        // Setting a range of 28 to 40 switches the age label to the ranged form.
        assertEquals("28~40", text(popup, R.id.tv_age));
        ((CheckBox) ((FlexboxLayout) popup.findViewById(R.id.flexbox_layout)).getFlexItemAt(1)).setChecked(true);
        // The flexbox's second item was checked just above; committing applies ranges and item
        // together.
        popup.findViewById(R.id.tv_commit).performClick();
        // 小周 (33, 185) and 小郑 (38, 172) pass; 阿明 is over 40 and 小吴 under 170 cm, while 阿强 fits
        // both ranges and differs from them only in the fifth argument, so the checked item drops
        // it.
        waitCard("小周");
        main.findViewById(R.id.tv_pass).performClick();
        waitCard("小郑");

        // opened again it starts from the chosen ranges and role, and hands them on as they were
        main.findViewById(R.id.iv_matching).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("28~40", text(again, R.id.tv_age));
        assertTrue(((CheckBox) ((FlexboxLayout) again.findViewById(R.id.flexbox_layout)).getFlexItemAt(1)).isChecked());
        // Committing unchanged choices must ask with the same filter: the stack still starts at 小郑
        // and no error page appears.
        again.findViewById(R.id.tv_commit).performClick();
        waitUntil("asked again", () -> !again.isShowing());
        waitCard("小郑");
        assertFalse(shows("加载失败，点击重试"));
    }

    @Test
    public void popupClosedBeforeAFixStopsLocating() throws Exception {
        // Waits for the main screen's own fix, then clears the last known location so the popup
        // cannot reuse it and has to register for updates.
        openMain();
        waitUntil("located", () -> "深圳市".equals(me.city));
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        main.findViewById(R.id.iv_matching).performClick();
        waitUntil("locating", () -> !shadowOf(lm).getLocationUpdateListeners().isEmpty());

        // Closing the popup by back before any update arrives must unregister that listener.
        ShadowDialog.getLatestDialog().onBackPressed();
        idle();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void popupPicksACityAndSearchesUsers() throws Exception {
        User qiang = person("阿强", 30, 175, 65, 1, 22.545, 114.06);
        person("小周", 33, 185, 70, 2, 22.6, 114.06);
        openMain();
        waitCard("阿强");
        main.findViewById(R.id.iv_matching).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();

        // The city picker is a DialogFragment in the tab0 fragment's child manager under the tag
        // CityPicker.
        popup.findViewById(R.id.ll_city).performClick();
        idle();
        Fragment haonan = main.getSupportFragmentManager().findFragmentByTag("tab0");
        DialogFragment picker = (DialogFragment) haonan.getChildFragmentManager().findFragmentByTag("CityPicker");
        ListView cities = find(picker.getDialog().getWindow().getDecorView(), ListView.class);
        assertEquals("定位当前城市", cities.getAdapter().getItem(0));
        // The first item starts locating; once the fix resolves it names the located city.
        cities.performItemClick(null, 0, 0);
        waitUntil("located city", () -> "定位城市：深圳".equals(cities.getAdapter().getItem(0)));
        // The third item is a fixed city; picking it shows its name and code in a toast.
        cities.performItemClick(null, 2, 2);
        assertEquals("点击的数据：上海，101020100", ShadowToast.getTextOfLatestToast());

        popup.findViewById(R.id.ll_search_user).performClick();
        // Searching by the partial name 强 must find 阿强 and not 小周.
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.et_key)).setText("强");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("result", () -> texts(search.getWindow().getDecorView()).contains("阿强"));
        assertFalse(texts(search.getWindow().getDecorView()).contains("小周"));
        search.findViewById(R.id.iv).performClick();
        assertEquals(qiang.id, next(InfoDetailActivity.class).getIntent().getStringExtra("userId"));
    }

    @Test
    public void laterPagesFollowAndTheEndShowsEmpty() throws Exception {
        // Twelve candidates at one spot; each pass must bring up the next in creation order until
        // none are left.
        for (int i = 1; i <= 12; i++) person("人" + i, 30, 175, 65, 1, 22.6, 114.06);
        openMain();
        for (int i = 1; i <= 12; i++) {
            waitCard("人" + i);
            main.findViewById(R.id.tv_pass).performClick();
        }
        waitUntil("none left", () -> shows("暂时没有符合条件的人"));
    }

    @Test
    public void serverErrorAndNoNetworkShowTheErrorPage() throws Exception {
        person("阿强", 30, 175, 65, 1, 22.545, 114.06);
        // Without my token the server refuses my requests, which the app reports with the 请先登录
        // toast.
        server.tokens.remove(tokenOf.get(me.id));
        ShadowToast.reset();
        openMain();
        // the token comes back once both answers are in: the matches' and the main screen's
        // update_position, which would otherwise come at any later step
        waitUntil("error page", () -> shows("加载失败，点击重试") && ShadowToast.shownToastCount() == 2);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // Restoring the token and tapping the error page's retry reloads the cards.
        server.tokens.put(tokenOf.get(me.id), me.id);
        click(main.findViewById(R.id.fl_main), "加载失败，点击重试");
        waitCard("阿强");

        // With the server down the like itself fails and brings back the error page with the
        // network toast.
        server.stop();
        main.findViewById(R.id.tv_like).performClick();
        waitUntil("error page", () -> shows("加载失败，点击重试"));
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Reset so the awaited toast can only come from the retry below.
        ShadowToast.reset();
        click(main.findViewById(R.id.fl_main), "加载失败，点击重试");
        waitUntil("error page again", () -> shows("加载失败，点击重试") && "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Text of a TextView inside the dialog, found by id.
     */
    private static String text(Dialog popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }
}
