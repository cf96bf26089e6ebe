/*
 * Binds the views of MergedMeFragment's layout to its fields and routes clicks on three views to
 * its onClick: the head area, the login-by-code text and the share QR icon. The constructor looks
 * up each view in source and requires it to exist with the expected class. It keeps the three
 * clickable views so unbind can remove their listeners. unbind nulls the fragment's view fields
 * and listeners and may run only once.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;
import com.netease.nim.demo.rts.common.imageview.HeadImageView;

public class MergedMeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which also uses it to detect a second call.
   */
  private MergedMeFragment target;

  /**
   * Each of these three fields keeps one clickable view so unbind can detach its listener.
   */
  private View view2131231161;

  private View view2131231162;

  private View view2131231163;

  @UiThread
  public MergedMeFragment_ViewBinding(final MergedMeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws, with the description naming the field and
    // method involved.
    view = Utils.findRequiredView(source, R.id.rlty_head, "field 'rltyHead' and method 'onClick'");
    target.rltyHead = Utils.castView(view, R.id.rlty_head, "field 'rltyHead'", RelativeLayout.class);
    view2131231161 = view;
    // The debouncing listener ignores quick repeat taps, so one tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same onClick, which has to tell them apart by the view passed
        // in.
        target.onClick(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeadImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    // This view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_login_bycode, "method 'onClick'");
    view2131231162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_qrcode, "method 'onClick'");
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MergedMeFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltyHead = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.recyclerview = null;
    target.scrollview = null;
    target.ivStar = null;

    // Detaching the listeners drops the views' references to the fragment.
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
  }
}
