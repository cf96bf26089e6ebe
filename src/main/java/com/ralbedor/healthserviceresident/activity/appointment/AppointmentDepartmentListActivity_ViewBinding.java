/*
 * Connects AppointmentDepartmentListActivity's view fields to views found under a root view,
 * routes clicks on the save view to the activity's onClick, and undoes both in unbind. The
 * one-argument constructor searches the window's decor view, so it has to run after
 * setContentView. unbind may run only once; a second call throws because target is already null.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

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

public class AppointmentDepartmentListActivity_ViewBinding implements Unbinder {
  private AppointmentDepartmentListActivity target;

  /**
   * Kept only so unbind can take off the click listener it set.
   */
  private View view2131297236;

  @UiThread
  public AppointmentDepartmentListActivity_ViewBinding(AppointmentDepartmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDepartmentListActivity_ViewBinding(final AppointmentDepartmentListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or is a different type, and names the
    // field in the message, so a layout change fails at bind time rather than as a later null.
    target.mRecyclerViewDepart = Utils.findRequiredViewAsType(source, R.id.recyclerview_depart, "field 'mRecyclerViewDepart'", RecyclerView.class);
    target.mRecyclerViewSubDepart = Utils.findRequiredViewAsType(source, R.id.recyclerview_sub_depart, "field 'mRecyclerViewSubDepart'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // This view is both the tvRight field and a click source, so it is found untyped once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_save, "field 'tvRight'", TextView.class);
    view2131297236 = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLinear = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'llLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDepartmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call stops at the null check above.
    this.target = null;

    target.mRecyclerViewDepart = null;
    target.mRecyclerViewSubDepart = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
    target.toolbarTitle = null;
    target.tvRight = null;
    target.llLinear = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
  }
}
