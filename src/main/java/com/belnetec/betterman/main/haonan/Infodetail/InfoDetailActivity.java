/*
 * Profile screen for one user. initData hides the follow, chat and more controls on one's own
 * profile, wires the post list adapter, then requests the profile and the first page of posts;
 * setInfo fills the header once the profile arrives, and info stays null until then, which follow,
 * chat and the more popup check first. Follow, like and delete change local state only after the
 * server call succeeds. The more popup calls back into the share, block and report methods, and QQ
 * share results come back through onActivityResult.
 */
package com.belnetec.betterman.main.haonan.Infodetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.netapi.URLConstant;
import com.belnetec.betterman.base.mvp.BaseActivity;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.data.bean.common.PageList;
import com.belnetec.betterman.data.bean.haonan.PersonInfoDetail;
import com.belnetec.betterman.data.bean.haonan.PersonInfoDetailP;
import com.belnetec.betterman.data.bean.haonan.PostHaonan;
import com.belnetec.betterman.data.bean.haonan.ShareUserHaonan;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.fragment.adapter.haonan.PostHaonanAdapter;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.main.base.postdetail.PostDetailActivity;
import com.belnetec.betterman.main.base.userreport.UserReportActivity;
import com.belnetec.betterman.main.common.chat.ChatUserActivity;
import com.belnetec.betterman.util.AppStringUtil;
import com.belnetec.betterman.util.ImageUtil;
import com.belnetec.betterman.util.ShareUtil;
import com.belnetec.betterman.util.haonan.ImageLoader;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;
import com.belnetec.betterman.widget.xpopup.MoreChangePopup;
import com.belnetec.betterman.widget.xpopup.MorePopup;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.common.base.Splitter;
import com.lxj.xpopup.XPopup;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料页：资料（user/view_profile）、他的动态（forum/list_user）、关注、聊天，更多里分享、拉黑、举报
 */
public class InfoDetailActivity extends BaseActivity implements MorePopup.OnMoreListener {
    private CommonRepository repository;
    private String userId;
    private PersonInfoDetail info;
    private PostHaonanAdapter adapter;
    /**
     * Last page loaded successfully; load-more asks for page + 1.
     */
    private int page = 1;

