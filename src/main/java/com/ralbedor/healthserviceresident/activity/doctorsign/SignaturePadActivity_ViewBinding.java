/*
 * Binds the signature screen's toolbar, title, save text, clear icon and SignaturePad to the
 * activity's fields. It attaches no click listeners, not even to the save text or the clear icon.
 * Each lookup throws if its id is missing or the type does not match. unbind nulls the fields and
 * fails on a second call.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.hechuan.mandala.healthserviceresident.R;

/**
 * Binds the signature screen's views.
 */
public class SignaturePadActivity_ViewBinding implements Unbinder {
  private SignaturePadActivity target;

  @UiThread
  public SignaturePadActivity_ViewBinding(SignaturePadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignaturePadActivity_ViewBinding(SignaturePadActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    // The layout element must be the signature pad library's SignaturePad view, or the type check
    // throws.
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignaturePadActivity target = this.target;
    // The first unbind clears target, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvSave = null;
    target.ivClear = null;
    target.mSignaturePad = null;
  }
}
