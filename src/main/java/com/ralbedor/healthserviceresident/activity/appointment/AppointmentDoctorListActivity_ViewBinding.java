/*
 * Finds the toolbar title, tab strip and pager of AppointmentDoctorListActivity under a root view
 * and stores them on the activity. unbind sets them back to null and throws if it is called twice.
 * No listeners are set, so there is nothing else to undo.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class AppointmentDoctorListActivity_ViewBinding implements Unbinder {
  private AppointmentDoctorListActivity target;

  @UiThread
  public AppointmentDoctorListActivity_ViewBinding(AppointmentDoctorListActivity target) {
    // The decor view holds the layout only after setContentView, so this form relies on that
    // order.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDoctorListActivity_ViewBinding(AppointmentDoctorListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDoctorListActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
