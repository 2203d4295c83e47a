/*
 * Binds the three view fields of UpdateDialog from an inflated view and clears them again on
 * unbind.
 */
package com.belnetec.betterman.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetec.betterman.R;
import com.belnetec.betterman.widget.flycoroundview.RoundTextView;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rtv_ignore = Utils.findRequiredViewAsType(source, R.id.rtv_ignore, "field 'rtv_ignore'", RoundTextView.class);
    target.rtv_update = Utils.findRequiredViewAsType(source, R.id.rtv_update, "field 'rtv_update'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.rtv_ignore = null;
    target.rtv_update = null;
  }
}
