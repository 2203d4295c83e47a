/*
 * Shows one post (header, images, like count) and three paged lists, comments, likes and shares,
 * that take turns in one RecyclerView. The detail loads at start and again after a like or a sent
 * comment. showTab swaps the adapter and reloads page 1, each adapter's load-more asks load() for
 * the next page, and PageCallback records the page reached in pages[]. Comment paging is anchored
 * to firstId taken from page 1. replyTo holds the comment being answered and is set through pl();
 * send() posts it, clears it, and reloads the detail and the comment tab. Replies open in a dialog
 * with their own adapter and paging.
 */
package com.belnetec.betterman.main.base.postdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.common.PageList;
import com.belnetec.betterman.data.bean.haonan.CommentHaonan;
import com.belnetec.betterman.data.bean.haonan.LikeHaonan;
import com.belnetec.betterman.data.bean.haonan.PostDetailHaonan;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.fragment.adapter.haonan.PostDetailPLAdapter;
import com.belnetec.betterman.fragment.adapter.haonan.PostDetailZFAdapter;
import com.belnetec.betterman.fragment.adapter.haonan.PostDetailZanAdapter;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.main.base.postreport.PostReportActivity;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;
import com.belnetec.betterman.util.AppStringUtil;
import com.belnetec.betterman.util.ImageUtil;
import com.belnetec.betterman.util.haonan.ImageLoader;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.base.Splitter;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情（forum/get_detail）：点赞；评论、赞、转发三个列表；写评论或回复；举报
 */
public class PostDetailActivity extends BaseActivity implements PostDetailPLAdapter.CommonetOp {
    /**
     * Taken from AppComponent in setupActivityComponent; every network call on this screen goes
     * through it.
     */
    private CommonRepository repository;
    private String postId;
    /**
     * null until get_detail returns; taps that need it check it first.
     */
    private PostDetailHaonan detail;
    private RecyclerView recyclerView;
    private EditText etComment;
    private PostDetailPLAdapter plAdapter;
    private PostDetailZanAdapter zanAdapter;
    private PostDetailZFAdapter zfAdapter;
    /**
     * Indexed by tab: 0 comments, 1 likes, 2 shares, the same order as pages and the tab headers.
     */
    private BaseQuickAdapter<?, ?>[] adapters;
    /**
     * 每个列表已加载到的页
     */
    private final int[] pages = {1, 1, 1};
    /**
     * 评论第一页的第一条：后面的页从它算起，新来的评论不会把已显示的挤到下一页
     */
    private String firstId = "";
    /**
     * 回复的评论 id，"" 为评论动态本身
     */
    private String replyTo = "";
    /**
     * 刚发出一条评论：重新加载后第一条（最新的）弹一下
     */
    private boolean highlightFirst;
    /**
     * The open replies dialog; pl() dismisses it when a reply target is chosen.
     */
    private Dialog repliesDialog;

    public static void startAction(Activity activity, String postId) {
        activity.startActivity(new Intent(activity, PostDetailActivity.class).putExtra("postId", postId));
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_haonan_post_detail, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        repository = appComponent.commonRepository();
    }

