/*
 * Binds the fragment's five annotated view fields to views found in the inflated layout and clears
 * them again on unbind. Each lookup throws, naming the field, if the id is missing or the view has
 * the wrong type, so the layout must keep all five ids.
 */
package com.belnetec.betterman.main.base.phonecode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetec.betterman.R;
import com.belnetec.betterman.widget.verificationcodeInput.VerificationCodeInput;

public class PhoneCodeFragment_ViewBinding implements Unbinder {
  private PhoneCodeFragment target;

  @UiThread
  public PhoneCodeFragment_ViewBinding(PhoneCodeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.v_next = Utils.findRequiredViewAsType(source, R.id.v_next, "field 'v_next'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'verificationCodeInput'", VerificationCodeInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCodeFragment target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why the countdown callbacks check
    // for or catch a missing v_next.
    target.toolbar = null;
    target.tv_phone = null;
    target.v_next = null;
    target.tv_next = null;
    target.verificationCodeInput = null;
  }
}