    /**
     * @param userId 用户 id，"" 为自己
     */
    public static void startAction(Activity activity, String userId) {
        activity.startActivity(new Intent(activity, InfoDetailActivity.class).putExtra("userId", userId));
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_haonan_info_detail, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        repository = appComponent.commonRepository();
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        // An empty id or the stored user's own id both count as one's own profile.
        boolean isMyself = StringUtils.isEmpty(userId) || userId.equals(UserShared.with().getUserInfo().getId());
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        // 自己的资料页没有关注、聊天和更多
        findViewById(R.id.tv_more).setVisibility(isMyself ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_bottom).setVisibility(isMyself ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_more).setOnClickListener(v -> {
            // Ignored until the profile has loaded, since the share data is built from info.
            if (info != null) new XPopup.Builder(this)
                    .asCustom(new MorePopup(this, new ShareUserHaonan(userId, info.getHead_img(), info.getName(), info.getIntro()), this))
                    .show();
        });
        findViewById(R.id.tv_follow).setOnClickListener(v -> follow());
        findViewById(R.id.tv_chat).setOnClickListener(v -> chat());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PostHaonanAdapter(R.layout.item_haonan_post, new ArrayList<>());
        adapter.setMyself(isMyself);
        adapter.bindToRecyclerView(recyclerView);
        TextView empty = new TextView(this);
        empty.setText("还没有动态");
        empty.setPadding(0, 60, 0, 60);
        empty.setGravity(android.view.Gravity.CENTER);
        adapter.setEmptyView(empty);
        // Load-more requests the page after the last one that succeeded; page only advances in the
        // success callback of loadPosts.
        adapter.setOnLoadMoreListener(() -> loadPosts(page + 1), recyclerView);
        adapter.setCommonetOp(new PostHaonanAdapter.CommonetOp() {
            @Override
            public void gotoTopic(String topicId) {
                // 本版本没有话题页
            }

            @Override
            public void gotoPostDetail(String postId) {
                PostDetailActivity.startAction(InfoDetailActivity.this, postId);
            }

            @Override
            public void showImages(String images) {
                // Splits the comma list and drops empty parts, e.g. "a.jpg,,b.jpg" gives two
                // images; the viewer opens at the first with no source view.
                showImagesOf(null, 0, new ArrayList<>(Splitter.on(',').omitEmptyStrings().splitToList(images)));
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // One handler serves all child views; the clicked view's id picks the action, the
            // share block opens the shared post rather than the wrapping one, and post is captured
            // for the dialogs and callbacks below.
            PostHaonan post = adapter.getItem(position);
            int id = view.getId();
            if (id == R.id.item_root) PostDetailActivity.startAction(this, post.getId());
            else if (id == R.id.ll_share_) PostDetailActivity.startAction(this, post.getShared().getId());
            else if (id == R.id.tv_focus) follow();
            else if (id == R.id.ll_like || id == R.id.tv_like || id == R.id.iv_like) like(post, position);
            else if (id == R.id.tv_share) share(post);
            else if (id == R.id.iv_more) new XPopup.Builder(this)
                    .asCustom(new MoreChangePopup(this, "删除", () -> deletePost(post, position))).show();
        });

        // Longitude comes first in this string.
        String gps = UserShared.with().getLon() + "," + UserShared.with().getLat();
        // Runs alongside loadPosts(1); the posts do not wait for the profile.
        repository.view_profile(bindToLifecycle(), userId, gps, new DefaultCallback<Result<PersonInfoDetail>>() {
            @Override
            public boolean onResultOk(int code, Result<PersonInfoDetail> result) {
                setInfo(result.getData());
                return true;
            }
        });
        loadPosts(1);
    }

    private void setInfo(PersonInfoDetail info) {
        this.info = info;
        // The avatar is requested as its "-thumb" variant by appending that suffix to the address.
        ImageUtil.loadHeadImg(this, info.getHead_img() + "-thumb", findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_name)).setText(info.getName());
        ((TextView) findViewById(R.id.tv_intro)).setText(StringUtils.isEmpty(info.getIntro()) ? "还没有签名" : info.getIntro());
        // 如：30岁 / 175cm / 65kg / 1
        StringBuilder sb = new StringBuilder();
        // Birthday is in seconds, so it is scaled to milliseconds; getTimeSpanByNow gives a
        // negative day count for past dates, which is negated and divided by 365, e.g. 10950 days
        // ago gives 30. A zero birthday leaves the age out.
        if (info.getBirthday() != 0)
            sb.append(-TimeUtils.getTimeSpanByNow(info.getBirthday() * 1000L, TimeConstants.DAY) / 365).append("岁 / ");
        // Roles 1, 2 and 3 index their labels directly; 0 or any value outside 0..3 falls back to
        // index 0.
        sb.append(info.getHeight()).append("cm / ").append(info.getWeight()).append("kg / ")
                .append(new String[]{"其他", "1", "0", "0.5"}[info.getRole() < 0 || info.getRole() > 3 ? 0 : info.getRole()]);
        ((TextView) findViewById(R.id.tv_info)).setText(sb);
        TextView distance = findViewById(R.id.tv_distance);
        distance.setVisibility(StringUtils.isEmpty(info.getDistance()) ? View.GONE : View.VISIBLE);
        // The distance string is scaled by 1000 before formatting, e.g. "1.5" becomes 1500.0.
        if (!StringUtils.isEmpty(info.getDistance()))
            distance.setText(AppStringUtil.distanceToString(Double.parseDouble(info.getDistance()) * 1000));

        LinearLayout pictures = findViewById(R.id.ll_pictures);
        pictures.removeAllViews();
        List<Object> urls = new ArrayList<>();
        // Kept as List<Object> because the image viewer takes that type; a null picture list gives
        // an empty strip.
        if (info.getPicture_list() != null) for (PersonInfoDetailP p : info.getPicture_list()) urls.add(p.getUrl());
        for (int i = 0; i < urls.size(); i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ConvertUtils.dp2px(80), ConvertUtils.dp2px(80));
            lp.setMargins(0, 0, ConvertUtils.dp2px(8), 0);
            // Strip tiles load the "-thumb" variant, while the viewer gets the plain addresses
            // from urls.
            ImageUtil.loadImgRound(this, urls.get(i) + "-thumb", imageView, 6);
            int position = i;
            // Each tile opens the viewer at its own index with itself as the source view.
            imageView.setOnClickListener(v -> showImagesOf(imageView, position, urls));
            pictures.addView(imageView, lp);
        }
        showFollow();
    }

    private void showFollow() {
        ((TextView) findViewById(R.id.tv_count)).setText("关注 " + info.getFollow() + "    粉丝 " + info.getFans());
        TextView follow = findViewById(R.id.tv_follow);
        // is_follow 1 means followed; any other value shows the follow button.
        follow.setText(info.getIs_follow() == 1 ? "已关注" : "关注");
        follow.setBackgroundResource(info.getIs_follow() == 1 ? R.drawable.haonan_bg_btn_gray_r20 : R.drawable.haonan_bg_btn_blue_r20);
    }

    private void showImagesOf(ImageView src, int position, List<Object> urls) {
        new XPopup.Builder(this).asImageViewer(src, position, urls, null, new ImageLoader()).show();
    }

    private void loadPosts(int p) {
        repository.list_user(bindToLifecycle(), userId, p, new DefaultCallback<Result<PageList<PostHaonan>>>() {
            @Override
            public boolean onResultOk(int code, Result<PageList<PostHaonan>> result) {
                // page is updated only on success, so a failed load-more retries the same page
                // next time.
                page = p;
                // Page 1 replaces the list, so it also serves as a refresh; later pages append.
                if (p == 1) adapter.setNewData(result.getData().getList());
                else adapter.addData(result.getData().getList());
                // is_next keeps load-more enabled; otherwise the adapter shows the end of the
                // list.
                if (result.getData().isIs_next()) adapter.loadMoreComplete();
                else adapter.loadMoreEnd();
                return true;
            }
        });
    }

    /**
     * 关注或取消关注：按钮、粉丝数和每条动态的关注状态随之改变
     */
    private void follow() {
        if (info == null) return;
        repository.followUser(bindToLifecycle(), userId, new DefaultCallback<Result<Object>>() {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // Toggles between 0 and 1, then moves the fan count with it: following adds one,
                // unfollowing removes one.
                info.setIs_follow(1 - info.getIs_follow());
                info.setFans(info.getFans() + (info.getIs_follow() == 1 ? 1 : -1));
                showFollow();
                // Walks the loaded posts from index 0 until getItem returns null and copies the
                // new follow state onto each.
                for (int i = 0; adapter.getItem(i) != null; i++) adapter.getItem(i).setIsFocus(info.getIs_follow());
                adapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    private void like(PostHaonan post, int position) {
        repository.likePost(bindToLifecycle(), post.getId(), new DefaultCallback<Result<Object>>() {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // The like is flipped locally only after the server accepts it, then just that row
                // is redrawn.
                post.toggleLike();
                adapter.notifyItemChanged(position);
                return true;
            }
        });
    }

    /**
     * 分享动态到微信、朋友圈或 QQ：链接为 BASE_URL_WEB_POST + 动态 id，配图为第一张图
     */
    private void share(PostHaonan post) {
        String url = URLConstant.BASE_URL_WEB_POST + post.getId();
        // The first entry of the comma list is the cover image; no images gives an empty string.
        String pic = StringUtils.isEmpty(post.getImgs()) ? "" : post.getImgs().split(",")[0];
        new AlertDialog.Builder(this).setItems(new String[]{"微信", "朋友圈", "QQ"}, (dialog, which) -> {
            // Index 2 is the QQ item; 0 and 1 are passed to wx_share as its status, in the order
            // of the 微信 and 朋友圈 items.
            if (which == 2) shareToQQ(url, post.getName(), post.getTitle(), pic);
            else wx_share(which, url, pic, post.getName(), post.getTitle());
        }).show();
    }

    /**
     * 删除自己的动态（forum/delete_post），成功后从列表移除
     */
    private void deletePost(PostHaonan post, int position) {
        repository.delete_post(bindToLifecycle(), post.getId(), new DefaultCallback<Result<Object>>() {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // Removes by the position captured when the menu opened.
                adapter.remove(position);
                return true;
            }
        });
    }

    private void chat() {
        if (info == null) return;
        UserInfo me = UserShared.with().getUserInfo();
        // These keys are the arguments ChatUserActivity passes to its chat fragment; the
        // conversation id is the profile's sn and chatType is 1.
        startActivity(new Intent(this, ChatUserActivity.class)
                .putExtra("conversationId", info.getSn()).putExtra("chatType", 1).putExtra("userId", userId)
                .putExtra("otherNickName", info.getName()).putExtra("otherHeaderImage", info.getHead_img())
                .putExtra("headImageUrl", me.getHeadImg()).putExtra("username", me.getUsername())
                .putExtra("conversationTitle", info.getName()));
    }

    //**************************** 更多 *****************************

    @Override
    public void wx_share(int status, String url, String pic, String title, String desc) {
        ShareUtil.getInstance().wxShare(this, status, url, pic, title, desc);
    }

    @Override
    public void shareToQQ(String url, String title, String content, String thumb_pic) {
        ShareUtil.getInstance().shareToQQ(this, url, title, content, thumb_pic);
    }

    @Override
    public void userBlock(String uid) {
        // Delegates to the static block, which takes the activity and repository as arguments.
        block(this, repository, uid);
    }

    @Override
    public void userReport(String uid) {
        UserReportActivity.startAction(this, uid);
    }

    /**
     * 拉黑（user/block_him），成功后离开这个人的页面
     */
    public static void block(BaseActivity activity, CommonRepository repository, String uid) {
        // Bound to the given activity's lifecycle; on success it toasts and finishes that
        // activity.
        repository.block_him(activity.bindToLifecycle(), uid, new DefaultCallback<Result<Object>>() {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                ToastHaonanUtil.showText("已拉黑");
                activity.finish();
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is also handed to the QQ SDK, with no listener passed.
        super.onActivityResult(requestCode, resultCode, data);
        // QQ 分享的结果
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
    }
}
