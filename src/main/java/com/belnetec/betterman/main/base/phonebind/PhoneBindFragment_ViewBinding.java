/*
 * Points the fragment's four view fields at views found in the inflated layout, and clears them
 * again on unbind.
 */
package com.belnetec.betterman.main.base.phonebind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetec.betterman.R;

public class PhoneBindFragment_ViewBinding implements Unbinder {
  private PhoneBindFragment target;

  @UiThread
  public PhoneBindFragment_ViewBinding(PhoneBindFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from source, so every one of these four views must
    // exist in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.iv_clear = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.v_next = Utils.findRequiredView(source, R.id.v_next, "field 'v_next'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneBindFragment target = this.target;
    // unbind works only once: target is nulled first, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_phone = null;
    target.iv_clear = null;
    target.v_next = null;
  }
}
