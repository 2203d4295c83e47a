/*
 * Shows a paged list of notifications. The page field holds the last page asked for.
 * Pull-to-refresh and reallyRetry reset it to 1; load-more increments it before asking the
 * presenter. The presenter answers through setData, addData or loadError. pageStateManager swaps
 * the loading, empty, error and content states over the recyclerView region named by getSubRootId.
 */
package com.belnetec.betterman.main.message.system;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.data.bean.haonan.NotificationHaonan;
import com.belnetec.betterman.main.message.system.inject.DaggerSystemMessageComponent;
import com.belnetec.betterman.main.message.system.inject.SystemMessageModule;
import com.belnetec.betterman.util.AppStringUtil;
import com.belnetec.betterman.util.ImageUtil;
import com.belnetec.betterman.util.StatusBarUtil;
import com.belnetec.betterman.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息：服务器给本人的通知，下拉刷新，上拉加载更多
 */
public class SystemMessageFragment extends BaseFragment<SystemMessagePresenter> implements SystemMessageContract.View {
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<NotificationHaonan, BaseViewHolder> adapter;
    /**
     * The 1-based number of the last page requested. It is shared by refresh, load-more and the
     * rollback in loadError.
     */
    private int page = 1;

    public static SystemMessageFragment newInstance() {
        SystemMessageFragment fragment = new SystemMessageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void ComponentInject() {
        // The component builds the presenter with this fragment as its view and lifecycle source
        // and injects it into mPresenter.
        DaggerSystemMessageComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .systemMessageModule(new SystemMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_haonan_system_message, container, false);
        StatusBarUtil.setPaddingSmart(getActivity(), view.findViewById(R.id.tv_title));
        refreshLayout = view.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<NotificationHaonan, BaseViewHolder>(R.layout.item_haonan_notification, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, NotificationHaonan item) {
                ImageUtil.loadImgRound(mContext, item.getHead_img(), helper.getView(R.id.iv_head), 20);
                helper.setText(R.id.tv_name, item.getUser_name());
                helper.setText(R.id.tv_content, item.getContent());
                // The item time is treated as seconds and converted to milliseconds. The long
                // literal makes the product long: for an int of 2,200,000 seconds, int arithmetic
                // would give 2,200,000,000, which is past the int limit of 2,147,483,647.
                helper.setText(R.id.tv_time, AppStringUtil.timeToString(item.getTime() * 1000L));
            }
        };
        // The adapter is attached to the RecyclerView here, and the load-more listener is bound to
        // the same view.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // page is raised before the call, so after page 1 the next scroll asks for page 2.
        adapter.setOnLoadMoreListener(() -> mPresenter.get_notification_list(++page), recyclerView);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // The assignment inside the argument resets page and requests page 1 in one step.
        refreshLayout.setOnRefreshListener(layout -> mPresenter.get_notification_list(page = 1));
        return view;
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

    @Override
    protected void initData() {
        // The first load goes through reallyRetry so the loading state shows.
        reallyRetry();
    }

    @Override
    protected void reallyRetry() {
        // Shows the loading state, then requests page 1.
        pageStateManager.showLoading();
        mPresenter.get_notification_list(page = 1);
    }

    @Override
    public void setData(List<NotificationHaonan> list, boolean hasMore) {
        // Ends the pull-to-refresh header, whether this load came from a pull or from reallyRetry.
        refreshLayout.finishRefresh();
        adapter.setNewData(list);
        // An empty first page shows the empty text instead of the list.
        if (list.isEmpty()) {
            pageStateManager.showEmpty("暂无消息");
            return;
        }
        pageStateManager.showContent();
        // When there is no next page the footer shows the end; otherwise load-more stays armed.
        if (!hasMore) adapter.loadMoreEnd();
    }

    @Override
    public void addData(List<NotificationHaonan> list, boolean hasMore) {
        adapter.addData(list);
        // loadMoreComplete lets the next scroll ask for another page; loadMoreEnd stops further
        // requests.
        if (hasMore) adapter.loadMoreComplete();
        else adapter.loadMoreEnd();
    }

    @Override
    public void loadError() {
        refreshLayout.finishRefresh();
        // a later page that fails keeps the list; its footer asks for that page again
        if (page > 1) {
            // The counter rolls back: if page 3 fails, page returns to 2, and the retry footer's
            // ++page asks for 3 again.
            page--;
            adapter.loadMoreFail();
            return;
        }
        // A failed first page replaces the screen with the error state.
        pageStateManager.showError();
    }
}
