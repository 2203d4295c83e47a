/*
 * Tests the user and post report screens: pick a reason row, type a description through a popup
 * editor, attach a gallery photo, and commit. The server's recorded report is checked for who sent
 * it, its target, the reason text and the uploaded picture's address. The reason text is the
 * reason label, a space, then the description. Commit refuses that text when it is longer than
 * 1000 characters.
 */
package com.belnetec.betterman.others;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.main.base.postreport.PostReportActivity;
import com.belnetec.betterman.main.base.userreport.UserReportActivity;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;

import org.junit.Test;

import java.util.Map;

import stub.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReportTest extends OthersTestBase {

    /** Writes the description in the input popup the text field opens. */
    private static EditText describe(Activity report, String text) {
        // Tapping the field opens a dialog with its own EditText. The text goes there and "确定"
        // copies it back. The popup's field is returned so callers can see what it kept.
        tap(report.findViewById(R.id.et));
        EditText input = find(dialog(), EditText.class);
        input.setText(text);
        click(dialog(), "确定");
        return input;
    }

    /** Picks the device's photo in the gallery. */
    private static void addPhoto(Activity report) throws Exception {
        deviceImage();
        tap(report.findViewById(R.id.iv_add));
        pickPhoto(report);
    }

    /**
     * The third reason row shows its own check mark and clears the first one. The reason sent is
     * its label "垃圾广告", a space, then the description.
     */
    @Test
    public void userReportReachesTheServerWithReasonTextAndUploadedImage() throws Exception {
        User him = person("阿近", 30, 175, 65, 1, 22.541, 114.06);
        InfoDetailActivity profile = profileFromNearby(him);
        waitUntil("profile", () -> shown(profile).contains("阿近"));
        profile.findViewById(R.id.tv_more).performClick();
        dialog().findViewById(R.id.tv_report).performClick();
        UserReportActivity report = next(UserReportActivity.class);

        tap(report.findViewById(R.id.ll_3));
        assertTrue(report.findViewById(R.id.iv_3).isShown());
        assertFalse(report.findViewById(R.id.iv_1).isShown());
        describe(report, "他发广告");
        assertEquals("他发广告", ((TextView) report.findViewById(R.id.et)).getText().toString());
        addPhoto(report);
        assertEquals(1, ((android.view.ViewGroup) report.findViewById(R.id.ll_imgs)).getChildCount());

        tap(report.findViewById(R.id.commit));
        waitUntil("reported", () -> server.reports.size() == 1 && report.isFinishing());
        Map<String, String> sent = server.reports.get(0);
        assertEquals(me.id, sent.get("from"));
        assertEquals(him.id, sent.get("user_id"));
        assertEquals("垃圾广告 他发广告", sent.get("reason"));
        // The photo is uploaded before commit. Its server address is sent in picture_list, and
        // stored holds exactly that one file.
        assertTrue(sent.get("picture_list").startsWith(server.url() + "files/"));
        assertEquals(1, server.stored.size());
        assertEquals("提交成功", toast());
    }

    @Test
    public void reportTextIsCappedAndAReportOverAThousandCharactersIsNotSent() throws Exception {
        User him = person("阿近", 30, 175, 65, 1, 22.541, 114.06);
        UserReportActivity report = open(UserReportActivity.class, "user_id", him.id);
        // the input takes at most 1000 characters
        assertEquals(1000, describe(report, "字".repeat(1200)).getText().length());
        // with the first reason before it, the report's text is over 1000
        tap(report.findViewById(R.id.commit));
        // The first reason is selected by default. Its label "色情低俗 " adds 5 characters, so 1000 +
        // 5 = 1005 is over the limit: commit only shows the tip, and the screen stays open.
        waitUntil("tip", () -> "详细描述信息，字数不超过1000。".equals(toast()));
        assertTrue(server.reports.isEmpty());
        assertFalse(report.isFinishing());

        // exactly 1000 with the reason goes out
        pause();
        // 1000 − 5 = 995 characters plus the 5-character label gives exactly 1000, which is
        // accepted. Without a photo, picture_list is sent empty.
        describe(report, "字".repeat(1000 - "色情低俗 ".length()));
        tap(report.findViewById(R.id.commit));
        waitUntil("reported", () -> server.reports.size() == 1 && report.isFinishing());
        assertEquals(1000, server.reports.get(0).get("reason").length());
        assertEquals("", server.reports.get(0).get("picture_list"));
    }

    @Test
    public void postReportReachesTheServerWithThePostReasonTextAndImage() throws Exception {
        User him = person("阿近", 30, 175, 65, 1, 22.541, 114.06);
        String id = postAs(him, "周末去爬山", "");
        InfoDetailActivity profile = profileFromNearby(him);
        waitUntil("posts", () -> shown(profile).contains("周末去爬山"));
        row(profile, 0).performClick();
        com.belnetec.betterman.main.base.postdetail.PostDetailActivity detail = next(com.belnetec.betterman.main.base.postdetail.PostDetailActivity.class);
        detail.findViewById(R.id.tv_report).performClick();
        PostReportActivity report = next(PostReportActivity.class);

        // too long: a tip, nothing sent
        describe(report, "字".repeat(1000));
        // With the default reason in front, 1000 typed characters are already over the limit.
        tap(report.findViewById(R.id.commit));
        waitUntil("tip", () -> "详细描述信息，字数不超过1000。".equals(toast()));
        assertTrue(server.reports.isEmpty());

        pause();
        // ll_7 is the "其他" reason. The post report sends the post's id as "post_id" and an empty
        // "cid".
        tap(report.findViewById(R.id.ll_7));
        describe(report, "标题党");
        addPhoto(report);
        tap(report.findViewById(R.id.commit));
        waitUntil("reported", () -> server.reports.size() == 1 && report.isFinishing());
        Map<String, String> sent = server.reports.get(0);
        assertEquals(id, sent.get("post_id"));
        assertEquals("", sent.get("cid"));
        assertEquals("其他 标题党", sent.get("reason"));
        assertTrue(sent.get("picture_list").startsWith(server.url() + "files/"));
        assertEquals("提交成功", toast());
    }
}
