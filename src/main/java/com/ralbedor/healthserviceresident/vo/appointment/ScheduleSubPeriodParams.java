/*
 * Request for the time periods of one schedule: the hospital code, the schedule id and its source,
 * each set by a setter.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

public class ScheduleSubPeriodParams {

    private String HospCode;
    private String ScheduleID;
    private String Source;

    public void setHospCode(String hospCode) {
        HospCode = hospCode;
    }

    public void setScheduleID(String scheduleID) {
        ScheduleID = scheduleID;
    }

    public void setSource(String source) {
        Source = source;
    }
}
