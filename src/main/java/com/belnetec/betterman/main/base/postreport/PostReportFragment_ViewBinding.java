/*
 * Looks up the report screen's views by id in the given root and stores them in the fragment's
 * fields. It also attaches click listeners that call the fragment's handlers, and unbind undoes
 * all of it. The constructor needs the fragment's view to exist. Unbind may run only once, because
 * it clears the target and a second call then throws. The clickable views are kept in this
 * object's own fields so unbind can detach their listeners, even where the fragment has no field
 * for them.
 */
package com.belnetec.betterman.main.base.postreport;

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

public class PostReportFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. Unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private PostReportFragment target;

  private View etView;

  private View ivAddView;

  private View commitView;

  /**
   * ll1View through ll7View exist only so unbind can remove their listeners; the fragment has no
   * fields for these rows.
   */
  private View ll1View;

  private View ll2View;

  private View ll3View;

  private View ll4View;

  private View ll5View;

  private View ll6View;

  private View ll7View;

  @UiThread
  public PostReportFragment_ViewBinding(final PostReportFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the quoted field if the id is absent from
    // source. The AsType and castView forms also throw if the view is not of the given class. A
    // layout missing any of these ids therefore cannot be bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_imgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'll_imgs'", LinearLayout.class);
    // The et view is both stored on the fragment as a TextView and given a click handler, so one
    // lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'et'");
    target.et = Utils.castView(view, R.id.et, "field 'et'", TextView.class);
    etView = view;
    // After one click, the debouncing listener ignores further clicks on any debounced view until
    // the main thread runs its next queued task. A quick double tap therefore calls et once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.et();
      }
    });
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
    // iv_add and commit are only clickable and are not stored on the fragment, so only a listener
    // is attached to each.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'iv_add'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_add();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'commit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    // All seven ll_ rows call the same op handler and pass the clicked view, so any difference
    // between the rows has to come from v.
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'op'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.op(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'op'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.op(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'op'");
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.op(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'op'");
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.op(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "method 'op'");
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.op(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_6, "method 'op'");
    ll6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.op(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_7, "method 'op'");
    ll7View = view;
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
    PostReportFragment target = this.target;
    // Clearing this.target before resetting any field makes a second unbind throw here instead of
    // working on a half-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view tree, so the fragment
    // does not keep old views alive after unbinding.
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

    // Listeners are removed because each one captures target. Left in place, they would keep the
    // fragment reachable from the views and could still call its handlers.
    etView.setOnClickListener(null);
    etView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    ll6View.setOnClickListener(null);
    ll6View = null;
    ll7View.setOnClickListener(null);
    ll7View = null;
  }
}
