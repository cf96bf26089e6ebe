/*
 * Loads the hospitals that take bookings and, on a tap, remembers the hospital and opens its
 * department list. The activity registers itself with the AppointDataManager singleton in onCreate
 * and unregisters in onDestroy. While it is registered, showAppointRule opens the rules screen for
 * the remembered hospital. processGetHospitals fills list_hospital for the adapter, and the tap
 * handler fills currentHospital, which the callback reads.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.HospitalBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 预约挂号: the hospitals that take bookings. A tap opens the hospital's departments; while its
 * booking screens are open, their rule buttons show this hospital's rules.
 */
public class AppointmentHospitalListActivity extends BaseCompatActivity implements AppointDataManager.ShowAppointRuleCallback {

    /**
     * The adapter is built on this list, so the response handler clears and refills it in place.
     */
    private final List<HospitalBean> list_hospital = new ArrayList<>();
    private CommonAdapter<HospitalBean> adapter;
    private TextView emptyView;
    /**
     * Null until the first tap; each later tap overwrites it, so the rules shown belong to the
     * hospital opened most recently.
     */
    private HospitalBean currentHospital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_hospital_list);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("预约挂号");
        emptyView = (TextView) findViewById(R.id.empty_view);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview_hospital);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<HospitalBean>(this, R.layout.listitem_appointment_hospital, list_hospital) {
            @Override
            protected void convert(ViewHolder holder, HospitalBean bean, int position) {
                holder.setText(R.id.tv_hospital_name, bean.getName());
                holder.setText(R.id.tv_hospital_level, bean.getGradeDesc());
                holder.setText(R.id.tv_hospital_address, bean.getAddress());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Stored before the department screen starts, so a later showAppointRule call has
                // a hospital to show.
                currentHospital = list_hospital.get(position);
                AppointmentDepartmentListActivity.startActivity(AppointmentHospitalListActivity.this, currentHospital);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // The singleton keeps a reference to this activity until onDestroy removes it; without the
        // removal a destroyed activity would stay reachable through it.
        AppointDataManager.getInstance().addShowAppointRuleCallback(this);
        processGetHospitals();
    }

    @Override
    public void showAppointRule() {
        // Does nothing if no hospital has been tapped yet.
        if (currentHospital != null) {
            AppointmentRulerActivity.startActivity(this, currentHospital);
        }
    }

    private void processGetHospitals() {
        showProgressDialog("加载中", null, null);
        RequestEntity<Object> requestEntity = new RequestEntity<>();
        OkHttpUtils.get().url(Contants.APIURL.GET_HOSPITALLIST.getUrl())
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<HospitalBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // A network error leaves the list and empty view unchanged.
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请您稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<HospitalBean>> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // Cleared on every response so stale hospitals never mix with a new reply.
                        list_hospital.clear();
                        // OK with data fills the list; OK with null data ends empty with no toast;
                        // a failed envelope shows its message and also ends with an empty list.
                        if (response.isOK() && response.getRstData() != null) {
                            list_hospital.addAll(response.getRstData());
                        } else if (!response.isOK()) {
                            ToastUtil.showShortToast(response.getErrorMsg());
                        }
                        adapter.notifyDataSetChanged();
                        // Set after the refill, so it reflects the final list size.
                        emptyView.setVisibility(list_hospital.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppointDataManager.getInstance().removeShowAppointRuleCallback(this);
    }
}
