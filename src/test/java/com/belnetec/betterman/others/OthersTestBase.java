package com.belnetec.betterman.others;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnetec.betterman.R;
import com.belnetec.betterman.main.MainTestBase;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import stub.server.User;

/** Other people's profiles and posts: users who signed up and posted from their own phones. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class OthersTestBase extends MainTestBase {

    /** A post the user makes from their phone (share_id "" or the post shared); answers its id. */
    protected String postAs(User u, String content, String shareId) throws IOException {
        Map<?, ?> data = (Map<?, ?>) call(tokenOf.get(u.id), "forum/make_post", "gps_lng", "", "gps_lat", "", "content", content,
                "resource_list", "", "topic", "", "share_id", shareId);
        return (String) data.get("id");
    }

    /** From the app's start: the nearby tab, then the picture of the nearest person, u. */
    protected InfoDetailActivity profileFromNearby(User u) {
        openMain();
        waitUntil("located", () -> "深圳市".equals(me.city));
        click(main.findViewById(R.id.magic_indicator), "附近");
        RecyclerView nearby = main.getSupportFragmentManager().findFragmentByTag("tab0").getView().findViewById(R.id.recyclerView);
        waitUntil("nearby", () -> nearby.findViewHolderForAdapterPosition(0) != null
                && texts(nearby.findViewHolderForAdapterPosition(0).itemView).contains(u.name));
        nearby.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
        return next(InfoDetailActivity.class);
    }

    protected static <T extends Activity> T open(Class<T> cls, String key, String value) {
        return start(cls, new Intent(app(), cls).putExtra(key, value));
    }

    protected static List<String> shown(Activity a) {
        return texts(root(a));
    }

    /** Row i of the screen's list. */
    protected static View row(Activity a, int i) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A tap, then the main looper runs: ButterKnife's bound views take the next tap only after that. */
    protected static void tap(View v) {
        v.performClick();
        idle();
    }

    /** The latest popup or dialog's view. */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
