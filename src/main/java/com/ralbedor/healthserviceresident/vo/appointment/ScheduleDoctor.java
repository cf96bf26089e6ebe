/*
 * Holds one doctor's booking profile: department, identity, title, rating, photo, booking flags,
 * registration level, description and a list of DoctorSchedule entries. Most String getters
 * replace a missing value with a default and store it back, so a read also changes the field.
 * Getters built on TextUtils.isEmpty treat null and "" alike; the later ones test only null. The
 * Schedules list has a getter but no setter among these methods.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * For an instance to serialize, every field value must be serializable, including each
 * DoctorSchedule in Schedules.
 */
public class ScheduleDoctor implements Serializable {
    private String DEPT_CODE;        //科室CODE
    private String DEPT_NAME;       //科室名称
    private String DOCT_CODE;       //医生id
    private String DOCT_NAME;       //医生名字
    private String Degree;          //称号，如副主任医师
    private String EvaluateScore;   //评分
    private String Evaluate;        //评论
    private String PhotoAddr;       //头像Url
    private int AcceptCount;        //推荐挂号人数
    private boolean IsPre;//是否支持预约,true： 可预约
    /**
     * Only 1 and 0 are documented, but the getter passes any other int through untouched. It is 0
     * when never set.
     */
    private int IsCanAppoint;       //是否可以挂号   1是可以，0是不可以
    private String REGLEVL_CODE;//挂号级别编号
    private String REG_LEVEL_NAME;//挂号级别名
    private String STYPE;
    private String SPECIALITY;//介绍详情
    /**
     * getState returns "" when unset, which matches none of Y, N or T, so any branch on this code
     * needs a case for it.
     */
    private String State;//是否提供当日挂 号Y:代表当天可以挂号；N:代表只可翌日预约；T:代表即可挂号也可预 约
    private String Type;
    private List<DoctorSchedule> Schedules;//出诊排班

    public int getAcceptCount() {
        return AcceptCount;
    }

    public void setAcceptCount(int acceptCount) {
        AcceptCount = acceptCount;
    }


    public String getDEPT_CODE() {
        // TextUtils.isEmpty is true for null and for length zero. Either case becomes "" and is
        // stored, so this getter never returns null.
        if (TextUtils.isEmpty(DEPT_CODE)) DEPT_CODE = "";
        return DEPT_CODE;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public String getDEPT_NAME() {
        if (TextUtils.isEmpty(DEPT_NAME)) DEPT_NAME = "";
        return DEPT_NAME;
    }

    public void setDEPT_NAME(String DEPT_NAME) {
        this.DEPT_NAME = DEPT_NAME;
    }

    public String getDOCT_CODE() {
        if (TextUtils.isEmpty(DOCT_CODE)) DOCT_CODE = "";
        return DOCT_CODE;
    }

    public void setDOCT_CODE(String DOCT_CODE) {
        this.DOCT_CODE = DOCT_CODE;
    }

    public String getDOCT_NAME() {
        if (TextUtils.isEmpty(DOCT_NAME)) DOCT_NAME = "";
        return DOCT_NAME;
    }

    public void setDOCT_NAME(String DOCT_NAME) {
        this.DOCT_NAME = DOCT_NAME;
    }

    public String getDegree() {
        if (TextUtils.isEmpty(Degree)) Degree = "";
        return Degree;
    }

    public void setDegree(String degree) {
        Degree = degree;
    }

    public String getEvaluate() {
        if (TextUtils.isEmpty(Evaluate)) Evaluate = "";
        return Evaluate;
    }

    public void setEvaluate(String evaluate) {
        Evaluate = evaluate;
    }

    public String getEvaluateScore() {
        // Here a missing score becomes "0.0" rather than "", so display code gets a number-like
        // string. A non-numeric value that was set is still returned as is.
        if (TextUtils.isEmpty(EvaluateScore)) EvaluateScore = "0.0";
        return EvaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        EvaluateScore = evaluateScore;
    }

    public int getIsCanAppoint() {
        return IsCanAppoint;
    }

    public void setIsCanAppoint(int isCanAppoint) {
        IsCanAppoint = isCanAppoint;
    }

    /**
     * Returns false when never set.
     */
    public boolean isIsPre() {
        return IsPre;
    }

    public void setIsPre(boolean isPre) {
        IsPre = isPre;
    }

    public String getMessage() {
        if (TextUtils.isEmpty(Message)) Message = "";
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Declared below its accessors, which reach it just the same; its getter defaults to "" like
     * the others.
     */
    private String Message;     //挂号不允许的提示信息

    public String getPhotoAddr() {
        if (TextUtils.isEmpty(PhotoAddr)) PhotoAddr = "";
        return PhotoAddr;
    }

    public void setPhotoAddr(String photoAddr) {
        PhotoAddr = photoAddr;
    }

    public String getREGLEVL_CODE() {
        if (TextUtils.isEmpty(REGLEVL_CODE)) REGLEVL_CODE = "";
        return REGLEVL_CODE;
    }

    public void setREGLEVL_CODE(String REGLEVL_CODE) {
        this.REGLEVL_CODE = REGLEVL_CODE;
    }

    public String getREG_LEVEL_NAME() {
        // Only null is tested here. Since isEmpty's extra case is "" itself, the result is the
        // same as in the getters above.
        if (REG_LEVEL_NAME == null) REG_LEVEL_NAME = "";
        return REG_LEVEL_NAME;
    }

    public void setREG_LEVEL_NAME(String REG_LEVEL_NAME) {
        this.REG_LEVEL_NAME = REG_LEVEL_NAME;
    }

    public String getSPECIALITY() {
        if (SPECIALITY == null) SPECIALITY = "";
        return SPECIALITY;
    }

    public void setSPECIALITY(String SPECIALITY) {
        this.SPECIALITY = SPECIALITY;
    }

    public String getState() {
        if (State == null) State = "";
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getType() {
        if (Type == null) Type = "";
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getSTYPE() {
        if (STYPE == null) STYPE = "";
        return STYPE;
    }

    public void setSTYPE(String STYPE) {
        this.STYPE = STYPE;
    }


    /**
     * Unlike the String getters, no default is applied, so callers must handle a null list.
     */
    public List<DoctorSchedule> getSchedules() {
        return Schedules;
    }
}
