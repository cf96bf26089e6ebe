/*
 * Holds the details returned by a health card lookup. After the card ID, yzjg and pkh come nine
 * fields for the card holder, then the same nine again for the mother (mq_) and the father (fq_).
 * Every field is public and also has a plain getter and setter, so direct access and the accessors
 * touch the same value. No getter supplies a default, so unset fields come back null. It is
 * Serializable without a serialVersionUID, so changing the field set changes the derived stream
 * version.
 */
package com.ralbedor.healthserviceresident.vo.healthcode;

import java.io.Serializable;

public class GetHealthCardInfoResult implements Serializable {

    public String healthCardId;

    public String getHealthCardId() {
        return healthCardId;
    }

    public void setHealthCardId(String healthCardId) {
        this.healthCardId = healthCardId;
    }

    /**
     * yzjg and pkh have no mother or father counterpart; only the nine holder fields from zjlb to
     * dz are repeated.
     */
    public String yzjg;
    public String pkh;
    /**
     * 证件类别
     * 0组织机构代码证 1居民身份证3军官证
     * 4护照5港澳同胞来往内地通行证
     * 6台湾同胞来往内地通行证
     * 7香港居民来往内地通行证
     * 8澳门居民来往内地通行证
     * 9台湾居民居住证
     * A户口簿B社会保险个人信息确认表
     */
    public String zjlb;
    /**
     * 持卡人证件号码
     */
    public String zjhm;
    /**
     * 持卡人姓名
     */
    public String aac003;
    /**
     * 性别
     * 0未知的性别
     * 1男性    2女性
     * 9未说明的性别
     */
    public String aac004;
    /**
     * 民族
     */
    public String aac005;
    /**
     * 生日
     * yyyyMMdd
     */
    public String gon;
    /**
     * Has a counterpart in each parent group, mq_aac017 and fq_aac017.
     */
    public String aac017;
    /**
     * 联系电话
     */
    public String lxdh;
    /**
     * 地址
     */
    public String dz;

    /**
     * 母亲信息
     */
    public String mq_zjlb;
    /**
     * The mother group repeats the holder's nine fields in the same order with an mq_ prefix:
     * zjlb, zjhm, aac003, aac004, aac005, gon, aac017, lxdh, dz.
     */
    public String mq_zjhm;
    public String mq_aac003;
    public String mq_aac004;
    /**
     * 民族
     */
    public String mq_aac005;
    /**
     * 生日
     * yyyyMMdd
     */
    public String mq_gon;
    public String mq_aac017;
    public String mq_lxdh;
    public String mq_dz;

    /**
     * 父亲信息
     */
    public String fq_zjlb;
    /**
     * The father group repeats the same nine in the same order with an fq_ prefix.
     */
    public String fq_zjhm;
    public String fq_aac003;
    public String fq_aac004;
    /**
     * 民族
     */
    public String fq_aac005;
    /**
     * 生日
     * yyyyMMdd
     */
    public String fq_gon;
    public String fq_aac017;
    public String fq_lxdh;
    public String fq_dz;


    /**
     * Each accessor from here on is a one-line pass-through with no default, check or copy. All 30
     * fields have exactly one getter and one setter.
     */
    public String getYzjg() {
        return yzjg;
    }

    public void setYzjg(String yzjg) {
        this.yzjg = yzjg;
    }

    /**
     * The codes include the letters A and B, so compare them as strings, e.g. "1".equals(zjlb),
     * never by parsing to a number.
     */
    public String getZjlb() {
        return zjlb;
    }

