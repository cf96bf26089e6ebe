package com.ralbedor.healthserviceresident.vo.appointment;

/**
 * A time period of a schedule, with its fee and the places left.
 */
public class TimePeriod {

    private String SubPeriodID;
    private String PeriodName;
    private int GHFY;
    private int Remain;

    public String getSubPeriodID() {
        return SubPeriodID;
    }

    public String getPeriodName() {
        return PeriodName;
    }

    public int getGHFY() {
        return GHFY;
    }

    public int getRemain() {
        return Remain;
    }
}
