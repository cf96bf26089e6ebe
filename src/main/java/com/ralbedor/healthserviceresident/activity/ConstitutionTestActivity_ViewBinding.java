/*
 * Connects a ConstitutionTestActivity's toolbar, title and two banner image fields to the views
 * with matching ids under a root view, and clears them on unbind. The one-argument constructor
 * uses the activity window's decor view as that root.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class ConstitutionTestActivity_ViewBinding implements Unbinder {
  private ConstitutionTestActivity target;

  @UiThread
  public ConstitutionTestActivity_ViewBinding(ConstitutionTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstitutionTestActivity_ViewBinding(ConstitutionTestActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivOld = Utils.findRequiredViewAsType(source, R.id.iv_old, "field 'ivOld'", ImageView.class);
    target.ivOldMore = Utils.findRequiredViewAsType(source, R.id.iv_old_more, "field 'ivOldMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstitutionTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the check above and throws instead of
    // nulling fields twice.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivOld = null;
    target.ivOldMore = null;
  }
}
