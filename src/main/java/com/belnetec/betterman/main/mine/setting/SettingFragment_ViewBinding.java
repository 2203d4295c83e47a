/*
 * Connects SettingFragment's layout to its fields and click methods: the constructor looks up
 * three views into the fragment's fields and attaches a click listener to each of seven rows,
 * keeping each row view so unbind can detach it. unbind reverses all of this and may run only once
 * per binding.
 */
package com.belnetec.betterman.main.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetec.betterman.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View llAboutView;

  private View llBlockView;

  private View llUpdateView;

  private View llClearCacheView;

  private View llRankView;

  private View llExitView;

  private View llHelpView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here at binding time instead of later with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'll_about'");
    // The row view is kept so unbind can remove this listener.
    llAboutView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick, on top of the
    // DoubleUtils check inside the handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ll_about();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_block, "method 'll_block'");
    llBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ll_block();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'll_update'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ll_update();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'll_clear_cache'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ll_clear_cache();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rank, "method 'll_rank'");
    llRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ll_rank();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "method 'll_exit'");
    llExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ll_exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'll_help'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ll_help();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means any use of these views after unbind sees null.
    target.toolbar = null;
    target.tv_cache = null;
    target.tv_update = null;

    // Detaching each listener stops the old row views from holding the fragment through the
    // captured target.
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llBlockView.setOnClickListener(null);
    llBlockView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llRankView.setOnClickListener(null);
    llRankView = null;
    llExitView.setOnClickListener(null);
    llExitView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
  }
}
