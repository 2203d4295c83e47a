/*
 * Robolectric tests of the 我的 tab against the stub server: profile tags and the follow, fan and
 * friend counts, the invite popup, the error page when the token is rejected, and editing the
 * profile in PersonInfo1Activity. Tests set up server state by creating people with person and
 * posting as them, open the tab, and compare the texts shown in view order. After a change they
 * wait until the server or the tab holds the new values.
 */
package com.belnetec.betterman.main.mine;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.netapi.URLConstant;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.base.personinfo1.PersonInfo1Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import stub.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MineTest extends MineTestBase {

    /**
     * Texts under the view with this id, in list form, for example "[2, 关注]" for the follow count.
     */
    private String text(int id) {
        return texts(mine.findViewById(id)).toString();
    }

    @Test
    public void mineShowsTheServersProfileAndCountsAndPullReloadsThem() throws Exception {
        User a = person("阿明", 28, 180, 70, 2, null, null), b = person("阿强", 33, 170, 60, 3, null, null);
        post(me, "user/follow", "id", a.id);
        post(me, "user/follow", "id", b.id);
        // me follows a and b, and a follows me back, so the tab shows 2 follows, 1 fan and 1
        // friend. Only a counts as a friend, which follows both ways.
        post(a, "user/follow", "id", me.id);
        openMine();
        List<String> tags = texts(mine.findViewById(R.id.fbl_tag));
        // The first tag is checked only by its last character.
        assertTrue(tags.get(0), tags.get(0).endsWith("座"));
        assertEquals(List.of("30岁", "175cm", "65kg", "深圳市"), tags.subList(1, 5));
        assertEquals("[我, 写个签名吧]", text(R.id.ll_top));
        assertEquals("[2, 关注]", text(R.id.ll_1));
        assertEquals("[1, 粉丝]", text(R.id.ll_2));
        assertEquals("[1, 好友]", text(R.id.ll_3));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_imgs_add).getVisibility());

        // After b and 阿亮 also follow me there are 3 fans (a, b, 阿亮) and 2 friends (a, b). The tab
        // shows these only after the pull reloads from the server.
        post(b, "user/follow", "id", me.id);
        post(person("阿亮", 25, 178, 68, 1, null, null), "user/follow", "id", me.id);
        pull(mine.findViewById(R.id.refreshLayout));
        waitUntil("reloaded", () -> text(R.id.ll_2).equals("[3, 粉丝]"));
        assertEquals("[2, 好友]", text(R.id.ll_3));
    }

    @Test
    public void inviteShowsTheServersCodeAndCopiesTheLink() {
        openMine();
        click(mine, "邀请好友");
        // Waits both for the server to hand out an invite code and for the popup to show.
        waitUntil("invite popup", () -> !me.inviteCode.isEmpty() && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("邀请好友"));
        String link = URLConstant.BASE_URL_WEB_INVITE + me.inviteCode;
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The popup shows the code and the full web invite link in one text, joined by a newline.
        assertTrue(texts(popup).contains("我的邀请码：" + me.inviteCode + "\n" + link));
        click(popup, "确定");
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // 确定 puts the link itself on the clipboard, not the bare code.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请链接已复制", toast());
    }

    @Test
    public void serverErrorOnMineShowsTheErrorPageAndRetryLoads() {
        // With the token gone the server rejects me, so the tab shows its error page. openMine
        // cannot be used here, because it waits for the profile to appear.
        server.tokens.remove(tokenOf.get(me.id));
        openMain();
        main.findViewById(R.id.tv_tab_3).performClick();
        // The third tab's fragment is the one tagged "tab2".
        mine = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        waitUntil("error page", () -> texts(mine).contains("加载失败，点击重试"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(!texts(mine).contains(me.name));

        // Restoring the token lets the retry load the profile.
        server.tokens.put(tokenOf.get(me.id), me.id);
        click(mine, "加载失败，点击重试");
        waitUntil("profile", () -> texts(mine).contains(me.name) && !texts(mine).contains("加载失败，点击重试"));
    }

    @Test
    public void editingSavesTheProfileAndMineShowsIt() {
        openMine();
        // Tapping the height tag opens the profile editor.
        click(mine, "175cm");
        PersonInfo1Activity edit = next(PersonInfo1Activity.class);
        waitUntil("the server's profile", () -> texts(root(edit)).containsAll(List.of("我", "175cm", "65kg", "1")));
        click(root(edit), "生日");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 0 gives January, shown as 1990-01-15.
        date.updateDate(1990, 0, 15);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        click(root(edit), "昵称");
        input("阿男");
        click(root(edit), "体重");
        // Index 30 in the weight picker gives 70kg, as the screen check below confirms.
        choose(30);
        click(root(edit), "情感状态");
        // Index 2 shows 有男友, but the server stores love as 3, one more than the picked index.
        choose(2);
        click(root(edit), "签名");
        input("爱运动");
        assertTrue(texts(root(edit)).containsAll(List.of("阿男", "1990-01-15", "70kg", "有男友", "爱运动")));
        click(root(edit), "保存");

        waitUntil("saved", edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("阿男", me.name);
        assertEquals(70, me.weight);
        assertEquals(3, me.love);
        assertEquals("爱运动", me.intro);
        assertEquals(175, me.height);
        assertEquals(1, me.role);
        // The birthday is stored as epoch seconds of local midnight on that day.
        assertEquals(LocalDate.of(1990, 1, 15).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), me.birthday);
        // Saving also updates the user info cached in UserShared, not only the server.
        assertEquals("阿男", UserShared.with().getUserInfo().getUsername());
        waitUntil("Mine reloaded", () -> texts(mine).containsAll(List.of("阿男", "爱运动", "有男友", "70kg")));
    }

    @Test
    public void anEmptyNameIsRefusedByTheServer() {
        openMine();
        click(mine, "175cm");
        PersonInfo1Activity edit = next(PersonInfo1Activity.class);
        waitUntil("the server's profile", () -> texts(root(edit)).contains("175cm"));
        click(root(edit), "昵称");
        // An empty nickname is refused with a toast: the server keeps the old name and the editor
        // stays open.
        input("");
        click(root(edit), "保存");
        waitUntil("refused", () -> "请输入昵称".equals(toast()));
        assertEquals("我", me.name);
        assertFalse(edit.isFinishing());
    }
}
