/*
 * Binds PayResultActivity's annotated view fields for ButterKnife. A constructor looks up each id
 * under a source view and assigns the typed view to the activity, and unbind clears those fields
 * again.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

import me.grantland.widget.AutofitTextView;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // With no explicit source, the window's decor view is searched, so this form must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tvPaySuccess'", TextView.class);
    target.tvSignGroup = Utils.findRequiredViewAsType(source, R.id.tv_sign_group, "field 'tvSignGroup'", TextView.class);
    target.tvSignDoctor = Utils.findRequiredViewAsType(source, R.id.tv_sign_doctor, "field 'tvSignDoctor'", TextView.class);
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
    target.tvSignOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_sign_old_price, "field 'tvSignOldPrice'", TextView.class);
    target.tvSignPrice = Utils.findRequiredViewAsType(source, R.id.tv_sign_price, "field 'tvSignPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", AutofitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // The first call nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.toolbarTitle = null;
    target.tvPaySuccess = null;
    target.tvSignGroup = null;
    target.tvSignDoctor = null;
    target.tvSignDate = null;
    target.tvSignOldPrice = null;
    target.tvSignPrice = null;
    target.tvPayPrice = null;
    target.tvSave = null;
  }
}
