/*
 * Supplies the list adapter's load-more footer: one layout plus the ids of the three child views
 * it switches between for the loading, failed and no-more-data states.
 */
package com.belnetec.betterman.widget;

import com.belnetec.betterman.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表底部的加载更多：加载中、加载失败、没有更多
 */
public class CustomLoadMoreView extends LoadMoreView {
    @Override
    protected int getLayoutId() {
        return R.layout.view_haonan_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
