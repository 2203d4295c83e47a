/*
 * Binds the fragment's recyclerView and refreshLayout fields to views found by id in the given
 * root, failing with the quoted field name if a view is missing or has the wrong type. unbind
 * nulls both fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.belnetec.betterman.main.haonan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetec.betterman.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubHaoNan2Fragment_ViewBinding implements Unbinder {
  private SubHaoNan2Fragment target;

  @UiThread
  public SubHaoNan2Fragment_ViewBinding(SubHaoNan2Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubHaoNan2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
