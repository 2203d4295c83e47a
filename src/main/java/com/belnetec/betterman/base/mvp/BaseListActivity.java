/*
 * Paged list screen: initData wires the RecyclerView, adapter, pull-to-refresh and page-state
 * view, then reload shows the loading view and fetches page 1. Pulling down calls refresh, and
 * scrolling to the end calls load with the next page. The callback either replaces the data on
 * page 1 or appends it. The page field tracks the last requested page and is rolled back when a
 * later page fails.
 */
package com.belnetec.betterman.base.mvp;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.common.PageList;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.util.pagestate.my.MyPageManager;
import com.belnetec.betterman.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * 分页列表页：标题栏、下拉刷新、上拉加载更多、加载中、空和错误页面；子类给出适配器和请求
 */
public abstract class BaseListActivity<T> extends BaseActivity {
    /**
     * Taken from the app component in setupActivityComponent, which BaseActivity runs before
     * initData, so request can use it.
     */
    protected CommonRepository mModel;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected Toolbar toolbar;
    private SmartRefreshLayout refreshLayout;
    private MyPageManager pageState;
    /**
     * Last requested page number; 1 means the first page.
     */
    private int page = 1;

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /** 请求第 page 页（从 1 起） */
    protected abstract void request(int page, DefaultCallback<Result<PageList<T>>> callback);

    protected abstract String emptyText();

    protected RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_haonan_list, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        mModel = appComponent.commonRepository();
    }

    @Override
    protected void initData() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager());
        adapter = createAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The pre-increment advances the field before the call: after page 2 has loaded, the next
        // scroll asks for page 3.
        adapter.setOnLoadMoreListener(() -> load(++page), recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(layout -> refresh());
        // The page-state view wraps the RecyclerView, and its retry action reloads from page 1
        // with the loading view.
        pageState = MyPageManager.init(recyclerView, this::reload);
        reload();
    }

    /** 加载中页面，再取第一页 */
    protected void reload() {
        pageState.showLoading();
        refresh();
    }

    /** 重新取第一页（如列表在服务器上变了之后） */
    protected void refresh() {
        load(page = 1);
    }

    /**
     * The parameter shadows the field, so the callback below sees the page this request asked for
     * even if the field changes meanwhile.
     */
    private void load(int page) {
        request(page, new DefaultCallback<Result<PageList<T>>>() {
            @Override
            public boolean onResultOk(int code, Result<PageList<T>> result) {
                // The refresh indicator is finished on every outcome, whether or not the load came
                // from a pull-down.
                refreshLayout.finishRefresh();
                List<T> list = result.getData().getList();
                // Only page 1 decides between the empty and content views; an empty later page
                // just appends nothing.
                if (page > 1) {
                    adapter.addData(list);
                } else {
                    adapter.setNewData(list);
                    if (list.isEmpty()) pageState.showEmpty(emptyText());
                    else pageState.showContent();
                }
                // When is_next is true, load-more stays enabled for the next scroll; when false,
                // the end footer shows and further loads stop.
                if (result.getData().isIs_next()) adapter.loadMoreComplete();
                else adapter.loadMoreEnd();
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                failed(page);
                return super.onResultOtherError(code, error);
            }

            @Override
            public boolean onCallException(Throwable e, Result.Error error) {
                failed(page);
                return super.onCallException(e, error);
            }
        });
    }

    /** A later page that fails keeps the list: its footer asks for that page again. */
    private void failed(int page) {
        refreshLayout.finishRefresh();
        // For example, page 3 fails, the field drops to 2, and the retry's ++page asks for 3
        // again. A failing page 1 shows the error view instead, whose retry calls reload.
        if (page > 1) {
            this.page--;
            adapter.loadMoreFail();
        } else {
            pageState.showError();
        }
    }
}
