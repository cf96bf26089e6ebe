/*
 * Looks up the four views of the activity that lists one doctor's teams and stores them in the
 * activity's fields, attaching no click handlers. unbind nulls them again. Every lookup throws if
 * its id is missing or the view's type differs. The layout must therefore hold the recycler view,
 * the toolbar title and both parts of the empty view.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

/**
 * Binds the views of the list of one doctor's teams.
 */
public class DoctorGroupListWithSameDoctorActivity_ViewBinding implements Unbinder {
  private DoctorGroupListWithSameDoctorActivity target;

  @UiThread
  public DoctorGroupListWithSameDoctorActivity_ViewBinding(DoctorGroupListWithSameDoctorActivity target) {
    // The decor view is searched, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorGroupListWithSameDoctorActivity_ViewBinding(DoctorGroupListWithSameDoctorActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_doctors_team, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorGroupListWithSameDoctorActivity target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbarTitle = null;
    target.emptyViewLinear = null;
    target.emptyView = null;
  }
}
