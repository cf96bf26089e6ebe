/*
 * Wires ConfirmSignInfoActivity's annotated fields to views found in its window and sends the
 * commit button's clicks to its onClick. The constructor looks up every required view and fails if
 * one is absent. unbind later clears all of them and detaches the click listener.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

/**
 *  确认签约信息
 */
public class ConfirmSignInfoActivity_ViewBinding implements Unbinder {
  private ConfirmSignInfoActivity target;

  /**
   * Holds the commit button so unbind can remove the click listener set on it.
   */
  private View view2131296417;

  @UiThread
  public ConfirmSignInfoActivity_ViewBinding(ConfirmSignInfoActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmSignInfoActivity_ViewBinding(final ConfirmSignInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout; the quoted name identifies
    // the field or method in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.viewDoctorGroupLayout = Utils.findRequiredView(source, R.id.doctor_group_layout, "field 'viewDoctorGroupLayout'");
    target.viewSignDateLayout = Utils.findRequiredView(source, R.id.sign_date_layout, "field 'viewSignDateLayout'");
    target.viewServiceBagLayout = Utils.findRequiredView(source, R.id.service_bag_layout, "field 'viewServiceBagLayout'");
    target.viewServiceItemLayout = Utils.findRequiredView(source, R.id.service_item_layout, "field 'viewServiceItemLayout'");
    target.viewDiscountamountLayout = Utils.findRequiredView(source, R.id.discountamount_layout, "field 'viewDiscountamountLayout'");
    target.viewActualPaymountLayout = Utils.findRequiredView(source, R.id.actual_paymount_layout, "field 'viewActualPaymountLayout'");
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131296417 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap triggers a single commit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmSignInfoActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.viewDoctorGroupLayout = null;
    target.viewSignDateLayout = null;
    target.viewServiceBagLayout = null;
    target.viewServiceItemLayout = null;
    target.viewDiscountamountLayout = null;
    target.viewActualPaymountLayout = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the released activity.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
