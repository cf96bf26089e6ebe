/*
 * Wires the activity's annotated fields to views in its layout through ButterKnife. The
 * constructor looks up each view by id under a root view and stores it in the matching field, and
 * unbind clears all of them. One instance serves one activity: after unbind it can't be used
 * again.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class IDCardOneCodeActivity_ViewBinding implements Unbinder {
  private IDCardOneCodeActivity target;

  @UiThread
  public IDCardOneCodeActivity_ViewBinding(IDCardOneCodeActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardOneCodeActivity_ViewBinding(IDCardOneCodeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted field name goes into
    // the error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvIdcardName = Utils.findRequiredViewAsType(source, R.id.tv_idcard_name, "field 'tvIdcardName'", TextView.class);
    target.tvIdcardSex = Utils.findRequiredViewAsType(source, R.id.tv_idcard_sex, "field 'tvIdcardSex'", TextView.class);
    target.tvIdcardSource = Utils.findRequiredViewAsType(source, R.id.tv_idcard_source, "field 'tvIdcardSource'", TextView.class);
    target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_QRcode, "field 'ivQRcode'", ImageView.class);
    target.linearBGCard = Utils.findRequiredViewAsType(source, R.id.ll_linearBGCard, "field 'linearBGCard'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardOneCodeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // activity alive.
    this.target = null;

    target.toolbarTitle = null;
    target.tvIdcardName = null;
    target.tvIdcardSex = null;
    target.tvIdcardSource = null;
    target.ivQRcode = null;
    target.linearBGCard = null;
  }
}
