/*
 * Wraps a content view in a new FrameLayout at the same place in its parent, then lays one
 * inflated state page (loading, empty or error) over it. The three layout ids are static, set by
 * initWhenAppOnCreate and shared by every instance. Each show call removes the previous state page
 * first, so at most one is present. Layout id 0 means plain content, and only the error page runs
 * the retry action when clicked.
 */
package com.belnetec.betterman.util.pagestate.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnetec.betterman.R;

/**
 * 页面状态：在内容区域上显示空、加载中、错误页面，错误页点击重试
 */
public class MyPageManager {
    /**
     * While unset these stay 0, which show treats as the content state.
     */
    private static int emptyLayout;
    private static int loadingLayout;
    private static int errorLayout;

    public static void initWhenAppOnCreate(Context context, int empty, int loading, int error) {
        emptyLayout = empty;
        loadingLayout = loading;
        errorLayout = error;
    }

    /**
     * 用一个 FrameLayout 在原位置替换 content，状态页面盖在其上
     */
    public static MyPageManager init(View content, Runnable retry) {
        return new MyPageManager(content, retry);
    }

    private final FrameLayout container;
    private final View content;
    private final Runnable retry;
    private View state;

    /**
     * content must already be attached to a parent ViewGroup; its child index and layout params
     * are reused so the container takes exactly its slot.
     */
    private MyPageManager(View content, Runnable retry) {
        this.content = content;
        this.retry = retry;
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // The view has to leave its old parent before it can be added to the container.
        parent.removeView(content);
        container = new FrameLayout(content.getContext());
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(container, index, lp);
    }

    public void showContent() {
        show(0, null);
    }

    public void showLoading() {
        show(loadingLayout, null);
    }

    public void showEmpty() {
        show(emptyLayout, null);
    }

    public void showEmpty(String msg) {
        show(emptyLayout, msg);
    }

    public void showError() {
        show(errorLayout, null);
    }

    public void showError(String msg) {
        show(errorLayout, msg);
    }

    private void show(int layout, String msg) {
        if (state != null) container.removeView(state);
        state = null;
        // INVISIBLE rather than GONE keeps the content's size, so the container does not collapse
        // under the state page.
        content.setVisibility(layout == 0 ? View.VISIBLE : View.INVISIBLE);
        if (layout == 0) return;
        state = LayoutInflater.from(container.getContext()).inflate(layout, container, false);
        TextView tv = state.findViewById(R.id.tv_page_msg);
        // A null or empty msg keeps the layout's own text, and the message reaches only a view
        // with id tv_page_msg.
        if (tv != null && !TextUtils.isEmpty(msg)) tv.setText(msg);
        // The check is by layout id, and the whole inflated error page becomes the retry target.
        if (layout == errorLayout) state.setOnClickListener(v -> retry.run());
        container.addView(state);
    }
}
