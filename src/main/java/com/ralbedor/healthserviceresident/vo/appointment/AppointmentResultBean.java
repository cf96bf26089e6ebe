/*
 * The server's reply to a booking: a success flag, the appointment number, whether payment is due
 * and a message. There are only getters, so nothing in this class sets them.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

public class AppointmentResultBean {

    private boolean IsSuccess;
    private String Appoint_no;
    private boolean NeedPay;
    private String Message;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getAppoint_no() {
        return Appoint_no;
    }

    public boolean isNeedPay() {
        return NeedPay;
    }

    public String getMessage() {
        return Message;
    }
}