    @Override
    protected void initData() {
        postId = getIntent().getStringExtra("postId");
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        // The report screen receives the same post id.
        findViewById(R.id.tv_report).setOnClickListener(v -> PostReportActivity.startAction(this, postId));
        findViewById(R.id.ll_user).setOnClickListener(v -> {
            // Ignores the tap until the detail has loaded.
            if (detail != null) infoDetail(detail.getUser_id());
        });
        findViewById(R.id.ll_like).setOnClickListener(v -> likePost());
        etComment = findViewById(R.id.et_comment);
        findViewById(R.id.tv_send).setOnClickListener(v -> send());

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        plAdapter = new PostDetailPLAdapter(R.layout.item_haonan_comment, new ArrayList<>());
        plAdapter.setCommonetOp(this);
        // The main comment list sends taps through onCommentClick, the same handler the replies
        // dialog uses.
        plAdapter.setOnItemChildClickListener((a, view, position) -> onCommentClick(plAdapter, view, position));
        zanAdapter = new PostDetailZanAdapter(R.layout.item_haonan_like, new ArrayList<>());
        zanAdapter.setOnItemChildClickListener((a, view, position) -> {
            LikeHaonan like = zanAdapter.getItem(position);
            // The follow button toggles following; any other child view opens the liker's profile.
            if (view.getId() == R.id.tv_focus) follow(like, position);
            else infoDetail(like.getUser_id());
        });
        zfAdapter = new PostDetailZFAdapter(R.layout.item_haonan_like, new ArrayList<>());
        zfAdapter.setOnItemChildClickListener((a, view, position) -> infoDetail(zfAdapter.getItem(position).getUser_id()));
        adapters = new BaseQuickAdapter<?, ?>[]{plAdapter, zanAdapter, zfAdapter};
        String[] empty = {"还没有评论，快来抢沙发", "还没有人赞过", "还没有人转发"};
        int[] tabs = {R.id.tv_tab_comment, R.id.tv_tab_like, R.id.tv_tab_share};
        for (int i = 0; i < 3; i++) {
            // Copies i to a local so each lambda keeps its own tab index.
            int tab = i;
            adapters[i].setEmptyView(emptyView(empty[i]));
            // Asks for the page after the last loaded one; if likes page 2 is loaded, pages[1] is
            // 2 and the next request is page 3.
            adapters[i].setOnLoadMoreListener(() -> load(tab, pages[tab] + 1), recyclerView);
            findViewById(tabs[i]).setOnClickListener(v -> showTab(tab));
        }
        loadDetail();
        // The comment tab is shown first.
        showTab(0);
    }

