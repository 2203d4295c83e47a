/*
 * Tests the profile screen (InfoDetailActivity) against the local test server, opening it from the
 * nearby list or by its "userId" extra, where an empty id opens the signed-in user's own profile.
 * Each test first sets up users, posts and pictures through server calls made as a given user. It
 * then taps the screen and checks the texts shown, which views are visible, and the server's
 * records of follows, blocks and posts. Every wait polls until the screen has drawn what the
 * server returned.
 */
package com.belnetec.betterman.others;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.main.base.postdetail.PostDetailActivity;
import com.belnetec.betterman.main.base.userreport.UserReportActivity;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;
import com.belnetec.betterman.main.message.chatmore.ChatMoreActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.tencent.mm.opensdk.openapi.WXShareActivity;
import com.tencent.tauth.QQShareActivity;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import java.util.Map;

import stub.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends OthersTestBase {

    private static String likes(InfoDetailActivity profile, int row) {
        return ((TextView) row(profile, row).findViewById(R.id.tv_like)).getText().toString();
    }

    /**
     * Rows list the newest post first. So row 0 is "今天天气好" and row 1 is the older "周末去爬山", the one
     * liked below.
     */
    @Test
    public void profileShowsTheServersUserWithTheirPostsAndKeepsFollowAndLike() throws Exception {
        User him = person("阿近", 30, 175, 65, 1, 22.541, 114.06);
        // These fields are what the profile line "30岁 / 175cm / 65kg / 1" and the intro "爱爬山" are
        // checked against.
        post(him, "user/save_profile", "head_img", him.headImg, "name", "阿近", "birthday", String.valueOf(him.birthday),
                "height", "175", "weight", "65", "role", "1", "user_intro", "爱爬山");
        // his album: two pictures uploaded from his phone
        for (String name : List.of("a.png", "b.png")) {
            // Each upload is one multipart form whose part "file" carries a one-byte PNG body. The
            // "token" header makes him the uploader, so the album ends up with two pictures.
            RequestBody file = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", name, RequestBody.create(MediaType.parse("image/png"), new byte[]{1})).build();
            // Each call runs synchronously and closes its response, so both uploads are done
            // before the profile is opened.
            new OkHttpClient().newCall(new Request.Builder().url(server.url() + "upload/upload_picture")
                    .header("token", tokenOf.get(him.id)).post(file).build()).execute().close();
        }
        // The id is kept so the last step can check that the detail screen receives it.
        String hike = postAs(him, "周末去爬山", "");
        postAs(him, "今天天气好", "");
        InfoDetailActivity profile = profileFromNearby(him);
        // The screen fills in asynchronously. Waiting for both the newest post and the counts
        // means the snapshot taken next is complete.
        waitUntil("profile", () -> shown(profile).contains("今天天气好") && shown(profile).contains("关注 0    粉丝 0"));
        List<String> shown = shown(profile);
        // contains matches whole shown texts, so "关注" here is the follow button, not part of the
        // "关注 0    粉丝 0" line.
        for (String s : List.of("阿近", "30岁 / 175cm / 65kg / 1", "110m", "爱爬山", "关注 0    粉丝 0", "关注", "聊天")) {
            assertTrue(s, shown.contains(s));
        }
        assertEquals(2, ((LinearLayout) profile.findViewById(R.id.ll_pictures)).getChildCount());
        assertTrue(shown.indexOf("今天天气好") < shown.indexOf("周末去爬山"));

        // Following turns the button into "已关注" and raises the fan count from 0 to 1. The server
        // records it in me.follows.
        profile.findViewById(R.id.tv_follow).performClick();
        waitUntil("followed", () -> shown(profile).contains("已关注"));
        assertTrue(shown(profile).contains("关注 0    粉丝 1"));
        assertTrue(me.follows.contains(him.id));
        row(profile, 1).findViewById(R.id.ll_like).performClick();
        waitUntil("liked", () -> likes(profile, 1).equals("1"));
        assertEquals("赞", likes(profile, 0));

        // A fresh screen for the same id must get the follow and the like back from the server.
        profile.finish();
        InfoDetailActivity again = open(InfoDetailActivity.class, "userId", him.id);
        waitUntil("reopened", () -> shown(again).contains("已关注") && shown(again).contains("周末去爬山"));
        assertEquals("1", likes(again, 1));
        // Tapping a post row opens PostDetailActivity with that post's id as "postId".
        row(again, 1).performClick();
        assertEquals(hike, next(PostDetailActivity.class).getIntent().getStringExtra("postId"));
    }

    /**
     * Me makes a picture post and then shares his post. Row 0 is the share and row 1 is the
     * picture post. The own profile hides the follow/chat bar and the more button, while its posts
     * keep their own more button.
     */
    @Test
    public void ownProfileHasNoFollowChatOrMoreButItsPostsHaveTheirMore() throws Exception {
        User him = person("阿近", 30, 175, 65, 1, 22.541, 114.06);
        String hisPost = postAs(him, "他的动态", "");
        post(me, "forum/make_post", "gps_lng", "", "gps_lat", "", "content", "我的动态", "topic", "", "share_id", "",
                "resource_list", server.url() + "files/1.png," + server.url() + "files/2.png");
        postAs(me, "转发一下", hisPost);
        InfoDetailActivity mine = open(InfoDetailActivity.class, "userId", "");
        waitUntil("own posts", () -> shown(mine).contains("我的动态") && shown(mine).contains("关注 0    粉丝 0"));
        assertTrue(shown(mine).contains("我"));
        // a post's pictures open the viewer
        FlexboxLayout pictures = row(mine, 1).findViewById(R.id.flexbox_layout);
        // The two addresses in resource_list become two picture views. Tapping the one at index 1
        // opens the viewer at position "2/2".
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        assertTrue(texts(dialog()).contains("2/2"));
        // a shared post shows the one it shares, which its card opens
        assertTrue(texts(row(mine, 0)).containsAll(List.of("@阿近", "他的动态")));
        // The shared post's card opens the original post, not the share.
        row(mine, 0).findViewById(R.id.ll_share_).performClick();
        assertEquals(hisPost, next(PostDetailActivity.class).getIntent().getStringExtra("postId"));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_more).getVisibility());
        assertEquals(View.GONE, row(mine, 0).findViewById(R.id.tv_focus).getVisibility());
        assertEquals(View.VISIBLE, row(mine, 0).findViewById(R.id.iv_more).getVisibility());

        // His profile lists only his posts and shows the bottom bar. Each row has a "关注" button
        // instead of the more button.
        InfoDetailActivity his = open(InfoDetailActivity.class, "userId", him.id);
        waitUntil("his posts", () -> shown(his).contains("他的动态") && shown(his).contains("关注 0    粉丝 0"));
        assertFalse(shown(his).contains("我的动态"));
        assertEquals(View.VISIBLE, his.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("关注", ((TextView) row(his, 0).findViewById(R.id.tv_focus)).getText().toString());
        assertEquals(View.GONE, row(his, 0).findViewById(R.id.iv_more).getVisibility());

        // a follow from a post's button is the profile's follow
        row(his, 0).findViewById(R.id.tv_focus).performClick();
        // Following from the row button follows the profile's user, after which the row button is
        // hidden.
        waitUntil("followed", () -> shown(his).contains("已关注"));
        assertEquals(View.GONE, row(his, 0).findViewById(R.id.tv_focus).getVisibility());
    }

    /**
     * Every tap on tv_more opens the menu dialog again. A pause comes before each new tap, for the
     * app's double-tap guard.
     */
    @Test
    public void moreSharesToWeChatAndQqBlocksAndReports() throws Exception {
        User him = person("阿近", 30, 175, 65, 1, 22.541, 114.06);
        InfoDetailActivity profile = open(InfoDetailActivity.class, "userId", him.id);
        waitUntil("profile", () -> shown(profile).contains("阿近"));
        String link = "http://web.app.example/user/user_info?user=" + him.id;
        // the picture behind his avatar's address
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The avatar address is served from server.stored under the part after its last '/', so
        // the share can fetch a real 300×300 picture.
        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.stored.put(him.headImg.substring(him.headImg.lastIndexOf('/') + 1), png.toByteArray());

        profile.findViewById(R.id.tv_more).performClick();
        dialog().findViewById(R.id.tv_pyq).performClick();
        WXShareActivity wx = next(WXShareActivity.class);
        assertTrue(shown(wx).containsAll(List.of("WeChat: share to Moments", "阿近", link)));
        // The WeChat thumbnail must come out 100 pixels wide from the 300-pixel source.
        assertEquals(100, ((BitmapDrawable) find(wx.getWindow().getDecorView(), ImageView.class).getDrawable()).getBitmap().getWidth());

        pause();
        profile.findViewById(R.id.tv_more).performClick();
        dialog().findViewById(R.id.tv_qq).performClick();
        QQShareActivity qq = next(QQShareActivity.class);
        // QQ gets the avatar's address itself rather than the picture's bytes.
        assertTrue(shown(qq).containsAll(List.of("阿近", link, him.headImg)));
        click(qq.getWindow().getDecorView(), "Send");
        // The "Send" result goes back to the profile screen, which shows "分享成功".
        returnResult(profile, qq);
        assertEquals("分享成功", toast());

        pause();
        profile.findViewById(R.id.tv_more).performClick();
        dialog().findViewById(R.id.tv_report).performClick();
        assertEquals(him.id, next(UserReportActivity.class).getIntent().getStringExtra("user_id"));

        pause();
        profile.findViewById(R.id.tv_more).performClick();
        // Blocking records him in me.blocks, finishes the profile and shows "已拉黑".
        dialog().findViewById(R.id.tv_block).performClick();
        waitUntil("blocked", () -> me.blocks.contains(him.id) && profile.isFinishing());
        assertEquals("已拉黑", toast());
        // no longer among the people nearby or found
        assertEquals(List.of(), ((Map<?, ?>) call(tokenOf.get(me.id), "user/get_list", "lng", "114.06", "lat", "22.54", "page", "1")).get("list"));
        // He is the only other user, so both the nearby list and the search list come back empty
        // once he is blocked.
        assertEquals(List.of(), ((Map<?, ?>) call(tokenOf.get(me.id), "user/search_user", "key", "阿近", "lng", "", "lat", "", "page", "1")).get("list"));
    }

    /**
     * make_post returns the new post's "id", from which the expected share link is built.
     */
    @Test
    public void postShareSendsItsLinkTextAndFirstPictureToWeChatAndQq() throws Exception {
        User him = person("阿近", 30, 175, 65, 1, 22.541, 114.06);
        Map<?, ?> made = (Map<?, ?>) call(tokenOf.get(him.id), "forum/make_post", "gps_lng", "", "gps_lat", "", "content", "周末去爬山",
                "resource_list", server.url() + "files/1.png," + server.url() + "files/2.png", "topic", "", "share_id", "");
        String link = "http://web.app.example/forum/detail?id=" + made.get("id");
        InfoDetailActivity profile = profileFromNearby(him);
        waitUntil("posts", () -> shown(profile).contains("周末去爬山"));

        row(profile, 0).findViewById(R.id.tv_share).performClick();
        // Option 0 of the share chooser leads to WeChat and option 2 to QQ.
        choose(0);
        assertTrue(shown(next(WXShareActivity.class)).containsAll(List.of("周末去爬山", link)));

        pause();
        row(profile, 0).findViewById(R.id.tv_share).performClick();
        choose(2);
        // Only the first address in resource_list, files/1.png, is expected among QQ's shown
        // values.
        assertTrue(shown(next(QQShareActivity.class)).containsAll(List.of("周末去爬山", link, server.url() + "files/1.png")));
    }

    /**
     * The own profile is reached the way the user does, through the main screen's tab and its top
     * block. The post made last, "删掉这条", is row 0.
     */
    @Test
    public void ownPostsMoreDeletesThatPostOnly() throws Exception {
        postAs(me, "留着这条", "");
        postAs(me, "删掉这条", "");
        openMain();
        main.findViewById(R.id.tv_tab_3).performClick();
        View mine = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        waitUntil("mine", () -> texts(mine).contains("我"));
        mine.findViewById(R.id.ll_top).performClick();
        InfoDetailActivity profile = next(InfoDetailActivity.class);
        waitUntil("own posts", () -> shown(profile).contains("删掉这条"));

        // "删除" in the row's more dialog removes only that post. Server-side, list_user with an
        // empty id then holds one post.
        row(profile, 0).findViewById(R.id.iv_more).performClick();
        click(dialog(), "删除");
        waitUntil("deleted", () -> !shown(profile).contains("删掉这条"));
        assertTrue(shown(profile).contains("留着这条"));
        assertEquals(1, ((List<?>) ((Map<?, ?>) call(tokenOf.get(me.id), "forum/list_user", "id", "", "page", "1")).get("list")).size());

        profile.finish();
        // Reopening shows that the deletion came from the server.
        InfoDetailActivity again = open(InfoDetailActivity.class, "userId", "");
        waitUntil("reopened", () -> shown(again).contains("留着这条"));
        assertFalse(shown(again).contains("删掉这条"));
    }

    /**
     * The chat "more" screen takes the user from its "userId" extra. Its report and block buttons
     * behave as the profile menu's do: report opens UserReportActivity with "user_id", and block
     * records the user and finishes the screen.
     */
    @Test
    public void chatMoreBlocksAndReportsAsTheProfilesMoreDoes() throws Exception {
        User him = person("阿近", 30, 175, 65, 1, 22.541, 114.06);
        ChatMoreActivity more = start(ChatMoreActivity.class, new android.content.Intent(app(), ChatMoreActivity.class)
                .putExtra("nickName", "阿近").putExtra("headImage", him.headImg).putExtra("userId", him.id));
        more.findViewById(R.id.btn_report).performClick();
        assertEquals(him.id, next(UserReportActivity.class).getIntent().getStringExtra("user_id"));
        more.findViewById(R.id.btn_block).performClick();
        waitUntil("blocked", () -> me.blocks.contains(him.id) && more.isFinishing());
    }
}
