/*
 * Lists doctors and their schedules for one hospital. Arguments are read in onCreateView. Loading
 * starts only once the fragment is both visible and has a view. load asks AppointDataManager for
 * doctors with this fragment as callback, and processDoctors replaces the shared list and toggles
 * the empty view. Each schedule becomes a tappable text that opens AppointmentInfoActivity with
 * CreateAppiontmentParams built from the doctor and schedule. ScheduleByDateFragment overrides
 * load to ask per day.
 */
package com.ralbedor.healthserviceresident.fragment.appointment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.appointment.AppointmentInfoActivity;
import com.ralbedor.healthserviceresident.fragment.BasePagerFragment;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.AppointDataManager;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.vo.appointment.CreateAppiontmentParams;
import com.ralbedor.healthserviceresident.vo.appointment.DoctorSchedule;
import com.ralbedor.healthserviceresident.vo.appointment.ScheduleDoctor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 按医生预约: the doctors with their schedules in the whole booking window. A schedule opens the
 * booking screen. The doctors are asked for the first time the tab is shown.
 */
public class ScheduleDoctorListFragment extends BasePagerFragment implements AppointDataManager.ProcessDoctorsCallback {

    /**
     * Protected so the by-date subclass can use the window and its date tabs.
     */
    protected String startTime;
    protected String hospitalCode;
    protected int bookDays;
    protected TabLayout tabsDate;
    private TextView emptyView;
    /**
     * Final and shared with the adapter, which keeps this reference, so it is updated in place
     * before each notify.
     */
    private final List<ScheduleDoctor> list_doctor = new ArrayList<>();
    private CommonAdapter<ScheduleDoctor> adapter;
    /**
     * Set once and never cleared here, so load runs at most once per fragment instance.
     */
    private boolean loaded;

    public static Fragment newInstance(String startTime, String hospitalCode, int bookDays) {
        return withArguments(new ScheduleDoctorListFragment(), startTime, hospitalCode, bookDays);
    }

    /**
     * Shared with the subclass; the keys must match those read in onCreateView.
     */
    static Fragment withArguments(Fragment fragment, String startTime, String hospitalCode, int bookDays) {
        Bundle args = new Bundle();
        args.putString("startTime", startTime);
        args.putString("hospitalCode", hospitalCode);
        args.putInt("bookDays", bookDays);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_doctor_list, container, false);
        // Assumes the fragment was made through newInstance or withArguments, since getArguments()
        // is used without a null check.
        startTime = getArguments().getString("startTime");
        hospitalCode = getArguments().getString("hospitalCode");
        bookDays = getArguments().getInt("bookDays");
        tabsDate = (TabLayout) view.findViewById(R.id.tabs_date);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_doctor);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonAdapter<ScheduleDoctor>(getActivity(), R.layout.listitem_schedule_doctor, list_doctor) {
            @Override
            protected void convert(ViewHolder holder, final ScheduleDoctor doctor, int position) {
                holder.setText(R.id.tv_doctor_name, doctor.getDOCT_NAME());
                holder.setText(R.id.tv_doctor_degree, doctor.getDegree() + "  " + doctor.getREG_LEVEL_NAME());
                LinearLayout llSchedules = holder.getView(R.id.ll_schedules);
                // Rows are recycled, so the schedules of a previously bound doctor are removed
                // before this doctor's are added.
                llSchedules.removeAllViews();
                for (final DoctorSchedule schedule : doctor.getSchedules()) {
                    // Inflated without attaching, then added explicitly below, once per schedule.
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.listitem_popup_option, llSchedules, false);
                    // The text reads as the date, full weekday and noon part, then the
                    // registration fee in yuan.
                    tv.setText(getDateWeekNoon(schedule) + "  挂号费" + schedule.getGHF() + "元");
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppointmentInfoActivity.startActivity(getActivity(), createParams(doctor, schedule));
                        }
                    });
                    llSchedules.addView(tv);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pager may call setUserVisibleHint before the view exists, so the check runs here too;
        // whichever call comes last with both conditions met triggers the load.
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        // All three must hold: visible, view created, and not yet loaded.
        if (getUserVisibleHint() && getView() != null && !loaded) {
            loaded = true;
            load();
        }
    }

    protected void load() {
        // The base fragment requests with an empty date string; the subclass passes a day instead.
        AppointDataManager.getInstance().getDoctors("", this);
    }

    @Override
    public void processDoctors(List<ScheduleDoctor> doctors) {
        // Old doctors are cleared first; a null answer leaves the list empty and shows the empty
        // view.
        list_doctor.clear();
        if (doctors != null) {
            list_doctor.addAll(doctors);
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(list_doctor.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * For example "2024-05-20 星期一 上午".
     */
    private static String getDateWeekNoon(DoctorSchedule schedule) {
        // EEEE with Locale.CHINA gives the full Chinese weekday; the noon part is appended after a
        // space.
        return new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA)
                .format(DateUtil.stringToDateYYYYMMDD(schedule.getScheduleDate())) + " " + schedule.getNoon();
    }

    /**
     * The hospital comes from the arguments, department, doctor and level come from the doctor,
     * and id, source and fee come from the schedule. The display string is the same one the row
     * showed, so the booking screen matches what was tapped.
     */
    private CreateAppiontmentParams createParams(ScheduleDoctor doctor, DoctorSchedule schedule) {
        CreateAppiontmentParams params = new CreateAppiontmentParams();
        params.setHospitalCode(hospitalCode);
        params.setDepartName(doctor.getDEPT_NAME());
        params.setDoctorName(doctor.getDOCT_NAME());
        // The register type is the doctor's REG_LEVEL_NAME, the same level text the row shows
        // beside the degree.
        params.setRegisterType(doctor.getREG_LEVEL_NAME());
        params.setScheduleID(schedule.getScheduleID());
        params.setSource(schedule.getSource());
        params.setGHF(schedule.getGHF());
        params.setDate_Week_Noon(getDateWeekNoon(schedule));
        return params;
    }
}
