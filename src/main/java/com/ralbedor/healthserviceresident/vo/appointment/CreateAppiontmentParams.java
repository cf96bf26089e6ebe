/*
 * Holds one booking as a single mutable, Serializable object. Many fields have both a getter and a
 * setter, so they can be written once and read back later. The patient's identity, payment,
 * SubPeriodID, FD_ and NeedPay fields have setters only, so this class never returns them. Every
 * String field stays null until its setter runs, and NeedPay stays false.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

import java.io.Serializable;

/**
 * A booking: what the doctor list chose, the patient and period the booking screen adds, and
 * the appointment number the server answers. Sent as it is to CREATEAPPIONTMENT; the bookings
 * list comes back in the same form.
 */
public class CreateAppiontmentParams implements Serializable {

    private String HospitalCode;
    private String DepartName;
    private String DoctorName;
    private String RegisterType;
    private String ScheduleID;
    private String Source;
    /**
     * GHF is text here; TimePeriod gives its fee as the int GHFY, so a fee taken from a period
     * must become a String before setGHF.
     */
    private String GHF;
    private String Date_Week_Noon;
    private String Name;
    private String IdNO;
    private String PhoneNumber;
    private String ChargeType;
    private String McardNO;
    private String Adress;
    /**
     * PayMoney is text too, and no amount format is checked here.
     */
    private String PayMoney;
    private String SubPeriodID;
    /**
     * SubPeriodID and SubPeriod are set as a pair from one period; only the name, SubPeriod, can
     * be read back.
     */
    private String SubPeriod;
    /**
     * The FD_ block is write-only, so none of these values can be read back from this object.
     */
    private String FD_Area;
    private String FD_CertifiedNo;
    private String FD_Community;
    private String FD_IdNum;
    private String FD_Name;
    private String FD_PhoneNo;
    private String FD_PracticeId;
    /**
     * Null on a new booking until setAppointmentNumber stores the number the server assigns.
     */
    private String AppointmentNumber;
    /**
     * NeedPay has no getter and stays false if setNeedPay is never called.
     */
    private boolean NeedPay;

    public String getHospitalCode() {
        return HospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        HospitalCode = hospitalCode;
    }

    public String getDepartName() {
        return DepartName;
    }

    public void setDepartName(String departName) {
        DepartName = departName;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getRegisterType() {
        return RegisterType;
    }

    public void setRegisterType(String registerType) {
        RegisterType = registerType;
    }

    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String scheduleID) {
        ScheduleID = scheduleID;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getGHF() {
        return GHF;
    }

    /**
     * The parameter shadows the field, so the this. qualifier is required; without it the setter
     * would assign the parameter to itself and leave GHF unchanged.
     */
    public void setGHF(String GHF) {
        this.GHF = GHF;
    }

    public String getDate_Week_Noon() {
        return Date_Week_Noon;
    }

    public void setDate_Week_Noon(String date_Week_Noon) {
        Date_Week_Noon = date_Week_Noon;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setIdNO(String idNO) {
        IdNO = idNO;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setChargeType(String chargeType) {
        ChargeType = chargeType;
    }

    public void setMcardNO(String mcardNO) {
        McardNO = mcardNO;
    }

    public void setAdress(String adress) {
        Adress = adress;
    }

    public void setPayMoney(String payMoney) {
        PayMoney = payMoney;
    }

    public void setSubPeriodID(String subPeriodID) {
        SubPeriodID = subPeriodID;
    }

    public String getSubPeriod() {
        return SubPeriod;
    }

    public void setSubPeriod(String subPeriod) {
        SubPeriod = subPeriod;
    }

    /**
     * The same this. rule holds for every FD_ setter, because each parameter has the same name as
     * its field.
     */
    public void setFD_Area(String FD_Area) {
        this.FD_Area = FD_Area;
    }

    public void setFD_CertifiedNo(String FD_CertifiedNo) {
        this.FD_CertifiedNo = FD_CertifiedNo;
    }

    public void setFD_Community(String FD_Community) {
        this.FD_Community = FD_Community;
    }

    public void setFD_IdNum(String FD_IdNum) {
        this.FD_IdNum = FD_IdNum;
    }

    public void setFD_Name(String FD_Name) {
        this.FD_Name = FD_Name;
    }

    public void setFD_PhoneNo(String FD_PhoneNo) {
        this.FD_PhoneNo = FD_PhoneNo;
    }

    public void setFD_PracticeId(String FD_PracticeId) {
        this.FD_PracticeId = FD_PracticeId;
    }

    public String getAppointmentNumber() {
        return AppointmentNumber;
    }

    public void setAppointmentNumber(String appointmentNumber) {
        AppointmentNumber = appointmentNumber;
    }

    public void setNeedPay(boolean needPay) {
        NeedPay = needPay;
    }
}
