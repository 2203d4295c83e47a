/*
 * Checks the messages tab: notices of mutual matches are listed newest first, ten at a time, with
 * a footer that loads more, asks again after a failure or marks the end, and pulling refreshes
 * from the start. matched() has both users like each other through the server, openMessages()
 * opens the tab and keeps its RecyclerView in list, and rows() counts its items without the
 * footer.
 */
package com.belnetec.betterman.main;

import android.support.v7.widget.RecyclerView;

import com.belnetec.betterman.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessagesTest extends MainTestBase {

    private RecyclerView list;

    /** Both like each other: the server tells each of them. */
    private void matched(User other) throws Exception {
        post(other, "user/match_result", "user_id", me.id, "result", "1");
        post(me, "user/match_result", "user_id", other.id, "result", "1");
    }

    private void openMessages() {
        openMain();
        main.findViewById(R.id.tv_tab_2).performClick();
        // The tab opened by tv_tab_2 is the fragment tagged tab1.
        list = main.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.recyclerView);
    }

    private int rows() {
        // The adapter's last item is the footer, so ten notices give a count of 11 and rows()
        // returns 10.
        return list.getAdapter().getItemCount() - 1;
    }

    @Test
    public void messagesTabListsTheNotifications() throws Exception {
        matched(person("阿明", 45, 180, 80, 2, null, null));
        // 阿强 has no match with me, so no notice for them appears.
        person("阿强", 30, 175, 65, 1, null, null);
        openMessages();
        waitUntil("list", () -> shows("没有更多了"));
        List<String> texts = texts(list);
        assertEquals(List.of("阿明", "你和阿明匹配成功"), texts.subList(0, 2));
        // The third text is the notice's age relative to now.
        assertTrue(texts.get(2), texts.get(2).matches("刚刚|\\d+秒前"));
        // Four texts in all: name, notice, age and the footer's end text.
        assertEquals(4, texts.size());
    }

    @Test
    public void morePagesFollowUntilTheEndAndRefreshStartsOver() throws Exception {
        for (int i = 1; i <= 15; i++) matched(person("人" + i, 30, 175, 65, 1, null, null));
        openMessages();
        // Newest first, so page 1 runs from 人15 down to 人6.
        waitUntil("page 1", () -> rows() == 10 && shows("人15"));
        server.tokens.remove(tokenOf.get(me.id)); // page 2 fails first: the list stays and its footer asks again
        list.scrollToPosition(rows());
        waitUntil("footer", () -> texts(list).contains("加载失败") && rows() == 10);
        server.tokens.put(tokenOf.get(me.id), me.id);
        click(list, "加载失败");
        waitUntil("page 2", () -> rows() == 15);
        list.scrollToPosition(rows());
        // At the end the oldest notice, 人1's, shows along with the footer's end text.
        waitUntil("end", () -> shows("没有更多了") && shows("你和人1匹配成功"));

        matched(person("新来的", 30, 175, 65, 1, null, null));
        list.scrollToPosition(0);
        pull(main.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.refreshLayout));
        // Pulling drops the 15 loaded rows and starts again with ten, the new match now first.
        waitUntil("refreshed", () -> rows() == 10 && shows("你和新来的匹配成功"));
    }

    @Test
    public void serverErrorAndNoNetworkShowTheErrorPage() throws Exception {
        matched(person("阿明", 45, 180, 80, 2, null, null));
        server.tokens.remove(tokenOf.get(me.id));
        ShadowToast.reset();
        openMessages();
        // the token comes back once all three answers are in: the notices', the matches' and the
        // main screen's update_position, which would otherwise come at any later step
        waitUntil("server error", () -> shows("加载失败，点击重试") && ShadowToast.shownToastCount() == 3);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        server.tokens.put(tokenOf.get(me.id), me.id);
        click(main.findViewById(R.id.fl_main), "加载失败，点击重试");
        waitUntil("list", () -> shows("你和阿明匹配成功"));

        server.stop();
        // Refreshing with the server stopped replaces the list with the error page.
        pull(main.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.refreshLayout));
        waitUntil("network error", () -> shows("加载失败，点击重试"));
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
