/*
 * Shows a hospital's departments in two panes: top-level departments on the left and the
 * sub-departments of the selected one on the right. onCreate reads the HospitalBean passed by
 * startActivity, sets up both adapters, and then requests all departments; the response fills
 * list_depart. The selection lives in curPos. Clicking a left row changes curPos and rebinds the
 * left list, and binding the row at curPos refills list_subDepart and refreshes the right adapter.
 * Clicking a sub-department opens AppointmentDoctorListActivity for that hospital and
 * sub-department, and the toolbar's right text asks AppointDataManager to show the booking rules.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.AppointDataManager;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.GetAllDeptsBean;
import com.ralbedor.healthserviceresident.vo.appointment.HospitalBean;
import com.ralbedor.healthserviceresident.vo.appointment.ScheduleDepartment;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AppointmentDepartmentListActivity extends BaseCompatActivity implements MultiItemTypeAdapter.OnItemClickListener{

    @BindView(R.id.recyclerview_depart)
    RecyclerView mRecyclerViewDepart;
    @BindView(R.id.recyclerview_sub_depart)
    RecyclerView mRecyclerViewSubDepart;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_save)
    TextView tvRight;
    @BindView(R.id.ll_linear)
    LinearLayout llLinear;

    /**
     * The extra key "data" must match the key read in parseIntent. SINGLE_TOP lets an instance
     * already at the top of the stack be reused.
     */
    public static void startActivity(Context ctx, HospitalBean bean) {
        Intent intent = new Intent(ctx, AppointmentDepartmentListActivity.class);
        intent.putExtra("data", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ctx.startActivity(intent);
    }
    /**
     * These lists back the two adapters, so the code changes them with clear and addAll and never
     * replaces them.
     */
    private ArrayList<ScheduleDepartment> list_depart = new ArrayList<ScheduleDepartment>();
    private ArrayList<ScheduleDepartment.SubDepartment> list_subDepart = new ArrayList<ScheduleDepartment.SubDepartment>();
    private CommonAdapter adapterDepart;
    private CommonAdapter adapterSubDepart;
    /**
     * Index of the highlighted top-level department. It starts at 0, so after loading, the first
     * department is selected and its children are shown without a click.
     */
    private int curPos = 0;
    private HospitalBean hospitalBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_department_list);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        parseIntent();
        initAdapter();
        // adapterSubDepart is only used when left rows are bound, and that happens after both
        // adapters exist and data has arrived.
        initSubAdapter();
        // The request reads hospitalBean, so this activity needs the "data" extra that
        // startActivity supplies.
        processGetAllDepartment();
    }


    private void parseIntent() {
        // The rules link is set up before the early returns, so it appears even without intent
        // data.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("预约规则");
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        hospitalBean = (HospitalBean) intent.getSerializableExtra("data");
        if (hospitalBean == null) {
            return;
        }
        toolbarTitle.setText(hospitalBean.getName());

    }

    private void initAdapter() {
        mRecyclerViewDepart.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewDepart.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 1.5f), getResources().getColor(R.color.color_gray_e5e5e5)));

        adapterDepart = new CommonAdapter<ScheduleDepartment>(this, R.layout
                .listitem_medical_department, list_depart) {
            @Override
            protected void convert(ViewHolder holder, ScheduleDepartment bean, int position) {
                holder.setText(R.id.tv_department,bean.getSDEPT_NAME());

                // Binding the selected row also copies that department's children into the
                // right-hand list. For example, clicking row 2 sets curPos to 2 and rebinds all
                // rows; the bind of row 2 then loads list_depart.get(2).getChildren().
                if (curPos == position) {
                    holder.setBackgroundColor(R.id.rlty_department,getResources().getColor(R.color.white));
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_department,R.drawable.dept_item_select_icon,0,0,0);
                    list_subDepart.clear();
                    list_subDepart.addAll(list_depart.get(position).getChildren());
                    adapterSubDepart.notifyDataSetChanged();
                }else{
                    holder.setBackgroundColor(R.id.rlty_department,getResources().getColor(R.color.color_gray_efefef));
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_department,0,0,0,0);
                }
            }
        };
        adapterDepart.setOnItemClickListener(this);
        mRecyclerViewDepart.setAdapter(adapterDepart);
    }

    private void initSubAdapter() {
        mRecyclerViewSubDepart.setLayoutManager(new LinearLayoutManager(this));

        adapterSubDepart = new CommonAdapter<ScheduleDepartment.SubDepartment>(this, R.layout
                .listitem_sub_department, list_subDepart) {
            @Override
            protected void convert(ViewHolder holder, ScheduleDepartment.SubDepartment bean, int position) {
                    // The jiayi marker is shown when STYPE is exactly "2" or a comma-separated
                    // list holding "2". For example, "1,2" gives true, while "1" or "12" gives
                    // false.
                    boolean showJiayi = false;
                    if (bean.getSTYPE().equals("2")) {
                        showJiayi = true;
                    } else if (bean.getSTYPE().contains(",")) {
                        String[] types = bean.getSTYPE().split(",");
                        for (String type: types) {
                            if (type.equals("2")) {
                                showJiayi = true;
                                break;
                            }
                        }
                    }
                if (showJiayi) {
                    holder.setVisible(R.id.iv_jiayi, true);
                } else {
                    holder.setVisible(R.id.iv_jiayi, false);
                }
                holder.setText(R.id.tv_department,bean.getDEPT_NAME());
            }
        };
        adapterSubDepart.setOnItemClickListener(this);
        mRecyclerViewSubDepart.setAdapter(adapterSubDepart);
    }


    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Both adapters share this listener. A click whose view id is rlty_department is treated
        // as a left-pane click; any other click is a sub-department click, and its position
        // indexes list_subDepart.
        if(view.getId() == R.id.rlty_department){
            curPos = position;
            adapterDepart.notifyDataSetChanged();
        }else{
            // 点击科室后跳转
            ScheduleDepartment.SubDepartment subDepartment = list_subDepart.get(position);
            AppointmentDoctorListActivity.startActivity(this, hospitalBean, subDepartment);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
    }

    @OnClick({R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                AppointDataManager.getInstance().notifyShowAppointRule();
                break;
        }
    }

    private void processGetAllDepartment() {
        // The dialog is dismissed in both the error and the response callbacks.
        showProgressDialog("加载中", null, null);
        String url = Contants.APIURL.GET_HOSPITALREGISTERV1_2_GETALLDEPTS.getUrl();
        RequestEntity<GetAllDeptsBean> requestEntity = new RequestEntity<GetAllDeptsBean>();
        GetAllDeptsBean params = new GetAllDeptsBean();
        // The hospital's name is sent as hospcode, and sources "1" and "2" are requested.
        params.setHospcode(hospitalBean.getName());
        List<String> sources = new ArrayList<>();
        sources.add("1");
        sources.add("2");
        params.setSources(sources);
        requestEntity.setReqData(params);

        OkHttpUtils.postString().url(url)
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody()).build()
                .connTimeOut(60000)
                .readTimeOut(60000)
                .execute(new JsonCallBack<ResponseEntity<ArrayList<ScheduleDepartment>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请您稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<ScheduleDepartment>> response, RequestCall call) {
                        dismissProgressDialog();
                        // On a failed result the list is emptied and the server message is shown;
                        // the visibility branch below then handles both cases.
                        if (response.isOK()) {
                            list_depart.clear();
                            if(response != null && response.getRstData() != null){
                                list_depart.addAll(response.getRstData());
                            }
                        } else {
                            list_depart.clear();
                            ToastUtil.showShortToast(response.getErrorMsg());
                        }
                        // With data, both panes are shown and the left list is rebound, and its
                        // curPos row fills the right list. With no data, the panes are hidden and
                        // the empty-state text is shown.
                        if (list_depart != null && list_depart.size() != 0) {
                            llLinear.setVisibility(View.VISIBLE);
                            emptyViewLinear.setVisibility(View.GONE);
                            adapterDepart.notifyDataSetChanged();
                        } else {
                            llLinear.setVisibility(View.GONE);
                            emptyViewLinear.setVisibility(View.VISIBLE);
                            emptyView.setText(R.string.empty_appointment_department);
                        }
                    }
                });
    }

}
