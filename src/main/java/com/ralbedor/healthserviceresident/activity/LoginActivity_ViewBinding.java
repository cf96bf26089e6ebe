/*
 * Wires LoginActivity to its layout. Text fields for name, phone, verification code and password
 * are stored in the activity's fields, along with the password checkbox, the code and password row
 * containers, and several text views. Four views (get-code, find-password, login and
 * fast-register) forward their clicks to the single onClick method, which receives the clicked
 * view as its argument. Each of those views is also kept here so unbind can detach its listener
 * after nulling the fields. Unbind works only once.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four references are the only way unbind can reach the clickable views, since the
   * activity's fields are nulled first. The login and fast-register buttons have no activity field
   * at all.
   */
  private View btnGetcodeView;
  private View tvPswdFindView;
  private View btnLoginView;
  private View btnFastRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.et_login_name = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'et_login_name'", ClearEditText.class);
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", ClearEditText.class);
    // The field et_login_code is bound to the et_verification_code id, not to an id of its own
    // name.
    target.et_login_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_login_code'", ClearEditText.class);
    View view;
    // Looked up once, then cast into the field, kept for unbind and given a listener; the
    // description string names both the field and the method, for the error message if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btn_getcode' and method 'onClick'");
    target.btn_getcode = Utils.castView(view, R.id.btn_getcode, "field 'btn_getcode'", TextView.class);
    btnGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.etLoginPswd = Utils.findRequiredViewAsType(source, R.id.et_login_pswd, "field 'etLoginPswd'", ClearEditText.class);
    target.ivLoginPswd = Utils.findRequiredViewAsType(source, R.id.iv_login_pswd, "field 'ivLoginPswd'", CheckBox.class);
    target.tvPswdChange = Utils.findRequiredViewAsType(source, R.id.tv_pswd_change, "field 'tvPswdChange'", TextView.class);
    target.llVerificationCode = Utils.findRequiredViewAsType(source, R.id.ll_verification_code, "field 'llVerificationCode'", LinearLayout.class);
    target.llLoginPswd = Utils.findRequiredViewAsType(source, R.id.ll_login_pswd, "field 'llLoginPswd'", LinearLayout.class);
    // Follows the same field-plus-listener pattern as the get-code button.
    view = Utils.findRequiredView(source, R.id.tv_pswd_find, "field 'tvPswdFind' and method 'onClick'");
    target.tvPswdFind = Utils.castView(view, R.id.tv_pswd_find, "field 'tvPswdFind'", TextView.class);
    tvPswdFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    // Only a click handler is bound here, with no activity field, so the description mentions just
    // the method and the view is reachable later only through btnLoginView.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Handled like the login button: a listener with no field, routed to the same onClick as the
    // other three views.
    view = Utils.findRequiredView(source, R.id.btn_fast_register, "method 'onClick'");
    btnFastRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled before the listeners are removed; the kept view references
    // below make that order safe.
    target.et_login_name = null;
    target.et_login_phone = null;
    target.et_login_code = null;
    target.btn_getcode = null;
    target.layoutContent = null;
    target.layoutBottom = null;
    target.etLoginPswd = null;
    target.ivLoginPswd = null;
    target.tvPswdChange = null;
    target.llVerificationCode = null;
    target.llLoginPswd = null;
    target.tvPswdFind = null;
    target.tvAgree = null;

    // Each removal drops the anonymous listener and the activity it captured. Without these steps
    // the views would keep the finished activity reachable for as long as they live.
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
    tvPswdFindView.setOnClickListener(null);
    tvPswdFindView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnFastRegisterView.setOnClickListener(null);
    btnFastRegisterView = null;
  }
}
