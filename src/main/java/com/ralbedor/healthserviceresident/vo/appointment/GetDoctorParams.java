/*
 * Request body for a department's doctors over a date window, filtered by a list of sources and
 * filled through setters only.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

import java.util.List;

/**
 * Dates are yyyyMMdd; the window runs from startTime up to, not including, endTime.
 */
public class GetDoctorParams {

    private String hospitalCode;
    private String deptCode;
    private String startTime;
    /**
     * Because endTime is excluded, covering three days needs endTime set to the date of the fourth
     * day.
     */
    private String endTime;
    /**
     * The list reference is stored without a copy, so later changes to the caller's list show up
     * in the request.
     */
    private List<String> sources;

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }
}
