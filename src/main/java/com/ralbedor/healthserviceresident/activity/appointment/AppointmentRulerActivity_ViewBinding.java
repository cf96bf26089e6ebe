/*
 * Stores AppointmentRulerActivity's toolbar title, hospital image and four text views, all found
 * under a root view; unbind sets them back to null. Every lookup is required, so a layout that
 * lacks one of these ids, or has a different view type there, fails at bind time instead of
 * leaving a null field. No listeners are set, and a second unbind throws IllegalStateException.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class AppointmentRulerActivity_ViewBinding implements Unbinder {
  private AppointmentRulerActivity target;

  @UiThread
  public AppointmentRulerActivity_ViewBinding(AppointmentRulerActivity target) {
    // The decor view contains the layout only after setContentView, so this form relies on that
    // order.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentRulerActivity_ViewBinding(AppointmentRulerActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivHospitalHead = Utils.findRequiredViewAsType(source, R.id.iv_hospital_head, "field 'ivHospitalHead'", ImageView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvHospitalLevel = Utils.findRequiredViewAsType(source, R.id.tv_hospital_level, "field 'tvHospitalLevel'", TextView.class);
    target.tvAppointmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_appointment_address, "field 'tvAppointmentAddress'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentRulerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.ivHospitalHead = null;
    target.tvHospitalName = null;
    target.tvHospitalLevel = null;
    target.tvAppointmentAddress = null;
    target.tvRule = null;
  }
}
