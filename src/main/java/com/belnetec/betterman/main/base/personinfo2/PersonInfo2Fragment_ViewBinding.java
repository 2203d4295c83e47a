/*
 * Connects a PersonInfo2Fragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and attaches click listeners that forward to
 * fragment methods. unbind reverses all of that. The five clickable views are also held here,
 * because unbind must still reach them to detach their listeners after the fragment's fields are
 * cleared. Construction must come before unbind, and unbind succeeds only once per instance.
 */
package com.belnetec.betterman.main.base.personinfo2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetec.betterman.R;

public class PersonInfo2Fragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null value is the marker that the bindings are already
   * cleared.
   */
  private PersonInfo2Fragment target;

  private View tvContentView;

  private View llNikeNameView;

  private View llBirthdayView;

  private View llHeightView;

  private View addImgView;

  @UiThread
  public PersonInfo2Fragment_ViewBinding(final PersonInfo2Fragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_nikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tv_nikeName'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb111, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb222, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb333, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb444, "field 'cb4'", CheckBox.class);
    // tv_content is both a field and a click target, so the view is fetched untyped first, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'tv_content'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    tvContentView = view;
    // The debouncing listener drops a click that arrives right after one it has just handled, so a
    // double tap reaches tv_content once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_content();
      }
    });
    // The three rows share op and pass the clicked view, so op has to tell them apart from that
    // view, for example by its id.
    view = Utils.findRequiredView(source, R.id.ll_nikeName, "method 'op'");
    llNikeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.op(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'op'");
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.op(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "method 'op'");
    llHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.op(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_img, "method 'add_img'");
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_img();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second call finds target null and throws IllegalStateException instead of clearing the
    // views twice.
    PersonInfo2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_img = null;
    target.tv_nikeName = null;
    target.tv_birthday = null;
    target.tv_height = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.tv_content = null;

    // The listeners are removed so the views no longer hold the fragment through the anonymous
    // listener classes.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    llNikeNameView.setOnClickListener(null);
    llNikeNameView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llHeightView.setOnClickListener(null);
    llHeightView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
  }
}
