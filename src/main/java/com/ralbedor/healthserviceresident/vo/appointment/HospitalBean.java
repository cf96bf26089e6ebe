package com.ralbedor.healthserviceresident.vo.appointment;

import java.io.Serializable;

/**
 * A hospital that takes bookings. Its name is also its code in the booking requests.
 */
public class HospitalBean implements Serializable {

    private String Name;
    private String GradeDesc;
    private String Address;
    private boolean CanBookToday;
    private int BookDays;
    private String OrderDetial;

    public String getName() {
        return Name;
    }

    public String getGradeDesc() {
        return GradeDesc;
    }

    public String getAddress() {
        return Address;
    }

    public boolean isCanBookToday() {
        return CanBookToday;
    }

    public int getBookDays() {
        return BookDays;
    }

    public String getOrderDetial() {
        return OrderDetial;
    }
}
