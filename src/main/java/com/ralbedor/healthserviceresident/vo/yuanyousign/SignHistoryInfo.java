/*
 * A serializable data holder for one signing record, filled from JSON by Gson and read through its
 * getters. Most String getters replace a null field with "" and store it, so later reads of the
 * field see "" as well. The two list getters likewise create and keep an empty list when the field
 * is null. The QYJGMC and QYJGDM getters and the two double getters return the raw field.
 */
package com.ralbedor.healthserviceresident.vo.yuanyousign;

import com.google.gson.annotations.SerializedName;
import com.ralbedor.healthserviceresident.vo.ORDERSBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field can be written both by Gson and by the public setters. Because getters write back
 * their defaults, calling a getter before serializing changes what is written: an unset field goes
 * out as "" or an empty list instead of null.
 */
public class SignHistoryInfo implements Serializable{

    private String lsh;
    private String mpi;
    private String grdaid;
    private String zjlx;
    private String zjhm;
    private String xm;
    private String jtdaid;
    private String qyzt;
    private String qysj;
    private String jysj;
    private String qyysbm;
    private String qyysxm;
    private String qytdbh;
    private String qytdmc;
    private String xyksrq;
    private String xyjsrq;
    private String jyysbm;
    private String jyysxm;
    private String jyyy;
    private String jyyydm;
    private String jyyymc;
    private String jyyyqt;
    private String ddhm;
    private String QYJGMC;
    private String QYJGDM;
    private String PAYSTATE;
    /**
     * Primitive doubles can't be null, so an absent AMOUNT or PRIMECOST reads as 0.0. A missing
     * value and a real zero therefore look the same.
     */
    private double AMOUNT;
    private double PRIMECOST;

    /**
     * Gson reads this list from the JSON key "ServiceBags", not from the field name. The
     * initializer makes it an empty list when the key is absent.
     */
    @SerializedName("ServiceBags")
    private List<ServiceBagBean> serviceBags=new ArrayList<>();
    /**
     * Unlike serviceBags this list has no initializer, so it stays null until it is set or
     * getORDERS() is first called.
     */
    private List<ORDERSBean> ORDERS;

