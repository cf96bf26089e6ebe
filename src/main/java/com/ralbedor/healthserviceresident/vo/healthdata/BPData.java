/*
 * One blood pressure reading, read through getters only. Every value, including the pressures and
 * heart rate, is a String, so callers must parse it before any arithmetic or comparison.
 */
package com.ralbedor.healthserviceresident.vo.healthdata;

/**
 * A blood pressure reading. A rank of "0" is normal, "1" high, "2" low.
 */
public class BPData {

    private String High;
    private String Low;
    private String HeartRate;
    private String BPRank;
    private String HRRank;
    private String TestTime;

    public String getHigh() {
        return High;
    }

    public String getLow() {
        return Low;
    }

    public String getHeartRate() {
        return HeartRate;
    }

    public String getBPRank() {
        return BPRank;
    }

    public String getHRRank() {
        return HRRank;
    }

    public String getTestTime() {
        return TestTime;
    }
}
