/*
 * Connects a ConfirmAuthActivity's toolbar, title, doctor-name text and confirm button fields to
 * the views with matching ids under a root view, and later clears them. The one-argument
 * constructor uses the activity window's decor view as that root.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class ConfirmAuthActivity_ViewBinding implements Unbinder {
  private ConfirmAuthActivity target;

  @UiThread
  public ConfirmAuthActivity_ViewBinding(ConfirmAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmAuthActivity_ViewBinding(ConfirmAuthActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has the id or it is of another type. The quoted
    // field name goes into that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any second unbind call fail at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvDocName = null;
    target.btnSure = null;
  }
}
