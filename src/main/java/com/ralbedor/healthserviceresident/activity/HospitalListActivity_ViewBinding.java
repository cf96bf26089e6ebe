/*
 * Connects HospitalListActivity to its views. The title, search box, cancel text, two recycler
 * views and empty-state views are stored in the activity's fields, and a click on the cancel text
 * is forwarded to the activity's onClick. The cancel view is also kept in this binding so that
 * unbind can detach its listener after clearing the activity's fields. Like the other bindings,
 * unbind works only once.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.SearchEditText;

public class HospitalListActivity_ViewBinding implements Unbinder {
  private HospitalListActivity target;

  /**
   * Held apart from target.tvCancel because unbind nulls the activity's field before it removes
   * the listener, and needs this reference for that step.
   */
  private View tvCancelView;

  @UiThread
  public HospitalListActivity_ViewBinding(HospitalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalListActivity_ViewBinding(final HospitalListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", SearchEditText.class);
    View view;
    // Fetched as a plain View first so the same instance serves both the typed field and the
    // listener; castView then checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops a repeat tap that arrives before the library re-enables
    // clicks, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_hospital, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerview_hospital_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.et_searchText = null;
    target.tvCancel = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSearch = null;
    target.emptyView = null;
    target.emptyViewLinear = null;

    // Removing the listener releases the anonymous class and the activity it captured, so the view
    // no longer keeps the activity alive.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