    private TextView emptyView(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 60, 0, 60);
        return view;
    }

    private void loadDetail() {
        repository.get_detail(bindToLifecycle(), postId, new DefaultCallback<Result<PostDetailHaonan>>() {
            @Override
            public boolean onResultOk(int code, Result<PostDetailHaonan> result) {
                detail = result.getData();
                showDetail();
                return true;
            }
        });
    }

    private void showDetail() {
        // The avatar also uses the "-thumb" variant.
        ImageUtil.loadHeadImg(this, detail.getLogo() + "-thumb", findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_name)).setText(detail.getName());
        ((TextView) findViewById(R.id.tv_time)).setText(AppStringUtil.timeToString(detail.getTime() * 1000L));
        ((TextView) findViewById(R.id.tv_content)).setText(detail.getTitle());
        LinearLayout imgs = findViewById(R.id.ll_imgs);
        // Clears the old thumbnails, since showDetail runs again after each like.
        imgs.removeAllViews();
        // imgs is comma-separated: null becomes "" and empty pieces are dropped, so "a,,b" gives
        // two images and null gives none. The list is typed List<Object> so it can go to the
        // XPopup viewer.
        List<Object> urls = new ArrayList<>(Splitter.on(',').omitEmptyStrings().splitToList(StringUtils.null2Length0(detail.getImgs())));
        for (int i = 0; i < urls.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Each thumbnail is 100×100 dp with 8 dp of space on its right and 4 dp rounded
            // corners.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100));
            lp.setMargins(0, 0, ConvertUtils.dp2px(8), 0);
            ImageUtil.loadImgXpopup(this, urls.get(i) + "-thumb", imageView, ConvertUtils.dp2px(4));
            int position = i;
            // Opens the viewer at this image's position over all the post images, using the full
            // URLs rather than the thumbs.
            imageView.setOnClickListener(v -> new XPopup.Builder(this).asImageViewer(imageView, position, urls, null, new ImageLoader()).show());
            imgs.addView(imageView, lp);
        }
        // isLike 1 shows the filled heart; any other value shows the outline.
        ImageUtil.loadImg(this, detail.getIsLike() == 1 ? R.drawable.haonan_ic_discover_aixin_like : R.drawable.haonan_ic_discover_aixin, findViewById(R.id.iv_like));
        ((TextView) findViewById(R.id.tv_like)).setText(detail.getLike() == 0 ? "赞" : String.valueOf(detail.getLike()));
        ((TextView) findViewById(R.id.tv_tab_comment)).setText("评论 " + detail.getReply());
        ((TextView) findViewById(R.id.tv_tab_like)).setText("赞 " + detail.getLike());
        ((TextView) findViewById(R.id.tv_tab_share)).setText("转发 " + detail.getShare());
    }

    /**
     * 显示评论（0）、赞（1）或转发（2）列表，从第一页重新加载
     */
    private void showTab(int tab) {
        // Points the shared RecyclerView at this tab's adapter, then reloads from page 1, so
        // switching back to a tab refreshes it.
        recyclerView.setAdapter(adapters[tab]);
        load(tab, 1);
    }

    private void load(int tab, int page) {
        // Only comments send an anchor: page 1 sends "" and later pages send the firstId taken
        // from page 1.
        if (tab == 0)
            repository.comment_list(bindToLifecycle(), postId, page, page == 1 ? "" : firstId, new PageCallback<>(plAdapter, tab, page));
        else if (tab == 1)
            repository.like_list(bindToLifecycle(), postId, page, new PageCallback<>(zanAdapter, tab, page));
        else
            repository.share_list(bindToLifecycle(), postId, page, new PageCallback<>(zfAdapter, tab, page));
    }

    /**
     * 一页列表：第一页替换，后面的页接上
     */
    private class PageCallback<T> extends DefaultCallback<Result<PageList<T>>> {
        private final BaseQuickAdapter<T, ?> adapter;
        private final int tab, page;

        PageCallback(BaseQuickAdapter<T, ?> adapter, int tab, int page) {
            this.adapter = adapter;
            this.tab = tab;
            this.page = page;
        }

        @Override
        public boolean onResultOk(int code, Result<PageList<T>> result) {
            // Records the page only now, so pages[tab] is always the last page actually shown.
            pages[tab] = page;
            List<T> list = result.getData().getList();
            // On comment page 1, saves the top comment's cid as the anchor and highlights it if a
            // comment was just sent. The flag is cleared so only one load highlights. Comparing
            // with plAdapter is what makes the cast to CommentHaonan hold.
            if (adapter == plAdapter && page == 1 && !list.isEmpty()) {
                CommentHaonan first = (CommentHaonan) list.get(0);
                firstId = first.getCid();
                first.setHighLight(highlightFirst);
                highlightFirst = false;
            }
            // Page 1 replaces the rows, so reloading a tab never duplicates them; later pages
            // append.
            if (page == 1) adapter.setNewData(list);
            else adapter.addData(list);
            // is_next true keeps load-more active; false shows the end footer.
            if (result.getData().isIs_next()) adapter.loadMoreComplete();
            else adapter.loadMoreEnd();
            return true;
        }
    }

    private void onCommentClick(PostDetailPLAdapter adapter, View view, int position) {
        CommentHaonan comment = adapter.getItem(position);
        // The head opens the profile, the row body starts a reply to that comment, and the heart
        // likes or unlikes it.
        if (view.getId() == R.id.iv_head) infoDetail(comment.getUser_id());
        else if (view.getId() == R.id.root) pl(comment.getCid(), comment.getUser_name());
        else if (view.getId() == R.id.iv_like)
            repository.like_comment(bindToLifecycle(), comment.getCid(), new DefaultCallback<Result<Object>>() {
                @Override
                public boolean onResultOk(int code, Result<Object> result) {
                    // The response body is not read. is_like flips locally (1 becomes 0, 0 becomes
                    // 1), and only that row is redrawn.
                    comment.setIs_like(1 - comment.getIs_like());
                    adapter.notifyItemChanged(position);
                    return true;
                }
            });
    }

    private void likePost() {
        // Does nothing before the detail is known, because the callback toggles detail.
        if (detail == null) return;
        repository.likePost(bindToLifecycle(), postId, new DefaultCallback<Result<Object>>() {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // toggleLike updates the post locally and showDetail redraws the heart and counts.
                // The likes list reloads from page 1 only when it is the visible tab.
                detail.toggleLike();
                showDetail();
                if (recyclerView.getAdapter() == zanAdapter) load(1, 1);
                return true;
            }
        });
    }

    private void follow(LikeHaonan like, int position) {
        repository.followUser(bindToLifecycle(), like.getUser_id(), new DefaultCallback<Result<Object>>() {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // Flips is_follow locally (1 - 1 = 0, 1 - 0 = 1) and redraws only that row.
                like.setIs_follow(1 - like.getIs_follow());
                zanAdapter.notifyItemChanged(position);
                return true;
            }
        });
    }

    /**
     * 发出评论或回复，然后重新加载评论和数目
     */
    private void send() {
        // Sends the text as typed; replyTo is "" for a comment on the post or a comment id for a
        // reply.
        repository.make_comment(bindToLifecycle(), postId, replyTo, etComment.getText().toString(), new DefaultCallback<Result<Object>>() {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // Read before pl("") clears replyTo, so only a new top-level comment sets
                // highlightFirst for the next page-1 load.
                highlightFirst = replyTo.isEmpty();
                // Clears the reply target and restores the default hint.
                pl("", null);
                etComment.setText("");
                KeyboardUtils.hideSoftInput(PostDetailActivity.this);
                // Reloads the detail for the new count and the comments from page 1, where
                // highlightFirst is used up.
                loadDetail();
                showTab(0);
                return true;
            }
        });
    }

    //**************************** 评论列表里的点击 *****************************

    @Override
    public void pl(String cid, String name) {
        replyTo = cid;
        // An empty or null cid means commenting on the post itself.
        etComment.setHint(StringUtils.isEmpty(cid) ? "说点什么" : "回复 " + name);
        // Closes the replies dialog so the input box is visible; focus moves there only when
        // replying.
        if (repliesDialog != null) repliesDialog.dismiss();
        if (!StringUtils.isEmpty(cid)) etComment.requestFocus();
    }

    /**
     * 一条评论的全部回复
     */
    @Override
    public void replies(String cid, int count, boolean isLiked) {
        // Builds a new list and adapter on each call. The adapter is marked as the sub-list of
        // comment cid and sends taps through the same handlers as the main list.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        PostDetailPLAdapter adapter = new PostDetailPLAdapter(R.layout.item_haonan_comment, new ArrayList<>());
        adapter.setIsSub(true);
        adapter.setHostId(cid);
        adapter.setCommonetOp(this);
        adapter.setOnItemChildClickListener((a, view, position) -> onCommentClick(adapter, view, position));
        // Binding to the list before the first load lets load-more attach to it later.
        adapter.bindToRecyclerView(list);
        loadReplies(adapter, list, cid, 1);
        // The title uses count as the caller gave it, not the number of loaded replies.
        repliesDialog = new AlertDialog.Builder(this).setTitle("共" + count + "条回复").setView(list).show();
    }

    private void loadReplies(PostDetailPLAdapter adapter, RecyclerView list, String cid, int page) {
        repository.comment_replies(bindToLifecycle(), cid, page, new DefaultCallback<Result<PageList<CommentHaonan>>>() {
            @Override
            public boolean onResultOk(int code, Result<PageList<CommentHaonan>> result) {
                // Always appends, since this adapter starts empty and each call fetches the next
                // page.
                adapter.addData(result.getData().getList());
                if (result.getData().isIs_next()) {
                    // The listener is set again on every page so its lambda carries the next page
                    // number: after page 1 it asks for 2, after page 2 for 3.
                    adapter.setOnLoadMoreListener(() -> loadReplies(adapter, list, cid, page + 1), list);
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
                return true;
            }
        });
    }

    @Override
    public void infoDetail(String user_id) {
        // Comment avatars and like or share rows all open the profile through here.
        InfoDetailActivity.startAction(this, user_id);
    }
}
