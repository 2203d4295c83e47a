/*
 * Connects AboutFragment's view fields and click handlers to the inflated layout and clears them
 * on unbind. The three clickable views are also kept here so their listeners can be removed after
 * the fragment's fields are nulled.
 */
package com.belnetec.betterman.main.mine.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetec.betterman.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View tv_phone;

  private View tv_p_1;

  private View tv_p_2;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // tv_phone is both a field and a click target. It is found once, cast to TextView for the
    // field, and the uncast view is kept for detaching its listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'tv_phone'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tv_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_phone();
      }
    });
    target.tv_cl = Utils.findRequiredViewAsType(source, R.id.tv_cl, "field 'tv_cl'", TextView.class);
    // tv_p_1 and tv_p_2 only have click handlers, so the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_p_1, "method 'tv_p_1'");
    tv_p_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_p_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_p_2, "method 'tv_p_2'");
    tv_p_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_p_2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // Calling unbind again throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.tv_version = null;
    target.iv = null;
    target.tv_phone = null;
    target.tv_cl = null;

    // Listeners are removed through the views kept in this class, since the fragment's fields are
    // already null.
    tv_phone.setOnClickListener(null);
    tv_phone = null;
    tv_p_1.setOnClickListener(null);
    tv_p_1 = null;
    tv_p_2.setOnClickListener(null);
    tv_p_2 = null;
  }
}
