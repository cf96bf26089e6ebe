/*
 * Binds the sign-information screen's list, team name, select-all box, title, date and empty
 * views. Taps on the select-all box, the sign-date row and the confirm text all go to the
 * activity's one onClick. Those three views are kept here as plain views, because unbind removes
 * their listeners after it has nulled the fields, and tv_sure has no field on the activity at all.
 * Each lookup throws on a missing id or a wrong type, and unbind may run only once.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

/**
 * Binds the sign information views and the date, select-all and submit click handler.
 */
public class SignInformationActivity_ViewBinding implements Unbinder {
  private SignInformationActivity target;

  /**
   * This is the only reference to the tv_sure view, since it is bound for its click alone.
   */
  private View viewTvSure;

  private View viewCbSelectall;

  private View viewLlSignDate;

  @UiThread
  public SignInformationActivity_ViewBinding(SignInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInformationActivity_ViewBinding(final SignInformationActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_sign_info, "field 'mRecyclerView'", RecyclerView.class);
    target.tvDoctorGroup = Utils.findRequiredViewAsType(source, R.id.tv_doctor_group, "field 'tvDoctorGroup'", TextView.class);
    // The check box gets an OnClickListener rather than a checked-change listener, so onClick runs
    // when the user taps it but not when setChecked is called from code.
    view = Utils.findRequiredView(source, R.id.cb_selectAll, "field 'cbSelectAll' and method 'onClick'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
    viewCbSelectall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_date, "field 'llSignDate' and method 'onClick'");
    target.llSignDate = Utils.castView(view, R.id.ll_sign_date, "field 'llSignDate'", LinearLayout.class);
    viewLlSignDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found with only a method description because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    // All three listeners pass the tapped view to the same onClick, which must tell them apart by
    // id.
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
    SignInformationActivity target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvDoctorGroup = null;
    target.cbSelectAll = null;
    target.toolbarTitle = null;
    target.tvDate = null;
    target.emptyViewLinear = null;
    target.emptyView = null;
    target.llSignDate = null;

    // Each kept view is detached and dropped, so none of them still holds the activity through its
    // listener.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewCbSelectall.setOnClickListener(null);
    viewCbSelectall = null;
    viewLlSignDate.setOnClickListener(null);
    viewLlSignDate = null;
  }
}
