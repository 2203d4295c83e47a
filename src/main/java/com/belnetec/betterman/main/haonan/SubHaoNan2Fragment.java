/*
 * Shows a three-column grid of nearby people, fetched page by page from the presenter using the
 * stored longitude and latitude. The first load, a retry and a pull-to-refresh each check that
 * location is on, then reset page to 1, and the reply replaces the list through setData. Scrolling
 * to the end asks for the next page, and that reply is appended through addData. Both error
 * callbacks first let a failed later page touch only the footer; otherwise they show a full-page
 * error and stop the refresh spinner.
 */
package com.belnetec.betterman.main.haonan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.data.bean.haonan.PersonInfoExtPro;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.fragment.adapter.haonan.SideHaonanAdapter;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;
import com.belnetec.betterman.main.haonan.inject.DaggerSubHaoNan2Component;
import com.belnetec.betterman.main.haonan.inject.SubHaoNan2Module;
import com.belnetec.betterman.main.index.IndexHaoNanAppActivity;
import com.belnetec.betterman.util.GridSpacingItemDecoration;
import com.belnetec.betterman.util.haonan.LocationUtils;
import com.belnetec.betterman.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class SubHaoNan2Fragment extends BaseFragment<SubHaoNan2Presenter> implements SubHaoNan2Contract.View{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SideHaonanAdapter adapter;

    /**
     * Lazy-load guards: isPrepared turns true in onViewCreated, and mHasLoadedOnce stops lazyLoad
     * from fetching again, so later visits keep the list and rely on refresh.
     */
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;

    /**
     * The page number starts at 1. Refresh and retry reset it, load-more raises it before each
     * request, and a later page that fails lowers it again.
     */
    private int page  = 1;

    public static SubHaoNan2Fragment newInstance() {
        Bundle args = new Bundle();
        SubHaoNan2Fragment fragment = new SubHaoNan2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the Dagger component from the app-wide component and a module that holds this
     * fragment, then injects into this fragment.
     */
    @Override
    protected void ComponentInject() {
        DaggerSubHaoNan2Component.builder()
                .appComponent(App.getApp().getAppComponent())
                .subHaoNan2Module(new SubHaoNan2Module(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_sub_2, container,false);
    }

    @Override
    protected void initData() {
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 视图已创建且可见时只加载一次
    @Override
    protected void lazyLoad() {
        // If any check fails nothing is fetched and the flag stays false, so a later call to
        // lazyLoad can still load.
        if (!mHasLoadedOnce && isPrepared && isVisible) {
            mHasLoadedOnce = true;
            loadData();
        }
    }

    public void loadData() {
        reallyRetry();
    }

    @Override
    protected void initView() {
        initList();
    }

    protected void initList() {
        adapter = new SideHaonanAdapter(R.layout.item_haonan_side, new ArrayList<>());
        // Three columns, with 10dp converted to pixels for the spacing between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        int dp10 = ConvertUtils.dp2px(10);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(dp10));
        //绑定
        adapter.bindToRecyclerView(recyclerView);
        // The empty view appears when the adapter holds no items, for example when the first page
        // comes back as an empty list.
        adapter.setEmptyView(getNoMoreView());
        //修改分页
        adapter.setLoadMoreView(new CustomLoadMoreView());

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // With location off, the dialog offers the GPS settings, and the spinner is ended at once
        // because no request is sent, so neither setData nor an error callback will end it.
        refreshLayout.setOnRefreshListener((layout)->{
            if(!LocationUtils.isLocationEnabled()){
                new XPopup.Builder(getContext())
                        .asConfirm("请打开定位功能", "", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LocationUtils.openGpsSettings();
                            }
                        }).show();
                pageStateManager.showEmpty("请开启定位后查看身边人");
                layout.finishRefresh();
                return;
            }
            page = 1;
            mPresenter.get_list_person(UserShared.with().getLon(),UserShared.with().getLat(),page);
        });

        adapter.setOnLoadMoreListener(() -> {
            // Pre-increment: with page 1 shown this asks for page 2 and leaves page at 2; if that
            // request fails, nextPageFailed brings it back to 1, so the next attempt asks for 2
            // again.
            mPresenter.get_list_person(UserShared.with().getLon(),UserShared.with().getLat(),++ page);
        },recyclerView);

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
             // Only taps on the view with id iv open the detail screen, which is passed the tapped
             // item's user_id.
             if(view.getId() == R.id.iv){
                 PersonInfoExtPro item = (PersonInfoExtPro) adapter1.getItem(position);
                 InfoDetailActivity.startAction(getActivity(),item.getUser_id());
             }
        });
    }

    protected View getNoMoreView() {
        // Inflated without a parent, so the layout params on the layout's root are not applied.
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty,null,false);
    }


    @Override
    protected void reallyRetry() {
        // Same location check as refresh, but here there is no spinner to end and the empty page
        // gets no hint text.
        if(!LocationUtils.isLocationEnabled()){
            new XPopup.Builder(getContext())
                    .asConfirm("请打开定位功能", "", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            LocationUtils.openGpsSettings();
                        }
                    }).show();
            pageStateManager.showEmpty();
            return;
        }
        // The loading state stays until setData, loadError or netError replaces it.
        pageStateManager.showLoading();
        page = 1;
        mPresenter.get_list_person(UserShared.with().getLon(),UserShared.with().getLat(),page);
    }

    /**
     * A later page that fails keeps the list: its footer shows the failure and a tap asks for
     * that page again.
     */
    private boolean nextPageFailed() {
        // Page 1 means the first load or a refresh failed, and the callers then take the full-page
        // error path.
        if (page == 1) return false;
        page--;
        adapter.loadMoreFail();
        return true;
    }

    @Override
    public void loadError() {
        if (nextPageFailed()) return;
        pageStateManager.showError("服务器数据异常");
        refreshLayout.finishRefresh();
    }

    @Override
    public void setData(List<PersonInfoExtPro> list) {
        pageStateManager.showContent();
        adapter.setNewData(list);
        refreshLayout.finishRefresh();
        // After a successful first page, the host activity is asked to update its location, but
        // only when it is an IndexHaoNanAppActivity.
        if(getActivity() instanceof IndexHaoNanAppActivity){
            ((IndexHaoNanAppActivity) getActivity()).updateLocation(getContext());
        }
    }

    @Override
    public void addData(List<PersonInfoExtPro> list,boolean hasMore) {
        adapter.addData(list);
        // Paging ends when the server reports no next page or the page comes back empty; otherwise
        // the footer resets for the next load-more.
        if (!hasMore || list == null || list.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void netError() {
        if (nextPageFailed()) return;
        pageStateManager.showError();
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

}
