/*
 * Wires the team list activity's views to its fields and sends taps on the right-hand icon and on
 * the cancel text to the activity's single onClick. unbind undoes all of this. The one-argument
 * constructor searches from the window's decor view, and the two-argument one does the lookups.
 * Each lookup throws at once if the id is missing or the view has another type. The target and the
 * two clickable views are kept here so that unbind can null the fields and then detach the
 * listeners. unbind may run only once.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.SearchEditText;

/**
 * Binds the team list's views and the scan and cancel click handler.
 */
public class AllDoctorGroupListActivity_ViewBinding implements Unbinder {
  private AllDoctorGroupListActivity target;

  /**
   * Kept apart from target.iv_right because unbind nulls that field first but must still reach
   * this view to remove its listener.
   */
  private View viewIvRight;

  private View viewTvCancel;

  @UiThread
  public AllDoctorGroupListActivity_ViewBinding(AllDoctorGroupListActivity target) {
    // The decor view is searched, so setContentView must already have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllDoctorGroupListActivity_ViewBinding(final AllDoctorGroupListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewIvRight = view;
    // Both listeners call the same target.onClick with the tapped view, so that method has to tell
    // the icon and the cancel text apart by id. The debouncing base ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_doctors_team, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
    target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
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
    AllDoctorGroupListActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_right = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.toolbarTitle = null;
    target.emptyViewLinear = null;
    target.et_searchText = null;
    target.tvCancel = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so the views
    // no longer reference it.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
