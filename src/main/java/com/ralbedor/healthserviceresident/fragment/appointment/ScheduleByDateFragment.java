/*
 * Day-by-day variant of the doctor list. Its load shows the date tabs and adds one tab per day of
 * the booking window. It asks AppointDataManager for a day's doctors whenever that tab is
 * selected. Results come back through processDoctors in the parent class, which redraws the shared
 * list.
 */
package com.ralbedor.healthserviceresident.fragment.appointment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ralbedor.healthserviceresident.utils.AppointDataManager;
import com.ralbedor.healthserviceresident.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 按日期预约: one tab per day of the booking window; a day shows the doctors seeing patients
 * that day.
 */
public class ScheduleByDateFragment extends ScheduleDoctorListFragment {

    public static Fragment newInstance(String startTime, int bookDays, String hospitalCode) {
        // Parameter order differs from the parent's newInstance, with bookDays before
        // hospitalCode, but both reach withArguments the same way.
        return withArguments(new ScheduleByDateFragment(), startTime, hospitalCode, bookDays);
    }

    @Override
    protected void load() {
        tabsDate.setVisibility(View.VISIBLE);
        for (int i = 0; i < bookDays; i++) {
            // Day i of the window is the start date plus i days. With bookDays 3, the tags are the
            // start day and the next two days as strings, and the tab text shows month-day over
            // the short weekday.
            String date = DateUtil.getBackOrAddDate(DateUtil.stringToDateYYYYMMDD(startTime), i);
            tabsDate.addTab(tabsDate.newTab().setTag(date)
                    .setText(new SimpleDateFormat("MM-dd\nEEE", Locale.CHINA).format(DateUtil.stringToDateYYYYMMDD(date))));
        }
        tabsDate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppointDataManager.getInstance().getDoctors((String) tab.getTag(), ScheduleByDateFragment.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // TabLayout selects the first tab as it is added, before the listener exists, so no
        // selection callback fires for it; this request loads that day instead.
        if (tabsDate.getTabCount() > 0) {
            AppointDataManager.getInstance().getDoctors((String) tabsDate.getTabAt(0).getTag(), this);
        }
    }
}
