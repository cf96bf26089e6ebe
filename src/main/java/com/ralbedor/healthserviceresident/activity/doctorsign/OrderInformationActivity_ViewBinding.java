/*
 * Binds the six annotated views of OrderInformationActivity from a root view, by default the
 * window's decor view, and clears them on unbind. The views must exist with the expected types
 * when it is built, and unbind may be called only once.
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

public class OrderInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value is how a second unbind is detected.
   */
  private OrderInformationActivity target;

  @UiThread
  public OrderInformationActivity_ViewBinding(OrderInformationActivity target) {
    // The decor view is used so that the ids are looked up in the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInformationActivity_ViewBinding(OrderInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInformationActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
    target.tvConfirm = null;
  }
}
