/*
 * Robolectric tests of the post detail screen: comments and replies, likes and shares, and the
 * empty and long reply views. Each change is checked right after the tap and again after reopening
 * the post from the server. Posts, comments and likes by other people are set up by postAs and
 * post. The screen is reached from a profile on the nearby tab or opened directly with the postId
 * extra. comment(detail, i) reads adapter items as CommentHaonan to check fields the texts do not
 * show, such as is_like.
 */
package com.belnetec.betterman.others;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.data.bean.haonan.CommentHaonan;
import com.belnetec.betterman.main.base.postdetail.PostDetailActivity;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import stub.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PostDetailTest extends OthersTestBase {

    private static String text(PostDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static CommentHaonan comment(PostDetailActivity detail, int i) {
        // Item i of the screen's list adapter, cast to CommentHaonan for reading content and
        // is_like.
        return (CommentHaonan) ((BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter()).getItem(i);
    }

    /** Writes in the box at the bottom and sends. */
    private static void send(PostDetailActivity detail, String text) {
        ((TextView) detail.findViewById(R.id.et_comment)).setText(text);
        // Tapping send posts the text in et_comment as a new comment, or as a reply once a comment
        // row has been tapped.
        detail.findViewById(R.id.tv_send).performClick();
    }

    /**
     * commentId "" makes a top-level comment; any other value replies to that comment. The third
     * test shows that the server numbers comments 1, 2, 3 in the order they are posted.
     */
    private void comment(User u, String post, String commentId, String content) throws Exception {
        post(u, "forum/make_comment", "post_id", post, "comment_id", commentId, "content", content);
    }

    @Test
    public void commentsAndRepliesShowAtOnceAndAfterReopening() throws Exception {
        // Only him gets coordinates, so he is the person found on the nearby tab.
        User him = person("阿近", 30, 175, 65, 1, 22.541, 114.06), fan = person("阿远", 28, 180, 70, 2, null, null);
        String hike = postAs(him, "周末去爬山", "");
        comment(fan, hike, "", "一起去");
        InfoDetailActivity profile = profileFromNearby(him);
        waitUntil("posts", () -> shown(profile).contains("周末去爬山"));
        row(profile, 0).performClick();
        PostDetailActivity detail = next(PostDetailActivity.class);
        waitUntil("detail", () -> shown(detail).contains("一起去") && shown(detail).contains("评论 1"));
        assertTrue(shown(detail).containsAll(List.of("阿近", "周末去爬山", "阿远")));

        send(detail, "我也去");
        // A new comment goes to position 0, the count rises to 2, and the input box is emptied.
        waitUntil("comment", () -> shown(detail).contains("评论 2") && "我也去".equals(comment(detail, 0).getContent()));
        assertEquals("", text(detail, R.id.et_comment));
        // a reply to 阿远's comment, which is now the second
        row(detail, 1).performClick();
        // Tapping a comment row turns the next send into a reply, and the hint names the person
        // being answered.
        assertEquals("回复 阿远", ((TextView) detail.findViewById(R.id.et_comment)).getHint().toString());
        send(detail, "几点出发");
        // The reply shows under the comment as "我:几点出发", and the count includes replies, giving 3.
        waitUntil("reply", () -> shown(detail).contains("我:几点出发") && shown(detail).contains("评论 3"));
        row(detail, 1).findViewById(R.id.iv_like).performClick();
        // Liking a comment sets its is_like to 1 in the adapter item.
        waitUntil("comment liked", () -> comment(detail, 1).getIs_like() == 1);

        detail.finish();
        // Reopening reads everything from the server again, so the order and the like must have
        // been saved.
        PostDetailActivity again = open(PostDetailActivity.class, "postId", hike);
        waitUntil("reopened", () -> shown(again).contains("我:几点出发") && shown(again).contains("评论 3"));
        assertEquals("我也去", comment(again, 0).getContent());
        assertEquals(1, comment(again, 1).getIs_like());
        // a comment's person
        row(again, 1).findViewById(R.id.iv_head).performClick();
        // Tapping a comment's avatar opens that commenter's profile.
        assertEquals(fan.id, next(InfoDetailActivity.class).getIntent().getStringExtra("userId"));
    }

    @Test
    public void likesAndSharesShowAtOnceAndAfterReopening() throws Exception {
        User him = person("阿近", 30, 175, 65, 1, 22.541, 114.06), fan = person("阿远", 28, 180, 70, 2, null, null);
        String hike = postAs(him, "周末去爬山", "");
        // fan likes the post and shares it, so the post starts with 1 like and 1 share.
        post(fan, "forum/like", "id", hike);
        postAs(fan, "转发一下", hike);
        PostDetailActivity detail = open(PostDetailActivity.class, "postId", hike);
        waitUntil("detail", () -> shown(detail).containsAll(List.of("赞 1", "转发 1")));
        assertEquals("1", text(detail, R.id.tv_like));

        detail.findViewById(R.id.ll_like).performClick();
        // My like raises both the bar's count and the like tab's title to 2.
        waitUntil("liked", () -> text(detail, R.id.tv_like).equals("2") && shown(detail).contains("赞 2"));
        detail.findViewById(R.id.tv_tab_like).performClick();
        waitUntil("likes", () -> shown(detail).contains("我") && shown(detail).contains("阿远"));
        // newest first: mine, then 阿远's, whom I follow from the row
        assertEquals("28 / 180 / 70-0", ((TextView) row(detail, 1).findViewById(R.id.tv_info)).getText().toString());
        row(detail, 1).findViewById(R.id.tv_focus).performClick();
        // The row's label becomes 已关注 and the server records the follow.
        waitUntil("followed", () -> ((TextView) row(detail, 1).findViewById(R.id.tv_focus)).getText().toString().equals("已关注"));
        assertTrue(me.follows.contains(fan.id));
        detail.findViewById(R.id.tv_tab_share).performClick();
        waitUntil("shares", () -> shown(detail).contains("转发动态"));
        // The share list shows the person who shared, and tapping the row opens that profile.
        assertEquals("阿远", ((TextView) row(detail, 0).findViewById(R.id.tv_name)).getText().toString());
        row(detail, 0).performClick();
        assertEquals(fan.id, next(InfoDetailActivity.class).getIntent().getStringExtra("userId"));

        detail.finish();
        PostDetailActivity again = open(PostDetailActivity.class, "postId", hike);
        waitUntil("reopened", () -> shown(again).contains("赞 2"));
        assertEquals("2", text(again, R.id.tv_like));
        // unliked, one fewer at once
        again.findViewById(R.id.ll_like).performClick();
        // Unliking lowers the count at once, and the server's detail, read with fan's token,
        // confirms 1 like.
        waitUntil("unliked", () -> text(again, R.id.tv_like).equals("1"));
        assertEquals(1, ((Number) ((Map<?, ?>) call(tokenOf.get(fan.id), "forum/get_detail", "id", hike)).get("like")).intValue());
    }

    @Test
    public void emptyCommentsShowTheirPromptAndMoreThanTwoRepliesOpenTheFullList() throws Exception {
        User him = person("阿近", 30, 175, 65, 1, 22.541, 114.06), fan = person("阿远", 28, 180, 70, 2, null, null);
        String hike = postAs(him, "周末去爬山", "");
        PostDetailActivity empty = open(PostDetailActivity.class, "postId", hike);
        // With no comments the screen shows its prompt and a count of 0.
        waitUntil("empty", () -> shown(empty).contains("还没有评论，快来抢沙发") && shown(empty).contains("评论 0"));
        empty.finish();

        // Comment ids run 1 to 4: 谁去 is 1, 我去 replies to 1, 好的 replies to 2, and 带水 replies to 1.
        // That puts three replies under 谁去.
        comment(him, hike, "", "谁去");
        comment(fan, hike, "1", "我去");
        comment(him, hike, "2", "好的");
        comment(fan, hike, "1", "带水");
        PostDetailActivity detail = open(PostDetailActivity.class, "postId", hike);
        // The row shows part of its replies plus a "共3条回复 >" link to the full list.
        waitUntil("replies", () -> shown(detail).contains("共3条回复 >"));
        assertTrue(shown(detail).containsAll(List.of("谁去", "阿远:我去", "阿近回复阿远:好的")));
        click(detail.getWindow().getDecorView(), "共3条回复 >");
        // The full reply list opens in a dialog and shows replies to replies as "回复 阿远: 好的".
        waitUntil("all replies", () -> texts(dialog()).contains("回复 阿远: 好的"));
        assertTrue(texts(dialog()).containsAll(List.of("共3条回复", "我去", "带水")));
    }
}
