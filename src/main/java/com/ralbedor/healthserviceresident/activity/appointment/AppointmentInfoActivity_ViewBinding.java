/*
 * Connects AppointmentInfoActivity's fourteen text view fields and five click targets, all found
 * under the given root view. Every click goes to the activity's single onClick, which has to tell
 * the sources apart by the view it receives. unbind nulls the fields, takes every listener off,
 * and throws if it is called again.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class AppointmentInfoActivity_ViewBinding implements Unbinder {
  private AppointmentInfoActivity target;

  /**
   * These five fields keep the clicked views only so unbind can remove their listeners; the three
   * row views and the submit button have no field on the activity.
   */
  private View view2131297236;

  private View view2131296905;

  private View view2131296906;

  private View view2131296307;

  private View view2131296903;

  @UiThread
  public AppointmentInfoActivity_ViewBinding(AppointmentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentInfoActivity_ViewBinding(final AppointmentInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // tv_save is both a field and a click source, so it is found once untyped and then cast.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_save, "field 'tvRight'", TextView.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDoctorName2 = Utils.findRequiredViewAsType(source, R.id.tv_doctorName2, "field 'tvDoctorName2'", TextView.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_doctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'tv_doctorName'", TextView.class);
    target.tv_payWay = Utils.findRequiredViewAsType(source, R.id.tv_payWay, "field 'tv_payWay'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tv_registered_amount = Utils.findRequiredViewAsType(source, R.id.tv_registered_amount, "field 'tv_registered_amount'", TextView.class);
    target.tv_timeInterval = Utils.findRequiredViewAsType(source, R.id.tv_timeInterval, "field 'tv_timeInterval'", TextView.class);
    target.tv_treatPeople = Utils.findRequiredViewAsType(source, R.id.tv_treatPeople, "field 'tv_treatPeople'", TextView.class);
    target.tv_cardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tv_cardType'", TextView.class);
    target.tv_cardNO = Utils.findRequiredViewAsType(source, R.id.tv_cardNO, "field 'tv_cardNO'", TextView.class);
    // The rows and the submit button are looked up only to attach listeners, but the lookup is
    // still required, so a missing one throws at bind time.
    view = Utils.findRequiredView(source, R.id.rlty_treatPeople, "method 'onClick'");
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_timeInterval, "method 'onClick'");
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131296307 = view;
    // Debounced like the others, so a fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_cardType, "method 'onClick'");
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check instead of running on
    // released views.
    this.target = null;

    target.toolbarTitle = null;
    target.tvRight = null;
    target.tvDoctorName2 = null;
    target.tv_department = null;
    target.tv_hospital = null;
    target.tv_date = null;
    target.tv_doctorName = null;
    target.tv_payWay = null;
    target.tvDefault = null;
    target.tv_registered_amount = null;
    target.tv_timeInterval = null;
    target.tv_treatPeople = null;
    target.tv_cardType = null;
    target.tv_cardNO = null;

    // Each listener is taken off before its field is dropped, so the views no longer hold the
    // activity through the listeners.
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
  }
}
