/*
 * Checks the main screen after a signed-in launch. The GPS fix and the geocoded address must reach
 * both the server's user record and the stored location. The tab bar must switch between the match
 * list and the messages page.
 */
package com.belnetec.betterman.main;

import com.belnetec.betterman.R;
import com.belnetec.betterman.data.sp.UserShared;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends MainTestBase {

    @Test
    public void signedInLaunchShowsTheTabsAndSendsThePosition() throws Exception {
        // Replaces the place MainTestBase set before launch, so this city is what the app sends.
        locateAt(23.13, 113.26, "广东省", "广州市");
        openMain();
        // me is the server's own record, changed in place when the app posts its position.
        waitUntil("position sent", () -> "广州市".equals(me.city));
        assertEquals("广东省", me.province);
        assertEquals(23.13, me.lat, 1e-6);
        assertEquals(113.26, me.lng, 1e-6);
        assertEquals("广州市", UserShared.with().getCity());
        // Coordinates are stored as text, so 23.13 reads back as "23.13".
        assertEquals("23.13", UserShared.with().getLat());
        assertEquals("113.26", UserShared.with().getLon());

        List<String> texts = texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("好男", "消息", "我的", "匹配", "附近", "筛选")));
        main.findViewById(R.id.tv_tab_2).performClick();
        // The messages page fills in asynchronously, and with no conversations it shows its empty
        // state.
        waitUntil("messages", () -> texts(main.getWindow().getDecorView()).contains("暂无消息"));
        assertTrue(main.findViewById(R.id.tv_tab_2).isSelected());
        main.findViewById(R.id.tv_tab_1).performClick();
        assertTrue(texts(main.getWindow().getDecorView()).contains("筛选"));
    }
}
