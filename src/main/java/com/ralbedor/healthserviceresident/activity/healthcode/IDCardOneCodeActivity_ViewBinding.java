/*
 * Binds the thirteen views of the ID-card health code screen to the activity's fields: the card
 * header, the QR code sections and the query controls. It attaches no click listeners. Each lookup
 * throws if its id is missing or the view is not of the named type. unbind nulls every field and
 * throws if it runs twice.
 */
package com.ralbedor.healthserviceresident.activity.healthcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class IDCardOneCodeActivity_ViewBinding implements Unbinder {
  private IDCardOneCodeActivity target;

  @UiThread
  public IDCardOneCodeActivity_ViewBinding(IDCardOneCodeActivity target) {
    // The decor view is searched, so the activity must have set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardOneCodeActivity_ViewBinding(IDCardOneCodeActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // ll_linearBGCard must be a RelativeLayout in the layout; any other type makes the type check
    // throw.
    target.linearBGCard = Utils.findRequiredViewAsType(source, R.id.ll_linearBGCard, "field 'linearBGCard'", RelativeLayout.class);
    target.tvIdcardSource = Utils.findRequiredViewAsType(source, R.id.tv_idcard_source, "field 'tvIdcardSource'", TextView.class);
    target.tvIdcardName = Utils.findRequiredViewAsType(source, R.id.tv_idcard_name, "field 'tvIdcardName'", TextView.class);
    target.tvIdcardSex = Utils.findRequiredViewAsType(source, R.id.tv_idcard_sex, "field 'tvIdcardSex'", TextView.class);
    target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    // iv_QRcode is bound as a Button, so the layout element must be a Button or a subclass for the
    // check to pass.
    target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_QRcode, "field 'ivQRcode'", Button.class);
    target.llHealthQrcode = Utils.findRequiredViewAsType(source, R.id.ll_health_qrcode, "field 'llHealthQrcode'", LinearLayout.class);
    target.llQrcodeImage = Utils.findRequiredViewAsType(source, R.id.ll_qrcode_image, "field 'llQrcodeImage'", LinearLayout.class);
    target.ivHealtQRcode = Utils.findRequiredViewAsType(source, R.id.iv_healt_QRcode, "field 'ivHealtQRcode'", ImageView.class);
    target.btnQueryCode = Utils.findRequiredViewAsType(source, R.id.btn_query_code, "field 'btnQueryCode'", Button.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardOneCodeActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbinding.
    target.toolbarTitle = null;
    target.tvSave = null;
    target.linearBGCard = null;
    target.tvIdcardSource = null;
    target.tvIdcardName = null;
    target.tvIdcardSex = null;
    target.llQrcode = null;
    target.ivQRcode = null;
    target.llHealthQrcode = null;
    target.llQrcodeImage = null;
    target.ivHealtQRcode = null;
    target.btnQueryCode = null;
    target.tvInfo = null;
  }
}
