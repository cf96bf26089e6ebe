/*
 * Binds ServiceBagIntroActivity's ten annotated view fields for ButterKnife. A constructor finds
 * each id under a source view and assigns the typed view to the activity, and unbind clears all of
 * them.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;

public class ServiceBagIntroActivity_ViewBinding implements Unbinder {
  private ServiceBagIntroActivity target;

  @UiThread
  public ServiceBagIntroActivity_ViewBinding(ServiceBagIntroActivity target) {
    // With no source given, the window's decor view is searched. This needs the content view set
    // first, which onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceBagIntroActivity_ViewBinding(ServiceBagIntroActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the expected
    // class, and the message names the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvServiceBagName = Utils.findRequiredViewAsType(source, R.id.tv_service_bag_name, "field 'tvServiceBagName'", TextView.class);
    target.ivServiceBag = Utils.findRequiredViewAsType(source, R.id.iv_service_bag, "field 'ivServiceBag'", ImageView.class);
    target.tvSignInfoItem = Utils.findRequiredViewAsType(source, R.id.tv_sign_info_item, "field 'tvSignInfoItem'", TextView.class);
    target.tvServiceBagPrice = Utils.findRequiredViewAsType(source, R.id.tv_service_bag_price, "field 'tvServiceBagPrice'", TextView.class);
    target.tvServiceBagIntro = Utils.findRequiredViewAsType(source, R.id.tv_service_bag_intro, "field 'tvServiceBagIntro'", TextView.class);
    // The field is mRecyclerView while the id is recyclerview_service_bag; the string only names
    // the field for error messages.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_service_bag, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceBagIntroActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released while the activity object lives on.
    target.toolbarTitle = null;
    target.nestedScrollView = null;
    target.tvServiceBagName = null;
    target.ivServiceBag = null;
    target.tvSignInfoItem = null;
    target.tvServiceBagPrice = null;
    target.tvServiceBagIntro = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
  }
}
