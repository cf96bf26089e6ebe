/*
 * Fills MergedModuleFragment's view fields from its inflated layout and clears them again on
 * unbind. It wires no listeners, so the fragment sets up any click handling itself. Each lookup is
 * required: a missing id, or a view of another class than the field's, stops binding with an
 * exception from Utils naming that field. unbind clears the target reference first, so a second
 * call throws.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.scrollview.MyScrollView;

public class MergedModuleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled, kept only until unbind.
   */
  private MergedModuleFragment target;

  @UiThread
  public MergedModuleFragment_ViewBinding(MergedModuleFragment target, View source) {
    this.target = target;

    // Fields are filled in layout-id order; each needs its id present in the inflated source.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RelativeLayout.class);
    target.adViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adViewpager'", ViewPager.class);
    target.adPoints = Utils.findRequiredViewAsType(source, R.id.ad_points, "field 'adPoints'", LinearLayout.class);
    // Bound as MyScrollView, so the layout must use that class at R.id.scrollview; a plain
    // ScrollView fails the type check.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    target.llHealthDatas = Utils.findRequiredViewAsType(source, R.id.ll_healthDatas, "field 'llHealthDatas'", LinearLayout.class);
    target.llJiankangdangan = Utils.findRequiredViewAsType(source, R.id.ll_jiankangdangan, "field 'llJiankangdangan'", LinearLayout.class);
    target.llWodejiayi = Utils.findRequiredViewAsType(source, R.id.ll_wodejiayi, "field 'llWodejiayi'", LinearLayout.class);
    target.llWodeqianyue = Utils.findRequiredViewAsType(source, R.id.ll_wodeqianyue, "field 'llWodeqianyue'", LinearLayout.class);
    target.llYuyueguahao = Utils.findRequiredViewAsType(source, R.id.ll_yuyueguahao, "field 'llYuyueguahao'", LinearLayout.class);
    // The four archive labels are separate ids, each bound on its own line.
    target.tvMyArchives1 = Utils.findRequiredViewAsType(source, R.id.tv_my_archives1, "field 'tvMyArchives1'", TextView.class);
    target.tvMyArchives2 = Utils.findRequiredViewAsType(source, R.id.tv_my_archives2, "field 'tvMyArchives2'", TextView.class);
    target.tvMyArchives3 = Utils.findRequiredViewAsType(source, R.id.tv_my_archives3, "field 'tvMyArchives3'", TextView.class);
    target.tvMyArchives4 = Utils.findRequiredViewAsType(source, R.id.tv_my_archives4, "field 'tvMyArchives4'", TextView.class);
    // Bound as a plain View, so any view class at this id passes, unlike the typed lookups.
    target.suspendView = Utils.findRequiredView(source, R.id.suspendView, "field 'suspendView'");
    // The field name differs from the id: mRecyclerView comes from R.id.recyclerview, as
    // layoutHuiminHead below comes from R.id.huimin_head.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.modulePoints = Utils.findRequiredViewAsType(source, R.id.module_points, "field 'modulePoints'", LinearLayout.class);
    target.layoutHuiminHead = Utils.findRequiredView(source, R.id.huimin_head, "field 'layoutHuiminHead'");
    target.ivShimingrenzheng = Utils.findRequiredViewAsType(source, R.id.iv_shimingrenzheng, "field 'ivShimingrenzheng'", ImageView.class);
    // The four huimin images are separate ids, each required.
    target.ivHuimin1 = Utils.findRequiredViewAsType(source, R.id.iv_huimin1, "field 'ivHuimin1'", ImageView.class);
    target.ivHuimin2 = Utils.findRequiredViewAsType(source, R.id.iv_huimin2, "field 'ivHuimin2'", ImageView.class);
    target.ivHuimin3 = Utils.findRequiredViewAsType(source, R.id.iv_huimin3, "field 'ivHuimin3'", ImageView.class);
    target.ivHuimin4 = Utils.findRequiredViewAsType(source, R.id.iv_huimin4, "field 'ivHuimin4'", ImageView.class);
    // Lookups also cover the Bluetooth data row and its text, plus the close and edit icons.
    target.llBlueToothDatas = Utils.findRequiredViewAsType(source, R.id.ll_blue_tooth_datas, "field 'llBlueToothDatas'", LinearLayout.class);
    target.tvBlueToothDatas = Utils.findRequiredViewAsType(source, R.id.tv_blueToothDatas, "field 'tvBlueToothDatas'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MergedModuleFragment target = this.target;
    // The guard makes unbind usable once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to this view hierarchy, so a fragment
    // that outlives its view does not hold the old views.
    target.bannerView = null;
    target.adViewpager = null;
    target.adPoints = null;
    target.scrollview = null;
    target.llHealthDatas = null;
    target.llJiankangdangan = null;
    target.llWodejiayi = null;
    target.llWodeqianyue = null;
    target.llYuyueguahao = null;
    target.tvMyArchives1 = null;
    target.tvMyArchives2 = null;
    target.tvMyArchives3 = null;
    target.tvMyArchives4 = null;
    target.suspendView = null;
    target.mRecyclerView = null;
    target.modulePoints = null;
    target.layoutHuiminHead = null;
    target.ivShimingrenzheng = null;
    target.ivHuimin1 = null;
    target.ivHuimin2 = null;
    target.ivHuimin3 = null;
    target.ivHuimin4 = null;
    target.llBlueToothDatas = null;
    target.tvBlueToothDatas = null;
    target.ivClose = null;
    target.ivEdit = null;
  }
}
