/*
 * Binds the refresh layout, title, recycler view and empty-state views of a HealthTeachActivity
 * from a view tree into its fields, and unbind later sets each of them back to null. No listeners
 * are attached here, so unbinding only drops references, and the binding keeps the activity
 * reachable until then.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class HealthTeachActivity_ViewBinding implements Unbinder {
  private HealthTeachActivity target;

  @UiThread
  public HealthTeachActivity_ViewBinding(HealthTeachActivity target) {
    // Uses the decor view as the search root, which only holds the ids once the activity's layout
    // has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthTeachActivity_ViewBinding(HealthTeachActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the tree lacks one of these ids, the constructor throws with the
    // quoted field name instead of leaving the field null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
      target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthTeachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first is what makes a repeated unbind fail at the null check above.
    this.target = null;

    target.refreshLayout = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.emptyView = null;
      target.emptyViewLinear = null;
  }
}
