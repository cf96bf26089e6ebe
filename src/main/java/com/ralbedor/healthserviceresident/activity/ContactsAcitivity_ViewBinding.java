/*
 * Binds the contacts screen's title, list, side bar, index dialog text and empty views to the
 * activity's fields, searching under the decor view unless a root is given; unbind clears them
 * again.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.SideBar;

public class ContactsAcitivity_ViewBinding implements Unbinder {
  private ContactsAcitivity target;

  @UiThread
  public ContactsAcitivity_ViewBinding(ContactsAcitivity target) {
    // Delegates with the decor view as root, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsAcitivity_ViewBinding(ContactsAcitivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_contacts, "field 'mRecyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
    // tv_dialog takes the view whose id is dialog.
    target.tv_dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'tv_dialog'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAcitivity target = this.target;
    // The target reference is cleared before the fields, so unbind works once and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.sideBar = null;
    target.tv_dialog = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
  }
}
