/*
 * Shows the doctor schedules for one sub-department in two tabs, by doctor and by date, and
 * fetches the doctors those tabs ask for. parseIntent reads the hospital and sub-department and
 * works out the booking window from startTime to endTime, using the hospital's book-today flag and
 * its bookDays. Both fragments receive startTime, the hospital name and bookDays. The activity
 * registers with AppointDataManager as a GetDoctorsCallback, so callGetDoctors reaches
 * processGetDoctors, whose result (or null) goes back through notifyProcessDoctors. The
 * registration is removed in onDestroy.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.CommonActivity;
import com.ralbedor.healthserviceresident.adapter.MyFragmentPageAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.fragment.appointment.ScheduleByDateFragment;
import com.ralbedor.healthserviceresident.fragment.appointment.ScheduleDoctorListFragment;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.AppointDataManager;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.TabLayoutUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.GetDoctorParams;
import com.ralbedor.healthserviceresident.vo.appointment.HospitalBean;
import com.ralbedor.healthserviceresident.vo.appointment.ScheduleDepartment;
import com.ralbedor.healthserviceresident.vo.appointment.ScheduleDoctor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class AppointmentDoctorListActivity extends CommonActivity implements AppointDataManager.GetDoctorsCallback {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private Fragment scheduleDoctorListFragment;
    private MyFragmentPageAdapter pagerAdapter;
    /**
     * A LinkedHashMap keeps insertion order, so the tabs appear in the order they are put: by
     * doctor first, then by date.
     */
    private LinkedHashMap<String, Fragment> titleFragmentMap = new LinkedHashMap<>();
    private Fragment scheduleByDateFragment;
    /**
     * These bounds describe the whole booking window and are used when callGetDoctors gets no
     * specific date.
     */
    private String startTime;
    private String endTime;
    private ScheduleDepartment.SubDepartment subDepartment;
    private HospitalBean hospitalBean;

    public static void startActivity(Context ctx, HospitalBean bean, ScheduleDepartment.SubDepartment info) {
        Intent intent = new Intent(ctx, AppointmentDoctorListActivity.class);
        intent.putExtra("data", bean);
        // The key "account" carries the chosen sub-department, not an account.
        intent.putExtra("account", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_doctor_list);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        parseIntent();
        initPagerAdapter();
        // Registration comes last, after hospitalBean, subDepartment and the fragments are set,
        // because callGetDoctors reads those fields.
        AppointDataManager.getInstance().addGetDoctorsCallback(this);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        hospitalBean = (HospitalBean) intent.getSerializableExtra("data");
        if (hospitalBean != null) {
            // If today is day D and the hospital cannot book today, startTime becomes D+1, and
            // endTime is startTime plus bookDays. For example, 7 book days gives D+1 to D+8.
            startTime = DateUtil.getNowDateYYYYMMDDString();
            if (!hospitalBean.isCanBookToday()) {
                startTime = DateUtil.getBackOrAddDate(DateUtil.stringToDateYYYYMMDD(startTime), 1);
            }
            endTime = DateUtil.getBackOrAddDate(DateUtil.stringToDateYYYYMMDD(startTime), hospitalBean.getBookDays());
        }

        // The sub-department is read even when no hospital was passed, but initPagerAdapter reads
        // hospitalBean, so both extras are needed.
        subDepartment = (ScheduleDepartment.SubDepartment) intent.getSerializableExtra("account");
        if (subDepartment == null) {
            return;
        }

        toolbarTitle.setText(subDepartment.getDEPT_NAME());

    }

    private void initPagerAdapter() {
        scheduleDoctorListFragment = ScheduleDoctorListFragment.newInstance(startTime, hospitalBean.getName(), hospitalBean.getBookDays());
        scheduleByDateFragment = ScheduleByDateFragment.newInstance(startTime, hospitalBean.getBookDays(), hospitalBean.getName());

        titleFragmentMap.put("按医生预约", scheduleDoctorListFragment);
        titleFragmentMap.put("按日期预约", scheduleByDateFragment);
        pagerAdapter = new MyFragmentPageAdapter(getSupportFragmentManager(), titleFragmentMap);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Posting defers the indicator resize until the tabs have been laid out and measured.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setUpIndicatorWidth(AppointmentDoctorListActivity.this, tabLayout, 40, 40);
            }
        });
    }

    private void processGetDoctors(GetDoctorParams params) {
        showProgressDialog("处理中", null, null);


        RequestEntity<GetDoctorParams> requestEntity = new RequestEntity<GetDoctorParams>();
        requestEntity.setReqData(params);

        String url = Contants.APIURL.POST_HOSPITALREGISTERV1_2_GETDOCTORS.getUrl();
        OkHttpUtils.postString().url(url)
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody()).build()
                .execute(new JsonCallBack<ResponseEntity<List<ScheduleDoctor>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                        // Listeners are notified with null on error, so whoever requested doctors
                        // still receives an answer.
                        AppointDataManager.getInstance().notifyProcessDoctors(null);
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<ScheduleDoctor>> response, RequestCall call) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            if (response.getRstData() != null && response.getRstData().size() > 0) {
                                // With 5 doctors the title becomes the department name followed by
                                // "(5)"; an empty result leaves the title unchanged.
                                toolbarTitle.setText(subDepartment.getDEPT_NAME() + "(" + response.getRstData().size() + ")");
                            }
                            AppointDataManager.getInstance().notifyProcessDoctors(response.getRstData());
                        } else {
                            AppointDataManager.getInstance().notifyProcessDoctors(null);
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void callGetDoctors(String date) {
        String startDate;
        String endDate;
        // An empty date requests the whole booking window. A given date requests a one-day window
        // from that date to the next day.
        if (TextUtils.isEmpty(date)) {
            startDate = startTime;
            endDate = endTime;
        } else {
            startDate = date;
            endDate = DateUtil.getBackOrAddDate(DateUtil.stringToDateYYYYMMDD(startDate), 1);
        }
        GetDoctorParams params = new GetDoctorParams();
        params.setHospitalCode(hospitalBean.getName());
        params.setDeptCode(subDepartment.getDEPT_CODE());
        params.setStartTime(startDate);
        params.setEndTime(endDate);
        List<String> sources = new ArrayList<>();
        sources.add("1");
        sources.add("2");
        params.setSources(sources);

        processGetDoctors(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared manager from calling back into this destroyed activity.
        AppointDataManager.getInstance().removeGetDoctorsCallback(this);
    }
}
