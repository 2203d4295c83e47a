/*
 * Connects MineFragment's fields and click handlers to the views in an inflated layout, and later
 * undoes those links. The constructor looks up every required view in the source view and assigns
 * the typed ones to the fragment. It attaches a debouncing click listener to eight views, each
 * forwarding to a fragment method. It also keeps those eight views in its own fields so unbind can
 * detach the listeners. Call the constructor once after inflation and unbind once when the views
 * go away.
 */
package com.belnetec.betterman.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnetec.betterman.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind and doubles as the guard against
   * unbinding twice.
   */
  private MineFragment target;

  /**
   * Views with a click listener are also kept here, so unbind can detach each listener after the
   * fragment fields are nulled.
   */
  private View ll_top;

  private View tv_feedback;

  private View tv_setting;

  private View tv_about;

  private View ll_1;

  private View ll_2;

  private View ll_3;

  private View tv_invite;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is absent from the layout; the quoted
    // description only appears in that error message.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top' and method 'll_top'");
    // The header row is both a fragment field and a click target, so the view is stored twice:
    // once on the fragment for its own use and once here for unbind.
    target.ll_top = view;
    ll_top = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_top();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_a_1 = Utils.findRequiredViewAsType(source, R.id.tv_a_1, "field 'tv_a_1'", TextView.class);
    target.tv_a_2 = Utils.findRequiredViewAsType(source, R.id.tv_a_2, "field 'tv_a_2'", TextView.class);
    target.tv_a_3 = Utils.findRequiredViewAsType(source, R.id.tv_a_3, "field 'tv_a_3'", TextView.class);
    // ll_imgs_add is looked up without a type check, so the fragment field only needs to be a
    // plain View.
    target.ll_imgs_add = Utils.findRequiredView(source, R.id.ll_imgs_add, "field 'll_imgs_add'");
    target.ll_imgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'll_imgs'", LinearLayout.class);
    target.fbl_tag = Utils.findRequiredViewAsType(source, R.id.fbl_tag, "field 'fbl_tag'", FlexboxLayout.class);
    // The feedback, setting, about, invite and ll_1 to ll_3 views have click handlers only, so no
    // fragment field is assigned for them.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'tv_feedback'");
    tv_feedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'tv_setting'");
    tv_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'tv_about'");
    tv_about = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_about();
      }
    });
    // ll_1, ll_2 and ll_3 all call ll123 and pass the clicked view, so that one handler can tell
    // the three rows apart, for example by the view's id.
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'll123'");
    ll_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll123(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'll123'");
    ll_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll123(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'll123'");
    ll_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll123(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'tv_invite'");
    tv_invite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_invite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call, or one after the target was cleared, fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ll_top = null;
    target.refreshLayout = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_a_1 = null;
    target.tv_a_2 = null;
    target.tv_a_3 = null;
    target.ll_imgs_add = null;
    target.ll_imgs = null;
    target.fbl_tag = null;

    // Listeners are cleared through this class's own view references, because the fragment's
    // fields were nulled above and some of these views never had a fragment field.
    ll_top.setOnClickListener(null);
    ll_top = null;
    tv_feedback.setOnClickListener(null);
    tv_feedback = null;
    tv_setting.setOnClickListener(null);
    tv_setting = null;
    tv_about.setOnClickListener(null);
    tv_about = null;
    ll_1.setOnClickListener(null);
    ll_1 = null;
    ll_2.setOnClickListener(null);
    ll_2 = null;
    ll_3.setOnClickListener(null);
    ll_3 = null;
    tv_invite.setOnClickListener(null);
    tv_invite = null;
  }
}
