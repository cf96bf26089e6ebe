/*
 * Loads every doctor team for the session user's street and organisation from the server and lists
 * them, with a local search and a camera scan entry. onCreate reads the signed flag and the
 * session user, builds the view and adapter, and then starts the request, whose result fills
 * list_datas, the list the adapter shares. Tapping the search box snapshots the full list into
 * list_AllDatasCache and clears the display. Typed text filters that snapshot into list_datas, and
 * cancel restores it. The signed flag sets the title and the scan icon and is passed on when a
 * team is opened.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.pinyin.CharacterParser;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroup;
import com.ralbedor.healthserviceresident.widget.SearchEditText;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @desc: 按街道，展示所有医生团队
 *
 */
public class DoctorsGroupListOneStreetActivity extends BaseCompatActivity implements MultiItemTypeAdapter.OnItemClickListener, SearchEditText.OnSearchClickListener {

  public static void startActivity(Context context, boolean isSigned){
    Intent intent = new Intent(context, DoctorsGroupListOneStreetActivity.class);
    intent.putExtra("data", isSigned);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  @BindView(R.id.recyclerview_doctors_team)
  RecyclerView mRecyclerView;
  private CommonAdapter adapter;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.iv_right)
  ImageView iv_right;
  @BindView(R.id.et_searchText)
  SearchEditText et_searchText;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;

  @BindView(R.id.empty_view_linear)
  LinearLayout emptyViewLinear;
  @BindView(R.id.empty_view)
  TextView emptyView;

  /**
   * 数据实体
   */
  private List<SignServiceGroup> list_datas = new ArrayList<>();
  /**
   * Scratch list for matches, rebuilt on each search and cleared on cancel.
   */
  private List<SignServiceGroup> list_searchDatas = new ArrayList<>();
  /**
   * Snapshot of the full list, taken in viewClick before the display is cleared for searching;
   * searches filter this list, not list_datas.
   */
  private List<SignServiceGroup> list_AllDatasCache = new ArrayList<>();

