/*
 * Binds the sign-application detail screen's toolbar title, recycler view, cancel button and save
 * text, and sends taps on the last two to the activity's onClick. The cancel button and the save
 * text are each found once and cast to their types. They are also kept here as plain views, so
 * unbind can remove their listeners after it has nulled the activity's fields. unbind throws if
 * called twice.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class SignApplyHistoryDetailActivity_ViewBinding implements Unbinder {
  private SignApplyHistoryDetailActivity target;

  private View viewBtnCancel;
  private View viewTvSave;

  @UiThread
  public SignApplyHistoryDetailActivity_ViewBinding(SignApplyHistoryDetailActivity target) {
    // Uses the decor view, so the activity's layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignApplyHistoryDetailActivity_ViewBinding(final SignApplyHistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // A missing btn_cancel, or a view there that is not a Button, throws here with the field and
    // method named in the message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    // Both clicks reach the same onClick, and the debouncing listener filters out rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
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
    SignApplyHistoryDetailActivity target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.btnCancel = null;
    target.tvSave = null;

    // Listeners are removed last, through the views kept here, because the target's fields are
    // already null by this point.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
