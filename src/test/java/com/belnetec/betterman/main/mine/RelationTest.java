/*
 * Robolectric tests of the follow, fan and friend lists opened from the counts on 我的. open taps a
 * count, takes the RelationActivity that starts, and stores its RecyclerView in the list field for
 * tapFocus and the assertions. Each call to open replaces that field, so later checks read the
 * newest screen. Each row reads as a name and then a relation label, and every list ends with a
 * footer text.
 */
package com.belnetec.betterman.main.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;
import com.belnetec.betterman.main.mine.relation.RelationActivity;

import org.junit.Test;

import java.util.List;

import stub.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RelationTest extends MineTestBase {
    private RecyclerView list;

    /** Taps the count on 我的 and waits for the list the server answers. */
    private RelationActivity open(int countId, String expected) {
        pause();
        mine.findViewById(countId).performClick();
        RelationActivity relation = next(RelationActivity.class);
        list = relation.findViewById(R.id.recyclerView);
        waitUntil(expected, () -> texts(root(relation)).contains(expected));
        return relation;
    }

    private void tapFocus(int row) {
        // tv_focus is the row's follow label; tapping it follows or unfollows that person on the
        // server.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_focus).performClick();
    }

    @Test
    public void followsFansAndFriendsFollowTheServerAndAnUnfollowLeavesTheList() throws Exception {
        User a = person("阿明", 28, 180, 70, 2, null, null), b = person("阿强", 33, 170, 60, 3, null, null),
                c = person("阿亮", 25, 178, 68, 1, null, null);
        post(me, "user/follow", "id", a.id);
        post(me, "user/follow", "id", b.id);
        post(a, "user/follow", "id", me.id);
        post(c, "user/follow", "id", me.id);
        // 阿亮 appears as 小亮 in every list because of this remark.
        UserShared.with().saveNameRemark(c.id, "小亮", c.sn); // named in a chat earlier: the lists show the remark
        openMine();

        open(R.id.ll_1, "阿明");
        // 阿强, followed last, comes first. 阿明 shows 互相关注 because he follows me back.
        assertEquals(List.of("阿强", "已关注", "阿明", "互相关注", "没有更多了"), texts(list));
        // Unfollowing 阿强 removes him from the server's follows and from the list, and the count on
        // 我的 falls from 2 to 1.
        tapFocus(0);
        waitUntil("unfollowed", () -> !texts(list).contains("阿强"));
        assertEquals(List.of("阿明", "互相关注", "没有更多了"), texts(list));
        assertFalse(me.follows.contains(b.id));
        waitUntil("Mine's count", () -> texts(mine.findViewById(R.id.ll_1)).contains("1"));

        open(R.id.ll_2, "小亮");
        assertEquals(List.of("阿明", "互相关注", "小亮", "关注", "没有更多了"), texts(list));
        tapFocus(1);
        // Following 小亮 back turns his label into 互相关注 without reopening the list.
        waitUntil("followed back", () -> texts(list).equals(List.of("阿明", "互相关注", "小亮", "互相关注", "没有更多了")));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A row tap opens InfoDetailActivity with the person's id in the "userId" extra.
        Intent profile = shadowOf(app()).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(a.id, profile.getStringExtra("userId"));

        open(R.id.ll_3, "小亮");
        // Both fans are now friends, so the friends list and its count on 我的 show 2.
        assertEquals(List.of("小亮", "互相关注", "阿明", "互相关注", "没有更多了"), texts(list));
        waitUntil("Mine's counts", () -> texts(mine.findViewById(R.id.ll_3)).contains("2"));
    }

    @Test
    public void anEmptyListSaysSoAndALongOneComesInPages() throws Exception {
        for (int i = 1; i <= 12; i++) post(person("粉丝" + i, 30, 175, 65, 1, null, null), "user/follow", "id", me.id);
        openMine();
        open(R.id.ll_3, "还没有好友");
        open(R.id.ll_1, "还没有关注的人");

        open(R.id.ll_2, "粉丝1");
        // The first page holds 10 fans plus one footer item, 11 in all. After page 2 the count is
        // 12 + 1 = 13.
        assertEquals(11, list.getAdapter().getItemCount());
        server.tokens.remove(tokenOf.get(me.id)); // page 2 fails first: the list stays and its footer asks again
        // Scrolling to the last item makes the list ask for the next page.
        list.scrollToPosition(10);
        waitUntil("footer", () -> texts(list).contains("加载失败") && texts(list).contains("粉丝10"));
        server.tokens.put(tokenOf.get(me.id), me.id);
        click(list, "加载失败");
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        waitUntil("the end", () -> texts(list).contains("没有更多了") && texts(list).contains("粉丝12"));
    }
}
