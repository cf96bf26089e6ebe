/*
 * Displays a list of doctor teams that the caller passes in through the "data" intent extra, and
 * lets the user open one of them. startActivity packs the list. onCreate reads it back in initView
 * and then hands it to the adapter in initAdapter, so the read has to come first. Tapping a row
 * passes that row's team on to FamilyDoctorSignContactActivity.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroup;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 包含同一医生的医生团队列表
 */
public class DoctorGroupListWithSameDoctorActivity extends BaseCompatActivity implements MultiItemTypeAdapter.OnItemClickListener {

  /**
   * The list is cast to Serializable for putExtra, so callers must pass a Serializable List
   * implementation such as ArrayList; any other implementation makes the cast throw
   * ClassCastException.
   */
  public static void startActivity(Context context, List<SignServiceGroup> list_groupAlls){
    Intent intent = new Intent(context, DoctorGroupListWithSameDoctorActivity.class);
    intent.putExtra("data", (Serializable) list_groupAlls);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  @BindView(R.id.recyclerview_doctors_team)
  RecyclerView mRecyclerView;
  private CommonAdapter adapter;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;

  @BindView(R.id.empty_view_linear)
  LinearLayout emptyViewLinear;
  @BindView(R.id.empty_view)
  TextView emptyView;

  /**
   * 数据实体
   */
  private List<SignServiceGroup> list_datas = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_list_with_same_doctor);
    ButterKnife.bind(this);
    setToolBar(R.id.toolbar, true);
    initView();
    initAdapter();
  }

  private void initView() {
    toolbarTitle.setText(R.string.doctorsteam_scan);
    if (getIntent() != null){
      List<SignServiceGroup> groups = (List<SignServiceGroup>) getIntent().getSerializableExtra("data");
      // A missing extra yields null, which is replaced by an empty list so the adapter never
      // receives null and simply shows no rows.
      list_datas = groups == null?new ArrayList<>():groups;
    }
  }

  private void initAdapter() {
    // 初始化列表
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    RecycleViewDivider divider = new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 0.5f), getResources().getColor(R.color.color_gray_eeeeee));
    mRecyclerView.addItemDecoration(divider);
    // The adapter keeps this list reference, so list_datas must already hold the intent's teams
    // here; reassigning list_datas afterwards would not reach the adapter.
    adapter = new CommonAdapter<SignServiceGroup>(this, R.layout.listitem_doctorteam, list_datas) {
        @Override
        protected void convert(ViewHolder holder, SignServiceGroup group, int position) {
          holder.setText(R.id.tv_team_name, group.getName());
          // The template's "value1" becomes "负责人：" plus the leader name, and "value2" becomes the
          // sign count (a count of 12 gives "12"); the result is parsed as HTML so markup in the
          // string resource is rendered.
          holder.setText(R.id.tv_team_area, Html.fromHtml(getResources().getString(R.string.doctor_team_item_info).replace("value1","负责人："+ group.getLeaderName()).replace("value2", ""+group.getSignCount())));
        }
    };
    adapter.setOnItemClickListener(this);
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // position indexes list_datas directly, which matches the rows because the adapter shares that
    // list; true is passed as the signed flag.
    FamilyDoctorSignContactActivity.startActivity(this, list_datas.get(position),true, "");
  }

  @Override
  public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
    return false;
  }

}
