/*
 * Binds the views of a contact-detail screen to fields of its activity and clears them again. The
 * one-argument constructor uses the window's decor view as root, so it must run after the
 * activity's content is set. The two-argument constructor looks up each id under source and
 * assigns the matching field. unbind nulls every field it set and can run only once per binding.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;
import com.netease.nim.demo.rts.common.imageview.HeadImageView;

public class ContactDetailDataActivity_ViewBinding implements Unbinder {
  private ContactDetailDataActivity target;

  @UiThread
  public ContactDetailDataActivity_ViewBinding(ContactDetailDataActivity target) {
    // The decor view holds the layout only after setContentView, so the lookups below depend on
    // that order.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactDetailDataActivity_ViewBinding(ContactDetailDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", HeadImageView.class);
    // tv_name takes the view whose id is tv_docname.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_docname, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    target.tv_expertFields = Utils.findRequiredViewAsType(source, R.id.tv_expertFields, "field 'tv_expertFields'", TextView.class);
    target.btn_sent_msg = Utils.findRequiredViewAsType(source, R.id.btn_sent_msg, "field 'btn_sent_msg'", Button.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDetailDataActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_duty = null;
    target.tv_expertFields = null;
    target.btn_sent_msg = null;
    target.tv_hospital = null;
  }
}
