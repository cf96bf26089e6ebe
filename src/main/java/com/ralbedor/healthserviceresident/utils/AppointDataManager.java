package com.ralbedor.healthserviceresident.utils;

import com.ralbedor.healthserviceresident.vo.appointment.ScheduleDoctor;

import java.util.ArrayList;
import java.util.List;

/**
 * Links the booking screens: a doctor tab asks for doctors, the doctor list screen fetches them
 * and hands the answer back to the tab that asked; the rule buttons reach the screen that knows
 * the current hospital.
 */
public class AppointDataManager {

    private static final AppointDataManager instance = new AppointDataManager();

    private final List<GetDoctorsCallback> getDoctorsCallbacks = new ArrayList<>();
    private final List<ShowAppointRuleCallback> showAppointRuleCallbacks = new ArrayList<>();
    private ProcessDoctorsCallback processDoctorsCallback;

    public static AppointDataManager getInstance() {
        return instance;
    }

    public void addGetDoctorsCallback(GetDoctorsCallback callback) {
        getDoctorsCallbacks.add(callback);
    }

    public void removeGetDoctorsCallback(GetDoctorsCallback callback) {
        getDoctorsCallbacks.remove(callback);
    }

    /**
     * An empty date asks for the whole booking window; the answer goes to callback only.
     */
    public void getDoctors(String date, ProcessDoctorsCallback callback) {
        processDoctorsCallback = callback;
        for (GetDoctorsCallback getDoctorsCallback : new ArrayList<>(getDoctorsCallbacks)) {
            getDoctorsCallback.callGetDoctors(date);
        }
    }

    /**
     * Null means the server refused the request. Each ask gets one answer.
     */
    public void notifyProcessDoctors(List<ScheduleDoctor> doctors) {
        ProcessDoctorsCallback callback = processDoctorsCallback;
        processDoctorsCallback = null;
        if (callback != null) {
            callback.processDoctors(doctors);
        }
    }

    public void addShowAppointRuleCallback(ShowAppointRuleCallback callback) {
        showAppointRuleCallbacks.add(callback);
    }

    public void removeShowAppointRuleCallback(ShowAppointRuleCallback callback) {
        showAppointRuleCallbacks.remove(callback);
    }

    public void notifyShowAppointRule() {
        for (ShowAppointRuleCallback callback : new ArrayList<>(showAppointRuleCallbacks)) {
            callback.showAppointRule();
        }
    }

    public interface GetDoctorsCallback {
        void callGetDoctors(String date);
    }

    public interface ProcessDoctorsCallback {
        void processDoctors(List<ScheduleDoctor> doctors);
    }

    public interface ShowAppointRuleCallback {
        void showAppointRule();
    }
}
