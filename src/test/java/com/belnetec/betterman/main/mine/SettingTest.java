/*
 * Robolectric tests of the settings screen and the screens it opens: cache size and clearing, the
 * update check, the rating and help links, the block list, the about page, and signing out.
 * openSettings reaches SettingActivity through 我的 and returns its root view. Each call to shown
 * consumes one activity Intent that Robolectric recorded, so every link check reads the Intent its
 * own tap started.
 */
package com.belnetec.betterman.main.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belnetec.betterman.base.netapi.URLConstant;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.common.launch.LaunchActivity;
import com.belnetec.betterman.main.entrance.EntranceActivity;
import com.belnetec.betterman.main.mine.about.AboutActivity;
import com.belnetec.betterman.main.mine.block.BlockActivity;
import com.belnetec.betterman.main.mine.setting.SettingActivity;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stub.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends MineTestBase {

    private View openSettings() {
        openMine();
        click(mine, "设置");
        return root(next(SettingActivity.class));
    }

    /** The page the app asked Android to show. */
    private static Intent shown() {
        // getNextStartedActivity takes the Intent off Robolectric's queue, so two calls in a row
        // return different Intents.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void settingsShowAndClearTheCacheCheckForUpdatesAndLink() throws Exception {
        Glide.tearDown(); // Glide outlives an earlier test's Application (and its cache directory)
        File cached = new File(Glide.getPhotoCacheDir(app()), "picture.0");
        // 1 << 20 bytes is 1 MiB, which the screen shows as "1.000MB".
        Files.write(cached.toPath(), new byte[1 << 20]);
        View settings = openSettings();
        assertTrue(texts(settings).contains("1.000MB"));
        click(settings, "清除缓存");
        // 清理中... shows while clearing runs and goes away when the file is gone.
        assertTrue(texts(settings).contains("清理中..."));
        waitUntil("cleared", () -> !cached.exists() && !texts(settings).contains("清理中..."));
        assertFalse(texts(settings).contains("1.000MB"));

        // The server publishes version 1.1.0, while the app reports Version 1.0.0 on the about
        // page. The check is expected to show a dialog with the release notes.
        server.publishVersion(2, "1.1.0", "修复了一些问题", "http://download.example/app.apk", false);
        pause();
        click(settings, "检查更新");
        waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修复了一些问题"));
        ShadowDialog.getLatestDialog().dismiss();

        pause();
        click(settings, "去评分");
        // The rating link opens the market URI for the app's own package.
        assertEquals(Uri.parse("market://details?id=com.belnetec.betterman"), shown().getData());
        pause();
        click(settings, "帮助");
        assertEquals(URLConstant.BASE_URL_WEB_HELP, shown().getDataString());
        idle();
    }

    @Test
    public void blockListShowsTheServersAndUnblocks() throws Exception {
        User x = person("阿黑", 30, 175, 65, 1, null, null);
        // me blocks 阿黑 on the server before the screen opens, so the list comes from the server.
        post(me, "user/block_him", "id", x.id);
        View settings = openSettings();
        click(settings, "黑名单");
        BlockActivity block = next(BlockActivity.class);
        waitUntil("listed", () -> texts(root(block)).contains("阿黑"));
        click(root(block), "移出黑名单");
        // Once the only person is removed, the empty prompt shows and the server's block list is
        // empty.
        waitUntil("unblocked", () -> texts(root(block)).contains("黑名单里没有人"));
        assertTrue(me.blocks.isEmpty());
    }

    @Test
    public void aboutShowsVersionAndChannelAndLinks() {
        View settings = openSettings();
        click(settings, "关于我们");
        View about = root(next(AboutActivity.class));
        // The about page shows the version, "*" and a phone number. Tapping the number opens the
        // dialer with a tel: URI.
        assertTrue(texts(about).containsAll(java.util.List.of("Version 1.0.0", "*", "4000000000")));
        click(about, "《用户协议》");
        assertEquals(URLConstant.BASE_URL_WEB_AGREEMENT, shown().getDataString());
        idle();
        click(about, "《隐私政策》");
        assertEquals(URLConstant.BASE_URL_WEB_PRIVACY, shown().getDataString());
        idle();
        click(about, "4000000000");
        Intent dial = shown();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        idle();
    }

    @Test
    public void signOutEndsOnTheEntranceAndANewLaunchStaysSignedOut() {
        String token = tokenOf.get(me.id);
        View settings = openSettings();
        click(settings, "退出登录");
        // tapExactly is needed because findViewsWithText also matches views that only contain 确定.
        tapExactly(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        next(EntranceActivity.class);
        // Signing out deletes the token on the server, clears the stored token to "", logs out the
        // chat client and finishes the main screen.
        assertFalse(server.tokens.containsKey(token));
        assertFalse(UserShared.with().isLogin());
        assertEquals("", UserShared.with().getToken());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertTrue(main.isFinishing());

        // A later launch gets a new token, which the server maps to "" rather than to a user id,
        // and the app stays signed out.
        start(LaunchActivity.class, new Intent());
        next(EntranceActivity.class);
        String fresh = UserShared.with().getToken();
        assertEquals("", server.tokens.get(fresh));
        assertFalse(UserShared.with().isLogin());
    }
}
