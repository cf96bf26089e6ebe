/*
 * Binds MyOrderInforActivity's annotated view fields to views found by id under a root view, and
 * clears them again on unbind.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class MyOrderInforActivity_ViewBinding implements Unbinder {
  private MyOrderInforActivity target;

  @UiThread
  public MyOrderInforActivity_ViewBinding(MyOrderInforActivity target) {
    // With no root view given, the window's decor view is used, so views anywhere in the
    // activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderInforActivity_ViewBinding(MyOrderInforActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type fails binding and names the field
    // in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderInforActivity target = this.target;
    // Clearing target makes a second unbind throw instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
  }
}
