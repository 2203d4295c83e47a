/*
 * Connects FindPWDFragment's view fields to the inflated layout and disconnects them again. The
 * constructor looks up each field's view by id in the given root, and unbind sets the same fields
 * to null so the fragment no longer holds the views.
 */
package com.belnetec.betterman.main.base.findpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetec.betterman.R;

public class FindPWDFragment_ViewBinding implements Unbinder {
  private FindPWDFragment target;

  @UiThread
  public FindPWDFragment_ViewBinding(FindPWDFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here with an
    // exception naming the field, rather than later as a null.
    target.tv_get_code = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.iv_phone_clear = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'iv_phone_clear'");
    target.iv_pwd_clear = Utils.findRequiredView(source, R.id.iv_pwd_clear, "field 'iv_pwd_clear'");
    target.iv_code_clear = Utils.findRequiredView(source, R.id.iv_code_clear, "field 'iv_code_clear'");
    target.v_next = Utils.findRequiredView(source, R.id.v_next, "field 'v_next'");
    target.togglePwd = Utils.findRequiredViewAsType(source, R.id.togglePwd, "field 'togglePwd'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPWDFragment target = this.target;
    // Unbinding can happen only once; target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to one list must also
    // be added to the other.
    target.tv_get_code = null;
    target.toolbar = null;
    target.et_phone = null;
    target.et_pwd = null;
    target.et_code = null;
    target.iv_phone_clear = null;
    target.iv_pwd_clear = null;
    target.iv_code_clear = null;
    target.v_next = null;
    target.togglePwd = null;
  }
}
