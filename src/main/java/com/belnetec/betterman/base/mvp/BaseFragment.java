/*
 * Fragment base whose onCreateView runs a fixed sequence: inflate, bind views, read arguments,
 * inject, configure an optional toolbar and page-state area, then initView and initData. The
 * presenter is set by injection, page-state retries go to reallyRetry, and visibility changes
 * drive lazyLoad. Messages and network errors become toasts, and a single progress dialog is
 * reused for loading.
 */
package com.belnetec.betterman.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnetec.betterman.R;
import com.belnetec.betterman.fragment.ProgressDialog;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;
import com.belnetec.betterman.util.pagestate.my.MyPageManager;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：布局、ButterKnife 绑定、注入、页面状态和加载框
 */
public abstract class BaseFragment<P extends IPresenter> extends RxFragment implements IView {

    /**
     * Set from outside by BaseFragment_MembersInjector, which writes this field directly.
     */
    protected P mPresenter;

    /**
     * getSubRootId 指定的区域的空、加载、错误状态
     */
    protected MyPageManager pageStateManager;

    /**
     * 是否对用户可见（ViewPager 中的页面由 setUserVisibleHint 告知）
     */
    protected boolean isVisible;

    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initParameter();
        // Injection follows initParameter and precedes initView and initData, so both of those can
        // rely on mPresenter being set.
        ComponentInject();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The toolbar is optional: a layout without R.id.toolbar skips the title and back
        // handling.
        if (toolbar != null) {
            toolbar.setTitle(getTitle());
            toolbar.setNavigationOnClickListener(v -> onNavigationBack());
        }
        // With the default id of 0 no manager is created and pageStateManager stays null, so
        // subclasses must check it before use.
        if (getSubRootId() != 0) {
            pageStateManager = MyPageManager.init(view.findViewById(getSubRootId()), this::reallyRetry);
        }
        initView();
        initData();
        return view;
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void ComponentInject();

    protected abstract void initData();

    /**
     * 读取参数，在注入和 initView 之前
     */
    protected void initParameter() {
    }

    protected void initView() {
    }

    public String getTitle() {
        return "";
    }

    /**
     * 需要页面状态的区域 id，0 表示没有
     */
    protected int getSubRootId() {
        return 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Fires on every switch to visible, not only the first, so a subclass that should load
        // once must track that itself.
        if (isVisibleToUser) lazyLoad();
    }

    /**
     * 页面变为可见时调用，子类按需加载
     */
    protected void lazyLoad() {
    }

    /**
     * 错误页点击重试
     */
    protected void reallyRetry() {
    }

    protected void onNavigationBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastHaonanUtil.showText(msg);
    }

    @Override
    public void setLoadingIndicator(boolean isShow) {
        // The dialog is created once and reused. Without an attached activity nothing is shown,
        // and hiding before any show does nothing.
        if (isShow) {
            if (progressDialog == null && getActivity() != null) {
                progressDialog = ProgressDialog.create(getActivity());
            }
            if (progressDialog != null) progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void netError(String msg) {
        showMsg(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing first keeps a dialog from outliving the fragment's view; unbind then releases
        // the ButterKnife view references.
        setLoadingIndicator(false);
        if (unbinder != null) unbinder.unbind();
    }
}
