/*
 * Binds LoginCodeFragment's views from the inflated layout and wires two click handlers, then
 * undoes both in unbind. The constructor fills the toolbar, phone field, clear, next and
 * account-login fields. It fails if a required view is missing or has the wrong type. It routes
 * the WeChat and QQ icons to iv_wx_login and iv_qq_login.
 */
package com.belnetec.betterman.main.base.logincode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetec.betterman.R;

public class LoginCodeFragment_ViewBinding implements Unbinder {
  private LoginCodeFragment target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View ivWxLoginView;

  private View ivQqLoginView;

  @UiThread
  public LoginCodeFragment_ViewBinding(final LoginCodeFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.iv_clear = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.v_next = Utils.findRequiredView(source, R.id.v_next, "field 'v_next'");
    target.tv_login_1 = Utils.findRequiredView(source, R.id.tv_login_1, "field 'tv_login_1'");
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'iv_wx_login'");
    ivWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_wx_login();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'iv_qq_login'");
    ivQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_qq_login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after unbinding.
    target.toolbar = null;
    target.et_phone = null;
    target.iv_clear = null;
    target.v_next = null;
    target.tv_login_1 = null;

    // Removing the listeners stops the views from referring back to the fragment.
    ivWxLoginView.setOnClickListener(null);
    ivWxLoginView = null;
    ivQqLoginView.setOnClickListener(null);
    ivQqLoginView = null;
  }
}