    public String getLsh() {
        // Lazy default: the first call on a null field stores "". Callers can compare or
        // concatenate the result without a null check, but they can't tell "never sent" from an
        // empty value.
        if(lsh==null){
            lsh = "";
        }
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public String getMpi() {
        if(mpi==null){
            mpi = "";
        }
        return mpi;
    }

    public void setMpi(String mpi) {
        this.mpi = mpi;
    }

    public String getGrdaid() {
        if(grdaid==null){
            grdaid = "";
        }
        return grdaid;
    }

    public void setGrdaid(String grdaid) {
        this.grdaid = grdaid;
    }

    public String getZjlx() {
        if(zjlx==null){
            zjlx = "";
        }
        return zjlx;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public String getZjhm() {
        if(zjhm==null){
            zjhm = "";
        }
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getXm() {
        if(xm==null){
            xm = "";
        }
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getJtdaid() {
        if(jtdaid==null){
            jtdaid = "";
        }
        return jtdaid;
    }

    public void setJtdaid(String jtdaid) {
        this.jtdaid = jtdaid;
    }

    public String getQyzt() {
        if(qyzt==null){
            qyzt = "";
        }
        return qyzt;
    }

    public void setQyzt(String qyzt) {
        this.qyzt = qyzt;
    }

    public String getQysj() {
        if(qysj==null){
            qysj = "";
        }
        return qysj;
    }

    public void setQysj(String qysj) {
        this.qysj = qysj;
    }

    public String getJysj() {
        if(jysj==null){
            jysj = "";
        }
        return jysj;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
    }

    public String getQyysbm() {
        if(qyysbm==null){
            qyysbm = "";
        }
        return qyysbm;
    }

    public void setQyysbm(String qyysbm) {
        this.qyysbm = qyysbm;
    }

    public String getQyysxm() {
        if(qyysxm==null){
            qyysxm = "";
        }
        return qyysxm;
    }

    public void setQyysxm(String qyysxm) {
        this.qyysxm = qyysxm;
    }

    public String getQytdbh() {
        if(qytdbh==null){
            qytdbh = "";
        }
        return qytdbh;
    }

    public void setQytdbh(String qytdbh) {
        this.qytdbh = qytdbh;
    }

    public String getQytdmc() {
        if(qytdmc==null){
            qytdmc = "";
        }
        return qytdmc;
    }

    public void setQytdmc(String qytdmc) {
        this.qytdmc = qytdmc;
    }

    public String getXyksrq() {
        if(xyksrq==null){
            xyksrq = "";
        }
        return xyksrq;
    }

    public void setXyksrq(String xyksrq) {
        this.xyksrq = xyksrq;
    }

    public String getXyjsrq() {
        if(xyjsrq==null){
            xyjsrq = "";
        }
        return xyjsrq;
    }

    public void setXyjsrq(String xyjsrq) {
        this.xyjsrq = xyjsrq;
    }

    public String getJyysbm() {
        if(jyysbm==null){
            jyysbm = "";
        }
        return jyysbm;
    }

    public void setJyysbm(String jyysbm) {
        this.jyysbm = jyysbm;
    }

    public String getJyysxm() {
        if(jyysxm==null){
            jyysxm = "";
        }
        return jyysxm;
    }

    public void setJyysxm(String jyysxm) {
        this.jyysxm = jyysxm;
    }

    public String getJyyy() {
        if(jyyy==null){
            jyyy = "";
        }
        return jyyy;
    }

    public void setJyyy(String jyyy) {
        this.jyyy = jyyy;
    }

    public String getJyyydm() {
        if(jyyydm==null){
            jyyydm = "";
        }
        return jyyydm;
    }

    public void setJyyydm(String jyyydm) {
        this.jyyydm = jyyydm;
    }

    public String getJyyymc() {
        if(jyyymc==null){
            jyyymc = "";
        }
        return jyyymc;
    }

    public void setJyyymc(String jyyymc) {
        this.jyyymc = jyyymc;
    }

    public String getJyyyqt() {
        if(jyyyqt==null){
            jyyyqt = "";
        }
        return jyyyqt;
    }

    public void setJyyyqt(String jyyyqt) {
        this.jyyyqt = jyyyqt;
    }

    public String getDdhm() {
        if(ddhm==null){
            ddhm = "";
        }
        return ddhm;
    }

    public void setDdhm(String ddhm) {
        this.ddhm = ddhm;
    }

    /**
     * Returns the live list, not a copy, so callers that add to it change this object.
     */
    public List<ServiceBagBean> getServiceBags() {
        if(serviceBags==null){
            serviceBags = new ArrayList<>();
        }
        return serviceBags;
    }

    /**
     * Passing null is allowed; the getter then puts a fresh empty list in its place on the next
     * read.
     */
    public void setServiceBags(List<ServiceBagBean> serviceBags) {
        this.serviceBags = serviceBags;
    }

    /**
     * No null default here, unlike most String getters in this class, so callers must handle null
     * themselves.
     */
    public String getQYJGMC() {
        return QYJGMC;
    }

    public void setQYJGMC(String QYJGMC) {
        this.QYJGMC = QYJGMC;
    }

    public String getQYJGDM() {
        return QYJGDM;
    }

    public void setQYJGDM(String QYJGDM) {
        this.QYJGDM = QYJGDM;
    }

    /**
     * Follows the same lazy "" default as the lower-case getters despite the upper-case name.
     */
    public String getPAYSTATE() {
        if(PAYSTATE==null){
            PAYSTATE = "";
        }
        return PAYSTATE;
    }

    public void setPAYSTATE(String PAYSTATE) {
        this.PAYSTATE = PAYSTATE;
    }

    public double getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public double getPRIMECOST() {
        return PRIMECOST;
    }

    public void setPRIMECOST(double PRIMECOST) {
        this.PRIMECOST = PRIMECOST;
    }

    /**
     * Creates and stores an empty list on first access when null. Code that checks size() on the
     * result therefore never gets a NullPointerException here.
     */
    public List<ORDERSBean> getORDERS() {
        if(ORDERS==null){
            ORDERS = new ArrayList<>();
        }
        return ORDERS;
    }

    public void setORDERS(List<ORDERSBean> ORDERS) {
        this.ORDERS = ORDERS;
    }
}
