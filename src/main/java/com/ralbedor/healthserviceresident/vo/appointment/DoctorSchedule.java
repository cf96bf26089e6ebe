package com.ralbedor.healthserviceresident.vo.appointment;

import java.io.Serializable;

/**
 * One half-day a doctor sees patients: its date (yyyyMMdd), 上午 or 下午, and the fee.
 */
public class DoctorSchedule implements Serializable {

    private String ScheduleID;
    private String ScheduleDate;
    private String Noon;
    private String GHF;
    private String Source;

    public String getScheduleID() {
        return ScheduleID;
    }

    public String getScheduleDate() {
        return ScheduleDate;
    }

    public String getNoon() {
        return Noon;
    }

    public String getGHF() {
        return GHF;
    }

    public String getSource() {
        return Source;
    }
}
