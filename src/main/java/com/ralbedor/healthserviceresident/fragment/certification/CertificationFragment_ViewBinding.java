/*
 * Binds the certification screen's views into the fragment's fields and sends clicks on five of
 * them to the fragment's onClick; unbind reverses this. The constructor must run once the
 * fragment's view hierarchy exists, since every lookup is required. unbind may run only once per
 * binding, and afterwards the fragment's fields are null. The five clickable views are also kept
 * in this object so unbind can remove their listeners.
 */
package com.ralbedor.healthserviceresident.fragment.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class CertificationFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null after unbind, which is how a second unbind is detected.
   */
  private CertificationFragment target;

  /**
   * Kept only so unbind can detach the click listener; the four view fields below serve the same
   * purpose.
   */
  private View viewHealthCareLayout;

  private View viewBtnGetcode;

  private View viewBtnNextStep;

  private View viewBtnConfirm;

  private View viewBtnUpStep;

  @UiThread
  public CertificationFragment_ViewBinding(final CertificationFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the quoted text names the field in that
    // exception's message.
    target.name_layout = Utils.findRequiredView(source, R.id.name_layout, "field 'name_layout'");
    target.idcard_layout = Utils.findRequiredView(source, R.id.idcard_layout, "field 'idcard_layout'");
    view = Utils.findRequiredView(source, R.id.health_care_layout, "field 'health_care_layout' and method 'onClick'");
    target.health_care_layout = view;
    viewHealthCareLayout = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has run its
    // posted reset, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onClick, so it must tell them apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    target.health_phone = Utils.findRequiredView(source, R.id.health_phone, "field 'health_phone'");
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetvc' and method 'onClick'");
    // castView throws if the view found is not a TextView.
    target.btnGetvc = Utils.castView(view, R.id.btn_getcode, "field 'btnGetvc'", TextView.class);
    viewBtnGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nextStep, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_nextStep, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upStep, "field 'btnUpStep' and method 'onClick'");
    target.btnUpStep = Utils.castView(view, R.id.btn_upStep, "field 'btnUpStep'", Button.class);
    viewBtnUpStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are found and cast in one step, and no click handler is attached to these two layouts.
    target.llNextStep = Utils.findRequiredViewAsType(source, R.id.ll_nextStep, "field 'llNextStep'", LinearLayout.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationFragment target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call.
    this.target = null;

    target.name_layout = null;
    target.idcard_layout = null;
    target.health_care_layout = null;
    target.health_phone = null;
    target.btnGetvc = null;
    target.btnNextStep = null;
    target.btnConfirm = null;
    target.btnUpStep = null;
    target.llNextStep = null;
    target.llConfirm = null;

    // The anonymous listeners hold the fragment, so removing them stops views that outlive the
    // binding from keeping it reachable.
    viewHealthCareLayout.setOnClickListener(null);
    viewHealthCareLayout = null;
    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnUpStep.setOnClickListener(null);
    viewBtnUpStep = null;
  }
}