    public void setZjlb(String zjlb) {
        this.zjlb = zjlb;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getAac003() {
        return aac003;
    }

    public void setAac003(String aac003) {
        this.aac003 = aac003;
    }

    /**
     * Returns the code string as stored, or null when never set; nothing here maps it to a label.
     */
    public String getAac004() {
        return aac004;
    }

    public void setAac004(String aac004) {
        this.aac004 = aac004;
    }

    public String getAac005() {
        return aac005;
    }

    public void setAac005(String aac005) {
        this.aac005 = aac005;
    }

    /**
     * Returned unparsed. Per the field note it is eight digits (year, month, day), so parse it
     * with yyyyMMdd and allow for null or malformed input, since nothing here checks it.
     */
    public String getGon() {
        return gon;
    }

    public void setGon(String gon) {
        this.gon = gon;
    }

    public String getAac017() {
        return aac017;
    }

    public void setAac017(String aac017) {
        this.aac017 = aac017;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getPkh() {
        return pkh;
    }

    public void setPkh(String pkh) {
        this.pkh = pkh;
    }

    public String getMq_zjlb() {
        return mq_zjlb;
    }

    public void setMq_zjlb(String mq_zjlb) {
        this.mq_zjlb = mq_zjlb;
    }

    public String getMq_zjhm() {
        return mq_zjhm;
    }

    public void setMq_zjhm(String mq_zjhm) {
        this.mq_zjhm = mq_zjhm;
    }

    public String getMq_aac003() {
        return mq_aac003;
    }

    public void setMq_aac003(String mq_aac003) {
        this.mq_aac003 = mq_aac003;
    }

    public String getMq_aac004() {
        return mq_aac004;
    }

    public void setMq_aac004(String mq_aac004) {
        this.mq_aac004 = mq_aac004;
    }

    public String getMq_aac005() {
        return mq_aac005;
    }

    public void setMq_aac005(String mq_aac005) {
        this.mq_aac005 = mq_aac005;
    }

    public String getMq_gon() {
        return mq_gon;
    }

    public void setMq_gon(String mq_gon) {
        this.mq_gon = mq_gon;
    }

    public String getMq_aac017() {
        return mq_aac017;
    }

    public void setMq_aac017(String mq_aac017) {
        this.mq_aac017 = mq_aac017;
    }

    public String getMq_lxdh() {
        return mq_lxdh;
    }

    public void setMq_lxdh(String mq_lxdh) {
        this.mq_lxdh = mq_lxdh;
    }

    public String getMq_dz() {
        return mq_dz;
    }

    public void setMq_dz(String mq_dz) {
        this.mq_dz = mq_dz;
    }

    public String getFq_zjlb() {
        return fq_zjlb;
    }

    public void setFq_zjlb(String fq_zjlb) {
        this.fq_zjlb = fq_zjlb;
    }

    public String getFq_zjhm() {
        return fq_zjhm;
    }

    public void setFq_zjhm(String fq_zjhm) {
        this.fq_zjhm = fq_zjhm;
    }

    public String getFq_aac003() {
        return fq_aac003;
    }

    public void setFq_aac003(String fq_aac003) {
        this.fq_aac003 = fq_aac003;
    }

    public String getFq_aac004() {
        return fq_aac004;
    }

    public void setFq_aac004(String fq_aac004) {
        this.fq_aac004 = fq_aac004;
    }

    public String getFq_aac005() {
        return fq_aac005;
    }

    public void setFq_aac005(String fq_aac005) {
        this.fq_aac005 = fq_aac005;
    }

    public String getFq_gon() {
        return fq_gon;
    }

    public void setFq_gon(String fq_gon) {
        this.fq_gon = fq_gon;
    }

    public String getFq_aac017() {
        return fq_aac017;
    }

    public void setFq_aac017(String fq_aac017) {
        this.fq_aac017 = fq_aac017;
    }

    public String getFq_lxdh() {
        return fq_lxdh;
    }

    public void setFq_lxdh(String fq_lxdh) {
        this.fq_lxdh = fq_lxdh;
    }

    /**
     * Ends the father group, which has one getter and one setter for each of its nine fields, like
     * the holder and mother groups.
     */
    public String getFq_dz() {
        return fq_dz;
    }

    public void setFq_dz(String fq_dz) {
        this.fq_dz = fq_dz;
    }
}
