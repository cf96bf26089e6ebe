/*
 * Binds the sign-application history screen's root layout, list view, empty-view text and layout,
 * and toolbar title to the activity's fields, with no click handlers. Every view must exist with
 * the given type or its lookup throws. unbind nulls the fields and throws on a second call.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class SignApplyhistoryActivity_ViewBinding implements Unbinder {
  private SignApplyhistoryActivity target;

  @UiThread
  public SignApplyhistoryActivity_ViewBinding(SignApplyhistoryActivity target) {
    // The decor view is the search root, so setContentView has to come before this binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignApplyhistoryActivity_ViewBinding(SignApplyhistoryActivity target, View source) {
    this.target = target;

    target.activitySignApplyhistory = Utils.findRequiredViewAsType(source, R.id.activity_sign_applyhistory, "field 'activitySignApplyhistory'", LinearLayout.class);
    target.lvSignhistory = Utils.findRequiredViewAsType(source, R.id.lv_signhistory, "field 'lvSignhistory'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignApplyhistoryActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySignApplyhistory = null;
    target.lvSignhistory = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
    target.toolbarTitle = null;
  }
}
