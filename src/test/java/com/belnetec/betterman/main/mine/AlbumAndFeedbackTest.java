/*
 * Robolectric tests that drive the 我的 tab's photo album and feedback screens by taps and check the
 * result on the stub server's record of the signed-in user, me. Each test calls deviceImage and
 * openMine, follows the screens the app starts with next, and uses waitUntil on server state
 * (me.pictures, me.feedback, server.stored) or on list counts before asserting, because uploads
 * and reloads finish asynchronously.
 */
package com.belnetec.betterman.main.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belnetec.betterman.R;
import com.belnetec.betterman.data.bean.haonan.PersonInfoDetailP;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetec.betterman.main.base.photoalbum.PhotoAlbumActivity;
import com.belnetec.betterman.main.mine.feedback.FeedbackActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AlbumAndFeedbackTest extends MineTestBase {

    /**
     * Clicks the picture view of one album row, then picks a menu entry by index; the waits that
     * follow show that 0 moves the picture to the front of the server's list and 1 deletes it.
     */
    private static void tapPicture(RecyclerView list, int row, int action) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // must be on screen when this runs.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv).performClick();
        choose(action);
    }

    /**
     * Id of the user's i-th picture in the server's order, so index 0 is the picture the server
     * puts first.
     */
    private String id(int i) {
        return me.pictures.get(i).get("id");
    }

    @Test
    public void albumAddsSetsTheFirstAndDeletesOnTheServer() throws Exception {
        deviceImage();
        openMine();
        click(mine, "添加照片");
        PhotoAlbumActivity album = next(PhotoAlbumActivity.class);
        // no pictures yet: the album goes straight to the picker
        pickPhoto(album);
        waitUntil("uploaded", () -> me.pictures.size() == 1);
        RecyclerView list = album.findViewById(R.id.recyclerView);
        // The album holds one item more than the server has pictures: one upload gives a count of
        // 2, two uploads give 3.
        waitUntil("listed", () -> list.getAdapter().getItemCount() == 2);

        click(root(album), "添加");
        pickPhoto(album);
        waitUntil("second uploaded", () -> me.pictures.size() == 2);
        waitUntil("both listed", () -> list.getAdapter().getItemCount() == 3);
        // Captured before the reorder, so both ids can still be compared after the server changes
        // their order.
        String first = id(0), second = id(1);

        // Row 1 holds the second upload at this point: action 0 makes it the server's first
        // picture, which the wait checks through id(0).
        tapPicture(list, 1, 0);
        waitUntil("set first", () -> id(0).equals(second));
        // After the reorder the album reloads, and its item 1 is then the former first picture.
        waitUntil("album re-listed", () -> first.equals(((PersonInfoDetailP) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(1)).getId()));
        // Deleting row 1 removes the former first picture, so the one that is left must be the
        // second upload.
        tapPicture(list, 1, 1);
        waitUntil("deleted", () -> me.pictures.size() == 1);
        assertEquals(second, id(0));
        assertFalse(first.equals(id(0)));
        waitUntil("album shows one", () -> list.getAdapter().getItemCount() == 2);

        // With one picture left, 我的 shows a single thumbnail and hides ll_imgs_add, which MineTest
        // sees as visible while the user has no pictures.
        LinearLayout thumbs = mine.findViewById(R.id.ll_imgs);
        waitUntil("Mine shows the thumbnail", () -> thumbs.getVisibility() == View.VISIBLE && thumbs.getChildCount() == 1);
        assertEquals(View.GONE, mine.findViewById(R.id.ll_imgs_add).getVisibility());
        thumbs.performClick();
        PhotoAlbumActivity again = next(PhotoAlbumActivity.class);
        // Tapping the thumbnails opens the album again and passes the remaining picture's url in
        // the "urls" extra.
        assertEquals(List.of(me.pictures.get(0).get("url")), again.getIntent().getStringArrayListExtra("urls"));
    }

    @Test
    public void feedbackWithAPictureReachesTheServer() throws Exception {
        deviceImage();
        openMine();
        click(mine, "意见反馈");
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // Submitting without content is refused by a toast, and nothing reaches me.feedback.
        click(root(feedback), "提交");
        waitUntil("refused", () -> "请输入反馈内容".equals(toast()));
        assertTrue(me.feedback.isEmpty());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望多一些活动");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13900001111");
        click(root(feedback), "添加图片");
        pickPhoto(feedback);
        // One picked photo leaves the pictures row with two children.
        assertEquals(2, ((LinearLayout) feedback.findViewById(R.id.ll_pictures)).getChildCount());
        click(root(feedback), "提交");
        waitUntil("sent", feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        Map<String, String> sent = me.feedback.get(0);
        assertEquals("希望多一些活动", sent.get("content"));
        assertEquals("13900001111", sent.get("phone"));
        // image_url is a full URL under server.url() + "files/", and the rest of it must be a key
        // in server.stored. The URL is the failure message, so a mismatch prints it.
        assertTrue(sent.get("image_url"), server.stored.containsKey(sent.get("image_url").replace(server.url() + "files/", "")));
    }
}
