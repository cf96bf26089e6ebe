/*
 * Looks up the views of a HealthNewsListActivity by resource id and stores them in the activity's
 * fields, then sets those fields back to null on unbind. The constructor walks the given view tree
 * once, and unbind may run only once, after which the binding holds no reference to the activity.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

public class HealthNewsListActivity_ViewBinding implements Unbinder {
  private HealthNewsListActivity target;

  @UiThread
  public HealthNewsListActivity_ViewBinding(HealthNewsListActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthNewsListActivity_ViewBinding(HealthNewsListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
      target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthNewsListActivity target = this.target;
    // A second unbind throws instead of quietly nulling again, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mPullRefreshListView = null;
    target.emptyView = null;
      target.emptyViewLinear = null;
  }
}
