// Stand-in for BaseRecyclerViewAdapterHelper 2.x (LoadMoreView) in this project.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/** Describes the load-more row: a layout holding a loading, a fail and an end child. */
public abstract class LoadMoreView {
    protected abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    /** Inflates the row (called by the adapter). */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** Shows the end child when end is true, the fail child when fail is, else the loading child. */
    public void showState(BaseViewHolder holder, boolean end, boolean fail) {
        show(holder, getLoadingViewId(), !end && !fail);
        show(holder, getLoadFailViewId(), fail);
        show(holder, getLoadEndViewId(), end);
    }

    private static void show(BaseViewHolder holder, int id, boolean visible) {
        if (id != 0 && holder.getView(id) != null) holder.setGone(id, visible);
    }
}
