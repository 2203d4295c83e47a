/*
 * Binds HaoNanFragment's five view fields from a root view and clears them on unbind; a binding
 * can be unbound once.
 */
package com.belnetec.betterman.main.haonan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetec.betterman.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HaoNanFragment_ViewBinding implements Unbinder {
  private HaoNanFragment target;

  @UiThread
  public HaoNanFragment_ViewBinding(HaoNanFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, naming the field in the message; the typed
    // lookups also check the view's class.
    target.main_container = Utils.findRequiredView(source, R.id.main_container, "field 'main_container'");
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.fl_content = Utils.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPagerCompat.class);
    target.iv_matching = Utils.findRequiredView(source, R.id.iv_matching, "field 'iv_matching'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HaoNanFragment target = this.target;
    // A second unbind finds target null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its destroyed views.
    target.main_container = null;
    target.magic_indicator = null;
    target.fl_content = null;
    target.vp_content = null;
    target.iv_matching = null;
  }
}
