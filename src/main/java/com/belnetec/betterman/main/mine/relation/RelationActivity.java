/*
 * One list screen for three relations chosen by the type extra. type indexes TITLES and EMPTY and
 * picks the request: friend_list for 2, follow_list with the userId extra and type otherwise. In
 * each row, the tv_focus button toggles following through followUser. On success the list reloads
 * and Event_Info_Update is posted. Any other child click opens the profile.
 */
package com.belnetec.betterman.main.mine.relation;

import android.app.Activity;
import android.content.Intent;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.mvp.BaseListActivity;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.common.PageList;
import com.belnetec.betterman.data.bean.haonan.RelationHaonan;
import com.belnetec.betterman.data.event.haonan.Event_Info_Update;
import com.belnetec.betterman.fragment.adapter.haonan.RelationHaonanAdapter;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注（type 0）、粉丝（1）、好友（2，互相关注）的列表：关注或取消关注，点一行看其资料
 */
public class RelationActivity extends BaseListActivity<RelationHaonan> {
    /**
     * Both arrays are indexed by type, so a type outside 0 to 2 throws when the title is set.
     */
    private static final String[] TITLES = {"关注", "粉丝", "好友"};
    private static final String[] EMPTY = {"还没有关注的人", "还没有粉丝", "还没有好友"};
    /**
     * Set before super.initData(), so createAdapter, request and emptyText see it whenever the
     * base class calls them.
     */
    private int type;

    /**
     * @param userId 谁的列表，"" 为自己
     */
    public static void startAction(Activity activity, int type, String userId) {
        activity.startActivity(new Intent(activity, RelationActivity.class).putExtra("type", type).putExtra("userId", userId));
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        super.initData();
        toolbar.setTitle(TITLES[type]);
    }

    @Override
    protected BaseQuickAdapter<RelationHaonan, BaseViewHolder> createAdapter() {
        RelationHaonanAdapter adapter = new RelationHaonanAdapter(R.layout.item_haonan_relation, null);
        adapter.setType(type);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            String id = adapter.getItem(position).getId();
            // Only tv_focus toggles following; any other registered child opens the profile.
            if (view.getId() == R.id.tv_focus) follow(id);
            else InfoDetailActivity.startAction(this, id);
        });
        return adapter;
    }

    @Override
    protected void request(int page, DefaultCallback<Result<PageList<RelationHaonan>>> callback) {
        // Type 2 calls friend_list without the userId extra; types 0 and 1 pass the userId and
        // type to follow_list.
        if (type == 2) mModel.friend_list(bindToLifecycle(), page, "", callback);
        else mModel.follow_list(bindToLifecycle(), getIntent().getStringExtra("userId"), type, page, "", callback);
    }

    @Override
    protected String emptyText() {
        return EMPTY[type];
    }

    /**
     * user/follow 关注或取消关注（服务器切换），之后列表和“我的”的计数按服务器刷新
     */
    private void follow(String id) {
        mModel.followUser(bindToLifecycle(), id, new DefaultCallback<Result<Object>>() {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // The list is reloaded rather than flipped locally, because the server decides the
                // new state.
                refresh();
                // The event is posted only after the server accepted the toggle.
                EventBus.getDefault().post(new Event_Info_Update());
                return super.onResultOk(code, result);
            }
        });
    }
}
