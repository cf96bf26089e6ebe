package com.ralbedor.healthserviceresident.vo;

/**
 * A scanned login code: the doctor who asks to log in with it.
 */
public class ScanLoginInfo {

    private String DoctorName;

    public String getDoctorName() {
        return DoctorName;
    }
}
