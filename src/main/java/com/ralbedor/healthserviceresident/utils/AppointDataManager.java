package com.ralbedor.healthserviceresident.utils;

import com.ralbedor.healthserviceresident.vo.appointment.ScheduleDoctor;

import java.util.ArrayList;
import java.util.LinkedList;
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
    private final LinkedList<ProcessDoctorsCallback> processDoctorsCallbacks = new LinkedList<>();
    private final LinkedList<String> askedDates = new LinkedList<>();

    public static AppointDataManager getInstance() {
        return instance;
    }

    public void addGetDoctorsCallback(GetDoctorsCallback callback) {
        processDoctorsCallbacks.clear();
        askedDates.clear();
        getDoctorsCallbacks.add(callback);
    }

    public void removeGetDoctorsCallback(GetDoctorsCallback callback) {
        getDoctorsCallbacks.remove(callback);
    }

    /**
     * Asks the doctor list screen opened last. An empty date asks for the whole booking window;
     * the answer goes to callback only. Asks are sent one at a time, so that quick asks each get
     * their own answer (a new doctor list screen forgets the asks of the one before).
     */
    public void getDoctors(String date, ProcessDoctorsCallback callback) {
        if (getDoctorsCallbacks.isEmpty()) {
            return;
        }
        processDoctorsCallbacks.add(callback);
        askedDates.add(date);
        if (askedDates.size() == 1) {
            getDoctorsCallbacks.get(getDoctorsCallbacks.size() - 1).callGetDoctors(date);
        }
    }

    /**
     * Null means the request failed. Each ask gets one answer; then the next ask is sent.
     */
    public void notifyProcessDoctors(List<ScheduleDoctor> doctors) {
        ProcessDoctorsCallback callback = processDoctorsCallbacks.poll();
        askedDates.poll();
        if (callback != null) {
            callback.processDoctors(doctors);
        }
        if (!askedDates.isEmpty() && !getDoctorsCallbacks.isEmpty()) {
            getDoctorsCallbacks.get(getDoctorsCallbacks.size() - 1).callGetDoctors(askedDates.peek());
        }
    }

    public void addShowAppointRuleCallback(ShowAppointRuleCallback callback) {
        showAppointRuleCallbacks.add(callback);
    }

    public void removeShowAppointRuleCallback(ShowAppointRuleCallback callback) {
        showAppointRuleCallbacks.remove(callback);
    }

    /**
     * Reaches the hospital list opened last.
     */
    public void notifyShowAppointRule() {
        if (!showAppointRuleCallbacks.isEmpty()) {
            showAppointRuleCallbacks.get(showAppointRuleCallbacks.size() - 1).showAppointRule();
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
