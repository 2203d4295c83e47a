/*
 * Exercises the one-to-one chat screen against the test server and the IM client. Tests cover
 * sending text, pictures, videos and locations, showing and opening received messages, saving a
 * remark name, the ext sent messages carry and being blocked, and where the chat opens. Each test
 * is signed in as user 1 with user 2 registered, and opens ChatUserActivity with the extras a
 * profile's chat button passes. Messages are read back from the list adapter by type or drawn row
 * by row, and from the IM conversation with HER. MediaProvider and KnownPlaceGeocoder supply the
 * media files and the address the screens ask for.
 */
package com.belnetec.betterman.main.common.chat;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belnetec.betterman.AppTestBase;
import com.belnetec.betterman.R;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.hx.db.HxDBManager;
import com.belnetec.betterman.main.base.postdetail.PostDetailActivity;
import com.belnetec.betterman.main.common.baidulocal.BaiduMapNavActivity;
import com.belnetec.betterman.main.common.baidulocal.LocationActivity;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;
import com.belnetec.betterman.main.message.chatmore.ChatMoreActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stub.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatUserTest extends AppTestBase {
    /** IM ids the server gives users 1 and 2 */
    private static final String ME = "hn1", HER = "hn2";

    /** Signed in as user 1 (IM id ME); user 2 (IM id HER) signed up too. */
    @Before
    public void signedIn() throws Exception {
        // granted earlier: the chat asks for these when it opens
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // login() later signs into IM with ME and this phone number as the password.
        User me = signUp("13800000001", "我", 30, 175, 65, 1);
        signUp("13800000002", "小红", 28, 165, 50, 2);
        signedInAs(me);
    }

    private static void login() {
        // The wait ends once the client reports a login.
        EMClient.getInstance().login(ME, "13800000001", null);
        waitUntil("IM login", () -> EMClient.getInstance().isLoggedInBefore());
    }

    /** The chat as a profile's chat button opens it. */
    private static ChatUserActivity openChat(String gotoMessageId) {
        // conversationId is HER's IM id while userId is the server id 2; headImageUrl here is not
        // what sent messages carry, as the ext test shows.
        Intent intent = new Intent(app(), ChatUserActivity.class)
                .putExtra("conversationId", HER).putExtra("chatType", 1).putExtra("userId", "2")
                .putExtra("otherNickName", "小红").putExtra("otherHeaderImage", "http://img/her.png")
                .putExtra("headImageUrl", "http://img/me.png").putExtra("username", "我")
                .putExtra("conversationTitle", "和小红聊天").putExtra("extra_message_id_goto", gotoMessageId);
        ChatUserActivity chat = start(ChatUserActivity.class, intent);
        // Runs queued work so the fragment and its first load are in place before the list is
        // read.
        idle();
        return chat;
    }

    private static ListView list(Activity chat) {
        return chat.findViewById(R.id.list);
    }

    /** The messages the list shows, by type, oldest first. */
    private static List<EMMessage.Type> shownTypes(Activity chat) {
        ListView list = list(chat);
        List<EMMessage.Type> types = new ArrayList<>();
        // The adapter's items are the EMMessage objects themselves.
        for (int i = 0; i < list.getAdapter().getCount(); i++) types.add(((EMMessage) list.getAdapter().getItem(i)).getType());
        return types;
    }

    /** The row of the list's message at that position, as the list draws it. */
    private static View row(Activity chat, int position) {
        ListView list = list(chat);
        // Builds a fresh row with no view to reuse, so rows off screen can be read as well.
        return list.getAdapter().getView(position, null, list);
    }

    private static String file(String name) throws Exception {
        // Three bytes so the file exists with content when the provider hands out its path.
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f.getAbsolutePath();
    }

    private static EMMessage incoming(EMMessage.Type type) {
        // Has no body yet; each caller adds one before delivering.
        EMMessage m = EMMessage.createReceiveMessage(type);
        m.setFrom(HER);
        m.setTo(ME);
        return m;
    }

    @Test
    public void textPictureAndVideoSentShowAndStayAfterReopening() throws Exception {
        // The provider returns these paths for image and video queries.
        MediaProvider.image = file("photo.jpg");
        MediaProvider.video = file("clip.mp4");
        // Registers the provider under the authority media, the one MediaStore uris use.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(app()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");

        ChatUserActivity chat = openChat(null);
        assertTrue(texts(chat.getWindow().getDecorView()).contains("小红"));
        ((TextView) chat.findViewById(R.id.et_sendmessage)).setText("你好呀");
        // Text goes out first; the picture and video follow through the panel btn_more opens.
        chat.findViewById(R.id.btn_send).performClick();
        chat.findViewById(R.id.btn_more).performClick();
        click(chat.findViewById(R.id.extend_menu), "图片");
        pickPhoto(chat);
        chat.findViewById(R.id.btn_more).performClick();
        click(chat.findViewById(R.id.extend_menu), "视频");
        pickPhoto(chat);

        List<EMMessage.Type> sent = List.of(EMMessage.Type.TXT, EMMessage.Type.IMAGE, EMMessage.Type.VIDEO);
        // Shown in sending order, oldest first.
        assertEquals(sent, shownTypes(chat));
        assertTrue(texts(row(chat, 0)).contains("你好呀"));
        assertTrue(texts(row(chat, 2)).contains("▶ 视频 0″"));
        // Every message in the IM conversation must have been sent successfully.
        for (EMMessage m : EMClient.getInstance().chatManager().getConversation(HER).getAllMessages()) {
            assertEquals(EMMessage.Status.SUCCESS, m.status());
        }

        // signed in again later, the conversation is loaded from the IM's store
        chat.finish();
        EMClient.getInstance().logout(true);
        login();
        ChatUserActivity reopened = openChat(null);
        // The reloaded conversation has the same types and text.
        assertEquals(sent, shownTypes(reopened));
        assertTrue(texts(row(reopened, 0)).contains("你好呀"));
    }

    @Test
    public void receivedMessagesShowAndOpenTheProfileThePostAndTheMap() {
        ChatUserActivity chat = openChat(null);
        EMMessage text = incoming(EMMessage.Type.TXT);
        text.addBody(new EMTextMessageBody("在吗"));
        EMClient.deliver(text);
        EMMessage share = incoming(EMMessage.Type.TXT);
        share.addBody(new EMTextMessageBody("周末去爬山"));
        // These attributes make the row show as a shared post, and extra_share_id becomes the
        // postId opened below.
        share.setAttribute("is_share", true);
        share.setAttribute("extra_share_id", "p9");
        EMClient.deliver(share);
        EMMessage place = incoming(EMMessage.Type.LOCATION);
        place.addBody(new EMLocationMessageBody("北京市海淀区中关村", 39.98, 116.31));
        EMClient.deliver(place);
        // The rows come only once the list refreshes, so their count is awaited.
        waitUntil("three messages", () -> list(chat).getAdapter().getCount() == 3);
        assertTrue(texts(row(chat, 0)).contains("在吗"));
        assertTrue(texts(row(chat, 1)).contains("分享的帖子"));
        assertTrue(texts(row(chat, 2)).contains("[位置] 北京市海淀区中关村"));

        // The avatar opens the sender's profile by server id 2, not the IM id.
        row(chat, 0).findViewById(R.id.iv_userhead).performClick();
        assertEquals("2", next(InfoDetailActivity.class).getIntent().getStringExtra("userId"));
        pause();
        row(chat, 1).findViewById(R.id.bubble).performClick();
        assertEquals("p9", next(PostDetailActivity.class).getIntent().getStringExtra("postId"));
        pause();
        row(chat, 2).findViewById(R.id.bubble).performClick();
        BaiduMapNavActivity map = next(BaiduMapNavActivity.class);
        List<String> shown = texts(map.getWindow().getDecorView());
        assertTrue(shown.contains("北京市海淀区中关村"));
        // Coordinates are shown with six decimals each.
        assertTrue(shown.contains("39.980000, 116.310000"));
        map.findViewById(R.id.btn_navigate).performClick();
        Intent maps = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // Navigating hands the place to another app with a geo: uri starting at its latitude and
        // longitude.
        assertTrue(maps.getDataString().startsWith("geo:39.98,116.31"));
    }

    @Test
    public void remarkNameSetInTheMoreScreenIsSaved() {
        ChatUserActivity chat = openChat(null);
        click(chat.findViewById(R.id.toolbar), "更多");
        ChatMoreActivity more = next(ChatMoreActivity.class);
        assertTrue(texts(more.getWindow().getDecorView()).contains("小红"));
        ((TextView) more.findViewById(R.id.et_remark)).setText("红红");
        more.findViewById(R.id.btn_save_remark).performClick();
        waitUntil("saved", () -> "备注已保存".equals(ShadowToast.getTextOfLatestToast()));
        // The remark is kept in three places, each read back here: the server's remarks of user 1
        // for user 2, the local IM database and shared preferences.
        assertEquals("红红", server.users.get("1").remarks.get("2"));
        assertEquals("红红", HxDBManager.getInstance().getNameRemark("2", false).getName());
        assertEquals("红红", UserShared.with().getNameRemark("2", "小红"));

        pause();
        // The more screen also opens her profile.
        more.findViewById(R.id.btn_profile).performClick();
        assertEquals("2", next(InfoDetailActivity.class).getIntent().getStringExtra("userId"));
    }

    @Test
    @Config(shadows = KnownPlaceGeocoder.class)
    public void locationSentFromTheLocationScreenShowsAndReachesHer() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // A fix in Shanghai that KnownPlaceGeocoder turns into its one address.
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ChatUserActivity chat = openChat(null);
        chat.findViewById(R.id.btn_more).performClick();
        click(chat.findViewById(R.id.extend_menu), "位置");
        LocationActivity location = next(LocationActivity.class);
        // The send button is enabled only once the place is located.
        waitUntil("located", () -> location.findViewById(R.id.btn_send_location).isEnabled());
        assertTrue(texts(location.getWindow().getDecorView()).contains("上海市黄浦区人民大道200号"));
        location.findViewById(R.id.btn_send_location).performClick();
        // Passes the location screen's result back to the chat, which sends the message.
        returnResult(chat, location);

        assertTrue(texts(row(chat, 0)).contains("[位置] 上海市黄浦区人民大道200号"));
        EMLocationMessageBody got = (EMLocationMessageBody) EMClient.getInstance().chatManager().getConversation(HER).getLastMessage().getBody();
        // The message carries the fix's coordinates unchanged.
        assertEquals(31.2304, got.getLatitude(), 1e-9);
        assertEquals(121.4737, got.getLongitude(), 1e-9);
    }

    @Test
    public void anEmptyAvatarIdOnlyTellsTheUser() {
        ChatUserActivity chat = openChat(null);
        ChatUserFragment fragment = (ChatUserFragment) chat.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Calls the avatar handler directly with an empty id.
        new ChatUserFragmentHelper(fragment).onAvatarClick("");
        idle();
        // utilcode's ToastUtils shows its text in a view of its own
        assertEquals(List.of("无法查看用户资料"), texts(ShadowToast.getLatestToast().getView()));
        // No screen is opened.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void sentMessagesCarryTheConversationExtAndABlockShowsTheAlert() throws Exception {
        ChatUserActivity chat = openChat(null);
        ((TextView) chat.findViewById(R.id.et_sendmessage)).setText("第一条");
        chat.findViewById(R.id.btn_send).performClick();
        EMMessage got = EMClient.getInstance().chatManager().getConversation(HER).getLastMessage();
        assertEquals("小红", got.getStringAttribute("otherNickName"));
        assertEquals("http://img/her.png", got.getStringAttribute("otherHeaderImage"));
        assertEquals("我", got.getStringAttribute("username"));
        // The header image comes from the signed-in user's server profile, not the headImageUrl
        // extra the chat was opened with.
        assertEquals(server.url() + "files/13800000001.png", got.getStringAttribute("headImageUrl"));
        assertEquals("和小红聊天", got.getStringAttribute("conversationTitle"));
        assertEquals(HER, got.getStringAttribute("conversationId"));
        // em_apns_ext holds a JSON object whose extern field is privateType.
        assertEquals("privateType", new JSONObject(got.getStringAttribute("em_apns_ext")).getString("extern"));

        View alert = chat.findViewById(R.id.layout_alert_kicked_off);
        assertEquals(View.GONE, alert.getVisibility());
        // HER blocks ME, so the next send is refused.
        EMClient.block(HER, ME, true);
        ((TextView) chat.findViewById(R.id.et_sendmessage)).setText("第二条");
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        assertEquals(View.VISIBLE, alert.getVisibility());
        assertTrue(texts(alert).contains("您已被该用户拉入黑名单了"));
        // The refused message stays in the conversation with status FAIL.
        assertEquals(EMMessage.Status.FAIL, EMClient.getInstance().chatManager().getConversation(HER).getLastMessage().status());
    }

    @Test
    public void theChatOpensAtTheNewestMessageOrAtTheOneToGoTo() {
        List<String> ids = new ArrayList<>();
        // Forty messages, more than the chat shows in its first load.
        for (int i = 0; i < 40; i++) {
            EMMessage m = incoming(EMMessage.Type.TXT);
            m.addBody(new EMTextMessageBody("第" + i + "条"));
            EMClient.deliver(m);
            ids.add(m.getMsgId());
        }
        // Logging in again makes the chat load them from the IM's store.
        EMClient.getInstance().logout(true);
        login();

        // opened plainly, the newest message shows
        ChatUserActivity plain = openChat(null);
        idle();
        // A last visible position of 19 fits a first load of the newest 20, scrolled to the end.
        assertEquals(19, list(plain).getLastVisiblePosition());
        plain.finish();

        // Opens at message 5, well before the newest.
        ChatUserActivity chat = openChat(ids.get(5));
        // Advances the main looper 300 ms so delayed loading and scrolling run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = list(chat);
        int at = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((EMMessage) list.getAdapter().getItem(i)).getMsgId().equals(ids.get(5))) at = i;
        }
        assertTrue("message 5 loaded", at >= 0);
        // The message to go to is at the top of the list.
        assertEquals(at, list.getFirstVisiblePosition());
    }

    /** The device's media as MediaStore lists it: one picture and one video. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Set by the test before the provider is queried.
         */
        static String image, video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "mime_type"});
            // Any uri with video in its path gets the video row; any other gets the image row.
            boolean isVideo = uri.getPath().contains("video");
            // One row with the columns a MediaStore query reads: id, file path and MIME type.
            c.addRow(new Object[]{1, isVideo ? video : image, isVideo ? "video/mp4" : "image/jpeg"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A geocoder that knows one place (Robolectric's answers nothing unless each instance is told). */
    @Implements(Geocoder.class)
    public static class KnownPlaceGeocoder {
        /**
         * Every lookup returns the same Shanghai address at whatever coordinates were asked.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.CHINA);
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            a.setLocality("上海市");
            a.setAddressLine(0, "上海市黄浦区人民大道200号");
            return Collections.singletonList(a);
        }
    }
}
