/*
 * Binds the agreement screen's toolbar, title, web view and submit text to the activity's fields,
 * and clears them on unbind. This binding attaches no click listener, not even to btn_submit.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

/**
 * Binds the agreement screen's views.
 */
public class SignContractActivity_ViewBinding implements Unbinder {
  private SignContractActivity target;

  @UiThread
  public SignContractActivity_ViewBinding(SignContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignContractActivity_ViewBinding(SignContractActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // btn_submit is checked only as a TextView, so a Button or any other TextView subclass in the
    // layout also passes.
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignContractActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.webView = null;
    target.btn_submit = null;
  }
}