  private UserInfo userInfo = null;
  /**
   * 跳转过来之前是否 签约过
   * true: 显示扫码入口
   */
  private boolean isSigned = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_doctors_group_list);
    ButterKnife.bind(this);
    setToolBar(R.id.toolbar, true);
    parseIntent();
    initView();
    initAdapter();
    processListAllServiceGroupsByStreetId();
  }

  private void parseIntent() {
    Intent intent = getIntent();
    if (intent != null){
      isSigned = intent.getBooleanExtra("data", false);
    }
    // A session user is required, because its street and organisation codes are read without a
    // null check when the request URL is built.
    userInfo = UserSession.getInstance().getUserInfo();
  }

  private void initView() {
    toolbarTitle.setText(isSigned?R.string.doctorsteam_scan:R.string.doctorsteam_show);
    iv_right.setVisibility(isSigned?View.VISIBLE:View.GONE);
    iv_right.setImageResource(R.drawable.scan_icon);
    et_searchText.setOnSearchClickListener(this);
  }

  private void initAdapter() {
    // 初始化列表
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    RecycleViewDivider divider = new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 0.5f), getResources().getColor(R.color.color_gray_eeeeee));
    mRecyclerView.addItemDecoration(divider);
    // list_datas is handed over by reference, and later code only clears and refills it, so the
    // adapter always sees the current rows.
    adapter = new MyCommonAdapter(this, R.layout.listitem_doctorteam, list_datas);
    adapter.setOnItemClickListener(this);
    mRecyclerView.setAdapter(adapter);
  }


  @OnClick({R.id.iv_right, R.id.tv_cancel})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        // Cancel copies the snapshot back into the shared list before notifying, then resets the
        // search box and hides the keyboard.
        list_datas.clear();
        list_datas.addAll(list_AllDatasCache);
        adapter.notifyDataSetChanged();
        list_searchDatas.clear();
        tvCancel.setVisibility(View.GONE);
        SystemUtils.hideSoftInputFromWindow(et_searchText, this);
        et_searchText.setDefault();
        break;
      case R.id.iv_right:
        // From Android M on, camera access is a runtime permission: if it is missing, the scan
        // screen is launched from the grant callback and this click ends. Older versions cannot
        // request it, so a usability check shows a camera dialog instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (!SystemUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            SystemUtils util = new SystemUtils();
            util.setiPermissionGranted(() -> GetDoctorGroupByScanActivity.startActivity(this));
            util.requestPermission(this, Manifest.permission.CAMERA);
            return;
          }
        } else {
          if (!SystemUtils.isCameraCanUse()) {
            SystemUtils.showPermissionDialog(this, "相机");
            return;
          }
        }
        GetDoctorGroupByScanActivity.startActivity(this);
        break;
    }
  }

  @Override
  public void onTextChanged(String text) {
    // Text is trimmed before filtering, so surrounding spaces do not affect matching; clearing the
    // text during a search leaves the list empty rather than restoring the snapshot.
    if (!TextUtils.isEmpty(text)){
      tvCancel.setVisibility(View.VISIBLE);
      searchProcess(text.trim());
    }else{
      if (tvCancel.getVisibility() == View.VISIBLE){
        list_datas.clear();
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void beforeTextChanged(String text) {
  }

  @Override
  public void afterTextChanged(String text) {

  }

  @Override
  public void onSearchClick(View view) {

  }

  @Override
  public void viewClick() {
    // A visible cancel button marks an active search, so this runs only when a search starts. The
    // snapshot is replaced only if rows are showing, so starting a search while the list is empty
    // keeps the previous snapshot.
    if (tvCancel.getVisibility() != View.VISIBLE){
      tvCancel.setVisibility(View.VISIBLE);
      if (list_datas.size() > 0){
        list_AllDatasCache.clear();
        list_AllDatasCache.addAll(list_datas);
      }
      list_datas.clear();
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // The flag received at launch is forwarded unchanged.
    FamilyDoctorSignContactActivity.startActivity(this, list_datas.get(position),isSigned, "");
  }

  @Override
  public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
    return false;
  }

  private void searchProcess(String key){
    list_searchDatas.clear();
    // Android's default charset is UTF-8, so the byte count equals the character count only for
    // all-ASCII keys: "zh" (2 bytes, 2 chars) takes this branch, while "张" (3 bytes, 1 char) takes
    // the substring branch.
    if (key.getBytes().length == key.length()){
      CharacterParser cp = CharacterParser.getInstance();
      for (int i = 0; i < list_AllDatasCache.size(); i++){
        SignServiceGroup item = list_AllDatasCache.get(i);
        // A team matches on the first case-insensitive prefix test that succeeds: its name,
        // getAllAlpha of the parser's output, or that output with spaces removed. allAlpha is
        // taken before the spaces are stripped, and the else-if chain adds each team at most once.
        String sortString = cp.getSelling(item.getName());
        String allAlpha = cp.getAllAlpha(sortString);
        sortString = sortString.replace(" ", "").toLowerCase();
        if (item.getName().toLowerCase().startsWith(key.toLowerCase())) {
          list_searchDatas.add(item);
        }else if (allAlpha.toLowerCase().startsWith(key.toLowerCase())){
          list_searchDatas.add(item);
        }else if (sortString.startsWith(key.toLowerCase())){
          list_searchDatas.add(item);
        }
      }

    }else{
      for (int i = 0; i < list_AllDatasCache.size(); i++){
        SignServiceGroup item = list_AllDatasCache.get(i);
        // Non-ASCII keys match anywhere in the name, case-sensitively.
        if (item.getName().contains(key)){
          list_searchDatas.add(item);
        }
      }
    }
    // The shared list is refilled in place, so the adapter shows exactly the matches.
    list_datas.clear();
    list_datas.addAll(list_searchDatas);
    adapter.notifyDataSetChanged();
  }

  /**
   * 根据街道id，查询街道下所有的医生团队
   */
  private void processListAllServiceGroupsByStreetId(){
    // Both callbacks dismiss this dialog, so every finished request closes it.
    showProgressDialog("加载中", null, null);

    RequestEntity req = new RequestEntity();
    String url = Contants.APIURL.GET_SIGNED_GETSERVICEGROUPLISTBYSTREETID.getUrl();
    // The endpoint template's {streetId} and {strOrganId} placeholders are filled from the session
    // user's codes.
    url = url.replace("{streetId}", userInfo.getJzdJwbm());
    url = url.replace("{strOrganId}", userInfo.getYwgljgdm());
    OkHttpUtils.get().url(url).headers(req.getHeader())
        .build().execute(new JsonCallBack<ResponseEntity<ArrayList<SignServiceGroup>>>() {
      @Override
      public void onError(Call call, Exception e, RequestCall requestCall) {
        dismissProgressDialog();
        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
      }

      @Override
      public void onResponse(ResponseEntity<ArrayList<SignServiceGroup>> res, RequestCall
          requestCall) {
        dismissProgressDialog();
        // On success, a null or empty result hides the list and shows the empty-team message;
        // otherwise the list is shown and refreshed.
        if (res.isOK()){
          list_datas.clear();
          if (res!= null && res.getRstData() != null){
            list_datas.addAll(res.getRstData());
          }
          if (res.getRstData() == null || res.getRstData().size() == 0){
            mRecyclerView.setVisibility(View.GONE);
            emptyViewLinear.setVisibility(View.VISIBLE);
            emptyView.setText(R.string.empty_doctor_group);
          }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            emptyViewLinear.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
          }
        }else {
          // On a failed result the server message is toasted and the list is made invisible, while
          // the empty view stays hidden.
          ToastUtil.showLongToast(res.getErrorMsg());
          mRecyclerView.setVisibility(View.INVISIBLE);
          emptyViewLinear.setVisibility(View.GONE);
          emptyView.setText(R.string.empty_doctor_group);
        }
      }
    });
  }

  /**
   * Renders each team as its name plus the item template, with "value1" replaced by "负责人：" and the
   * leader name and "value2" by the sign count, parsed as HTML.
   */
  class MyCommonAdapter extends CommonAdapter<SignServiceGroup>{
    public MyCommonAdapter(Context context,int layoutId,List<SignServiceGroup> datas){
      super(context,layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SignServiceGroup group, int position) {
      holder.setText(R.id.tv_team_name, group.getName());
      holder.setText(R.id.tv_team_area, Html.fromHtml(getResources().getString(R.string.doctor_team_item_info).replace("value1","负责人："+ group.getLeaderName()).replace("value2", ""+group.getSignCount())));
    }
  }

  /**
   * 页面统计
   */
  @Override
  protected String getMobclickPageName(){
    // Returns the base class's page name unchanged for page statistics.
    return super.getMobclickPageName();
  }
}
