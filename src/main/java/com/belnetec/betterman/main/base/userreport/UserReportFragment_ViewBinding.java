/*
 * Connects UserReportFragment to its inflated layout. The constructor looks up each required view
 * in source, sets the fragment's bound fields and attaches click listeners that call et, iv_add,
 * commit and op. Each clickable view is also kept in its own field so that unbind can detach its
 * listener. unbind clears the fragment's references and listeners and can run only once; a second
 * call throws IllegalStateException.
 */
package com.belnetec.betterman.main.base.userreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetec.betterman.R;

public class UserReportFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * cleared.
   */
  private UserReportFragment target;

  /**
   * Each of these fields holds one clickable view so that unbind can remove its listener.
   */
  private View view2131362008;

  private View view2131362128;

  private View view2131361944;

  private View view2131362223;

  private View view2131362224;

  private View view2131362225;

  private View view2131362226;

  private View view2131362227;

  private View view2131362228;

  private View view2131362229;

  @UiThread
  public UserReportFragment_ViewBinding(final UserReportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has the wrong type, and the given
    // description appears in the error. A layout without these ids therefore cannot be bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_imgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'll_imgs'", LinearLayout.class);
    // et is both a bound field and a click target. It is looked up once with findRequiredView,
    // then cast, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'et'");
    target.et = Utils.castView(view, R.id.et, "field 'et'", TextView.class);
    view2131362008 = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, so a quick
    // double tap calls et only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.et();
      }
    });
    // The check marks are kept as plain View because op only changes their visibility.
    target.iv_1 = Utils.findRequiredView(source, R.id.iv_1, "field 'iv_1'");
    target.iv_2 = Utils.findRequiredView(source, R.id.iv_2, "field 'iv_2'");
    target.iv_3 = Utils.findRequiredView(source, R.id.iv_3, "field 'iv_3'");
    target.iv_4 = Utils.findRequiredView(source, R.id.iv_4, "field 'iv_4'");
    target.iv_5 = Utils.findRequiredView(source, R.id.iv_5, "field 'iv_5'");
    target.iv_6 = Utils.findRequiredView(source, R.id.iv_6, "field 'iv_6'");
    target.iv_7 = Utils.findRequiredView(source, R.id.iv_7, "field 'iv_7'");
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", TextView.class);
    // iv_add, commit and the seven rows are only click targets, so no fragment field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'iv_add'");
    view2131362128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_add();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'commit'");
    view2131361944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    // All seven rows call op with the tapped view, and op tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'op'");
    view2131362223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.op(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'op'");
    view2131362224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.op(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'op'");
    view2131362225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.op(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'op'");
    view2131362226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.op(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "method 'op'");
    view2131362227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.op(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_6, "method 'op'");
    view2131362228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.op(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_7, "method 'op'");
    view2131362229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.op(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReportFragment target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail the guard above.
    this.target = null;

    // Nulls every bound field so the fragment keeps no references to the layout's views.
    target.toolbar = null;
    target.ll_imgs = null;
    target.et = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.iv_5 = null;
    target.iv_6 = null;
    target.iv_7 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tv_7 = null;

    // The listeners are removed as well, because each one reaches the fragment through target.
    view2131362008.setOnClickListener(null);
    view2131362008 = null;
    view2131362128.setOnClickListener(null);
    view2131362128 = null;
    view2131361944.setOnClickListener(null);
    view2131361944 = null;
    view2131362223.setOnClickListener(null);
    view2131362223 = null;
    view2131362224.setOnClickListener(null);
    view2131362224 = null;
    view2131362225.setOnClickListener(null);
    view2131362225 = null;
    view2131362226.setOnClickListener(null);
    view2131362226 = null;
    view2131362227.setOnClickListener(null);
    view2131362227 = null;
    view2131362228.setOnClickListener(null);
    view2131362228 = null;
    view2131362229.setOnClickListener(null);
    view2131362229 = null;
  }
}
