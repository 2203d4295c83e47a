// Stand-in for BaseRecyclerViewAdapterHelper 2.x (BaseQuickAdapter) in this project.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Binds one layoutResId row per item through convert(). With no items and an empty view set, it
 * shows only the empty view. With a load-more listener and some items, a last load-more row is
 * added; binding it asks the listener for the next page once, until loadMoreComplete re-arms it,
 * loadMoreFail offers a retry or loadMoreEnd stops it.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int TYPE_ITEM = 0, TYPE_EMPTY = 0x555, TYPE_LOAD_MORE = 0x546;
    private static final int IDLE = 0, LOADING = 1, END = 2, FAIL = 3;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private FrameLayout emptyLayout;
    private LoadMoreView loadMoreView;
    private RequestLoadMoreListener loadMoreListener;
    private int loadState = IDLE;
    private OnItemChildClickListener childClickListener;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** Sets this adapter on the RecyclerView. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    /** The view (full width and height of the list) shown while there are no items. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /** Turns paging on; the RecyclerView argument is not needed here. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadState = IDLE;
        notifyDataSetChanged();
    }

    /** The page asked for has arrived and more may follow: the next bind of the row asks again. */
    public void loadMoreComplete() {
        setLoadState(IDLE);
    }

    /** No more pages: the row shows its end view and the listener is not called again. */
    public void loadMoreEnd() {
        setLoadState(END);
    }

    /** The page asked for failed: the row shows its fail view, and a tap on the row asks again. */
    public void loadMoreFail() {
        setLoadState(FAIL);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the list (kept, not copied; null means empty) and re-enables paging. */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        loadState = IDLE;
        notifyDataSetChanged();
    }

    /** Appends to the current list. */
    public void addData(@NonNull Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) notifyDataSetChanged();
        else notifyItemRangeInserted(start, newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    private void setLoadState(int state) {
        loadState = state;
        if (loadMoreCount() > 0) notifyItemChanged(mData.size());
    }

    private boolean showEmpty() {
        return mData.isEmpty() && emptyLayout != null;
    }

    private int loadMoreCount() {
        return loadMoreListener != null && !mData.isEmpty() ? 1 : 0;
    }

    void dispatchChildClick(View view, int position) {
        if (childClickListener != null) childClickListener.onItemChildClick(this, view, position);
    }

    @Override
    public int getItemCount() {
        return showEmpty() ? 1 : mData.size() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) return TYPE_EMPTY;
        return position < mData.size() ? TYPE_ITEM : TYPE_LOAD_MORE;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        // In a grid, the empty view and the load-more row take a whole line.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_ITEM ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_EMPTY) {
            if (emptyLayout.getParent() instanceof ViewGroup) ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            view = emptyLayout;
        } else if (viewType == TYPE_LOAD_MORE) {
            if (loadMoreView != null) {
                view = loadMoreView.createView(parent);
                view.setOnClickListener(v -> {
                    if (loadState == FAIL) setLoadState(IDLE);
                });
            } else {
                TextView tv = new TextView(mContext);
                tv.setGravity(android.view.Gravity.CENTER);
                tv.setPadding(0, 30, 0, 30);
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view = tv;
            }
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        }
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_ITEM) {
            convert(holder, mData.get(position));
        } else if (type == TYPE_LOAD_MORE) {
            if (loadState == IDLE && loadMoreListener != null) {
                loadState = LOADING;
                RequestLoadMoreListener listener = loadMoreListener;
                // Posted: the listener usually changes the data, which is not allowed mid-layout.
                new Handler(Looper.getMainLooper()).post(listener::onLoadMoreRequested);
            }
            boolean end = loadState == END;
            if (loadMoreView != null) loadMoreView.showState(holder, end, loadState == FAIL);
            else ((TextView) holder.itemView).setText(end ? "没有更多了" : "加载中...");
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
