// Stand-in for BaseRecyclerViewAdapterHelper 2.x (BaseViewHolder) in this project.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/** Row holder: caches child views by id and routes child clicks to the owning adapter. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            if (v != null) views.put(viewId, v);
        }
        return (T) v;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    /** visible true shows the view, false makes it GONE. */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** A click on this child calls the adapter's OnItemChildClickListener with the row position. */
    public BaseViewHolder addOnClickListener(int viewId) {
        View v = getView(viewId);
        if (v != null) {
            v.setOnClickListener(clicked -> {
                int pos = getAdapterPosition();
                if (adapter != null && pos != RecyclerView.NO_POSITION) adapter.dispatchChildClick(clicked, pos);
            });
        }
        return this;
    }
}
