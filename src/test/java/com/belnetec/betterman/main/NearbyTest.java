/*
 * Checks the nearby tab: users with a position are listed nearest first with their distance, ten
 * at a time, with a footer that loads more, asks again or marks the end, and pulling refreshes
 * from the start. openNearby waits for the main screen to report its position before turning to
 * the tab, and names() reads user names straight from the adapter's data. Failures show an error
 * page whose text depends on the cause, and with location off a prompt appears that opens the
 * location settings.
 */
package com.belnetec.betterman.main;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.data.bean.haonan.PersonInfoExtPro;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NearbyTest extends MainTestBase {

    private RecyclerView list;

    /** Opens the main screen, waits for its position to be sent and turns to the nearby tab. */
    private void openNearby() {
        openMain();
        waitUntil("located", () -> "深圳市".equals(me.city));
        openNearbyTab();
    }

    private void openNearbyTab() {
        click(main.findViewById(R.id.magic_indicator), "附近");
        idle();
        // The nearby list lives in the fragment tagged tab0.
        list = (RecyclerView) main.getSupportFragmentManager().findFragmentByTag("tab0").getView().findViewById(R.id.recyclerView);
    }

    private List<String> names() {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        List<String> names = new ArrayList<>();
        // BaseQuickAdapter.getItem returns null past its data, so the loop stops there and the
        // footer is never read as a person.
        for (int i = 0; adapter.getItem(i) != null; i++) names.add(((PersonInfoExtPro) adapter.getItem(i)).getUser_name());
        return names;
    }

    @Test
    public void nearbyListsOthersByDistanceAndOpensOne() throws Exception {
        // Added out of order so the list must sort them: 0.001°, 0.01° and 0.06° of latitude from
        // a fix at 22.54 give about 110m, 1.1km and 6.7km.
        person("阿远", 30, 175, 65, 1, 22.6, 114.06);
        User near = person("阿近", 30, 175, 65, 1, 22.541, 114.06);
        person("阿中", 30, 175, 65, 1, 22.55, 114.06);
        person("无位置", 30, 175, 65, 1, null, null);
        openNearby();
        waitUntil("list", () -> shows("没有更多了"));
        assertEquals(List.of("阿近", "110m", "阿中", "1.1km", "阿远", "6.7km"), texts(list).subList(0, 6));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
        assertEquals(near.id, next(InfoDetailActivity.class).getIntent().getStringExtra("userId"));
    }

    @Test
    public void morePagesFollowUntilTheEndAndRefreshStartsOver() throws Exception {
        // Each person is 0.001° further away, about 111 m, so 人1 is nearest and 人25 farthest.
        for (int i = 1; i <= 25; i++) person("人" + i, 30, 175, 65, 1, 22.54 + i * 0.001, 114.06);
        openNearby();
        waitUntil("page 1", () -> names().size() == 10);
        // Each scroll to the footer fetches the next page: 20 names, then the last 5 for 25.
        for (int size : new int[]{20, 25}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitUntil("next page", () -> names().size() == size);
        }
        assertEquals("人25", names().get(24));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil("end", () -> shows("没有更多了"));

        // Placed at the device's own latitude, nearer than anyone else, so it heads the refreshed
        // list.
        person("新来的", 30, 175, 65, 1, 22.54, 114.06);
        pull(main.findViewById(R.id.refreshLayout));
        waitUntil("refreshed", () -> names().size() == 10 && "新来的".equals(names().get(0)));
    }

    @Test
    public void aLaterPageThatFailsKeepsTheListAndItsFooterAsksAgain() throws Exception {
        for (int i = 1; i <= 15; i++) person("人" + i, 30, 175, 65, 1, 22.54 + i * 0.001, 114.06);
        openNearby();
        waitUntil("page 1", () -> names().size() == 10);
        // Page 2 is asked without a valid token and fails.
        server.tokens.remove(tokenOf.get(me.id));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil("footer", () -> texts(list).contains("加载失败"));
        assertEquals(10, names().size());

        server.tokens.put(tokenOf.get(me.id), me.id);
        click(list, "加载失败");
        waitUntil("page 2", () -> names().size() == 15);
        // The retry fetches page 2 itself: 人11 follows 人10.
        assertEquals("人11", names().get(10));
    }

    @Test
    public void serverErrorAndNoNetworkShowTheErrorPage() throws Exception {
        person("阿近", 30, 175, 65, 1, 22.541, 114.06);
        openMain();
        waitUntil("located", () -> "深圳市".equals(me.city));
        // The token is dropped only after the position has been sent, so the failure hits the
        // nearby request alone; its page reads 服务器数据异常, not the retry text.
        server.tokens.remove(tokenOf.get(me.id));
        openNearbyTab();
        waitUntil("server error", () -> shows("服务器数据异常"));

        server.tokens.put(tokenOf.get(me.id), me.id);
        click(main.findViewById(R.id.fl_main), "服务器数据异常");
        waitUntil("list", () -> names().equals(List.of("阿近")));

        server.stop();
        // A refresh with the server stopped gives the network error page instead.
        pull(main.findViewById(R.id.refreshLayout));
        waitUntil("network error", () -> shows("加载失败，点击重试"));
    }

    @Test
    public void locationOffShowsThePromptAndOpensTheSettings() throws Exception {
        person("阿近", 30, 175, 65, 1, 22.541, 114.06);
        // Location is off before the screen opens, so the tab asks for it instead of listing
        // anyone.
        locationOff();
        openMain();
        openNearbyTab();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("请打开定位功能"));
        assertTrue(names().isEmpty());
        // Confirming the prompt starts the location settings screen.
        click(prompt.getWindow().getDecorView(), "确定");
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // Refreshing with location still off shows the empty text and raises the prompt again.
        pull(main.findViewById(R.id.refreshLayout));
        assertTrue(shows("请开启定位后查看身边人"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请打开定位功能"));
    }
}
