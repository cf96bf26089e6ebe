/*
 * Holds a set of string fields plus a list of ORDERSBean entries, and can be written with standard
 * Java serialization. The field names from GRDAID through QYYSXM match those in SignOrderBean one
 * for one. The order list is created lazily: callers read it through getORDERS, which never
 * returns null, and may add entries to the list it returns.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable means every field, including the order list and each entry in it, must
 * be serializable for writeObject to succeed; a non-serializable element throws
 * NotSerializableException.
 */
public class QueryPayBean implements Serializable {
  /**
   * Each of these fields is a plain String with no format check, so dates and codes are stored
   * exactly as the setter receives them.
   */
  private String GRDAID;
  private String SIGNLSH;
  private String XM;
  private String XB;
  private String CSRQ;
  private String ZJLX;
  private String ZJHM;
  private String GZDWMC;
  private String SJHM;
  private String DHHM;
  private String JZDZ;
  private String HKDZ;
  private String JDRQ;
  private String JDYSBM;
  private String JDYSXM;
  private String JDJGDM;
  private String JDJGMC;
  private String XYKSRQ;
  private String XYJSRQ;
  private String QYRQ;
  private String QYTDDM;
  private String QYTDMC;
  private String QYYSBM;
  private String QYYSXM;
  private List<ORDERSBean> ORDERS;
  public String getGRDAID() {
    return GRDAID;
  }
  public void setGRDAID(String GRDAID) {
    this.GRDAID = GRDAID;
  }
  public String getSIGNLSH() {
    return SIGNLSH;
  }
  public void setSIGNLSH(String SIGNLSH) {
    this.SIGNLSH = SIGNLSH;
  }
  public String getXM() {
    return XM;
  }
  public void setXM(String XM) {
    this.XM = XM;
  }
  public String getXB() {
    return XB;
  }
  public void setXB(String XB) {
    this.XB = XB;
  }
  public String getCSRQ() {
    return CSRQ;
  }
  public void setCSRQ(String CSRQ) {
    this.CSRQ = CSRQ;
  }
  public String getZJLX() {
    return ZJLX;
  }
  public void setZJLX(String ZJLX) {
    this.ZJLX = ZJLX;
  }
  public String getZJHM() {
    return ZJHM;
  }
  public void setZJHM(String ZJHM) {
    this.ZJHM = ZJHM;
  }
  public String getGZDWMC() {
    return GZDWMC;
  }
  public void setGZDWMC(String GZDWMC) {
    this.GZDWMC = GZDWMC;
  }
  public String getSJHM() {
    return SJHM;
  }
  public void setSJHM(String SJHM) {
    this.SJHM = SJHM;
  }
  public String getDHHM() {
    return DHHM;
  }
  public void setDHHM(String DHHM) {
    this.DHHM = DHHM;
  }
  public String getJZDZ() {
    return JZDZ;
  }
  public void setJZDZ(String JZDZ) {
    this.JZDZ = JZDZ;
  }
  public String getHKDZ() {
    return HKDZ;
  }
  public void setHKDZ(String HKDZ) {
    this.HKDZ = HKDZ;
  }
  public String getJDRQ() {
    return JDRQ;
  }
  public void setJDRQ(String JDRQ) {
    this.JDRQ = JDRQ;
  }
  public String getJDYSBM() {
    return JDYSBM;
  }
  public void setJDYSBM(String JDYSBM) {
    this.JDYSBM = JDYSBM;
  }
  public String getJDYSXM() {
    return JDYSXM;
  }
  public void setJDYSXM(String JDYSXM) {
    this.JDYSXM = JDYSXM;
  }
  public String getJDJGDM() {
    return JDJGDM;
  }
  public void setJDJGDM(String JDJGDM) {
    this.JDJGDM = JDJGDM;
  }
  public String getJDJGMC() {
    return JDJGMC;
  }
  public void setJDJGMC(String JDJGMC) {
    this.JDJGMC = JDJGMC;
  }
  public String getXYKSRQ() {
    return XYKSRQ;
  }
  public void setXYKSRQ(String XYKSRQ) {
    this.XYKSRQ = XYKSRQ;
  }
  public String getXYJSRQ() {
    return XYJSRQ;
  }
  public void setXYJSRQ(String XYJSRQ) {
    this.XYJSRQ = XYJSRQ;
  }
  public String getQYRQ() {
    return QYRQ;
  }
  public void setQYRQ(String QYRQ) {
    this.QYRQ = QYRQ;
  }
  public String getQYTDDM() {
    return QYTDDM;
  }
  public void setQYTDDM(String QYTDDM) {
    this.QYTDDM = QYTDDM;
  }
  public String getQYTDMC() {
    return QYTDMC;
  }
  public void setQYTDMC(String QYTDMC) {
    this.QYTDMC = QYTDMC;
  }
  public String getQYYSBM() {
    return QYYSBM;
  }
  public void setQYYSBM(String QYYSBM) {
    this.QYYSBM = QYYSBM;
  }
  public String getQYYSXM() {
    return QYYSXM;
  }
  public void setQYYSXM(String QYYSXM) {
    this.QYYSXM = QYYSXM;
  }
  public List<ORDERSBean> getORDERS() {
    // A null list, whether never set or set to null, is replaced here by a new empty ArrayList
    // that is stored in the field, so entries added through the returned list stay on this object.
    if(ORDERS == null)
    {
      ORDERS = new ArrayList<>();
    }
    return ORDERS;
  }
  /**
   * Setting null is allowed, and the next getORDERS call replaces it with an empty list; a
   * non-null list is kept by reference.
   */
  public void setORDERS(List<ORDERSBean> ORDERS) {
    this.ORDERS = ORDERS;
  }

}
