/*
 * Holds one order's details as flat fields and adds three computed views over them. getPrice turns
 * the integer T_AMOUNT into a two-decimal string, getOverTime compares the expiry text
 * T_DT_TIMEEXPIRE with the current time through DateUtil, and getPayState maps the code in T_STATE
 * to a fixed label. The class is Serializable, and apart from those three methods each accessor
 * just reads or writes its field.
 */
package com.ralbedor.healthserviceresident.vo;

import com.ralbedor.healthserviceresident.utils.DateUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SignOrderBean implements Serializable {

  /**
   * Fields from GRDAID through QYYSXM have the same names as in QueryPayBean; the T_-prefixed
   * fields and the amount strings describe the order itself.
   */
  private String T_SP_TID;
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
  //签约类型
  private String RQFL;
  //订单标题
  private String T_TITLE;
  //订单内容
  private String T_GOODS;
  //订单总金额
  private int T_AMOUNT;
  //订单交易时间
  private String T_DT_SUBMIT;
  /**
   * T_DT_TIMEEXPIRE is parsed by getOverTime and T_STATE is read by getPayState, so both must be
   * set before those methods are called.
   */
  private String T_PAY_TYPE;
  private String T_DT_TIMEEXPIRE;
  private String T_STATE;
  //医保金额
  private String YJJE;
  //现金金额
  private String XJJE;
  //优惠金额
  private String YZFJE;
  //抵扣金额
  private String DZFJE;

  public String getT_SP_TID() {
    return T_SP_TID;
  }

  public void setT_SP_TID(String t_SP_TID) {
    T_SP_TID = t_SP_TID;
  }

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

  public String getRQFL() {
    return RQFL;
  }

  public void setRQFL(String RQFL) {
    this.RQFL = RQFL;
  }

  public String getT_TITLE() {
    return T_TITLE;
  }

  public void setT_TITLE(String t_TITLE) {
    T_TITLE = t_TITLE;
  }

  public String getT_GOODS() {
    return T_GOODS;
  }

  public void setT_GOODS(String t_GOODS) {
    T_GOODS = t_GOODS;
  }

  public int getT_AMOUNT() {
    return T_AMOUNT;
  }

  public String getPrice(){
    // T_AMOUNT holds hundredths: integer division gives the whole part and the remainder supplies
    // two digits, so 12345 gives 123, 4 and 5 and returns 123.45.
    int yuan = T_AMOUNT / 100;
    // Splitting the remainder into tens and units keeps a leading zero in the decimals: 1205 gives
    // 12, 0 and 5, so the result is 12.05, and 5 becomes 0.05.
    int jiao = T_AMOUNT % 100 /10;
    int fen = (T_AMOUNT % 100 ) % 10;
    return  yuan + "." + jiao + fen;
  }

  public long getOverTime(){
    // A new formatter is built on each call rather than shared, since SimpleDateFormat keeps
    // internal state and is not thread-safe.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // The current time is turned into text first so it goes through the same DateUtil conversion
    // as the expiry string; the pattern has no milliseconds, so they are dropped.
    long currentTime = DateUtil.fromDateStringToLong(sdf.format(new Date()));
    long expireTime = DateUtil.fromDateStringToLong(getT_DT_TIMEEXPIRE());
    // The result is expiry minus now: positive while the order has not yet expired, zero or
    // negative once it has, in whatever unit DateUtil returns.
    return expireTime - currentTime;
  }

  public String getPayState(){
    // Starts empty, so any code other than 0, 1, 4 or 6, such as 2, falls through every branch and
    // returns an empty string.
    String payState = "";
    // T_STATE is the receiver of equals, so it must be set before this call; a null state throws
    // NullPointerException.
    if(T_STATE.equals("0")){
       // Each matched code returns one fixed Chinese label: 0 for awaiting payment, 1 for paid, 4
       // for refunded and 6 for revoked.
       payState = "待支付";
    }else if (T_STATE.equals("1")){
      payState ="已支付";
    }else if (T_STATE.equals("4")){
      payState ="已退款";
    }else if (T_STATE.equals("6")){
      payState ="已撤销";
    }
    return payState;
  }
  public void setT_AMOUNT(int t_AMOUNT) {
    T_AMOUNT = t_AMOUNT;
  }

  public String getT_DT_SUBMIT() {
    return T_DT_SUBMIT;
  }

  public void setT_DT_SUBMIT(String t_DT_SUBMIT) {
    T_DT_SUBMIT = t_DT_SUBMIT;
  }

  public String getT_PAY_TYPE() {
    return T_PAY_TYPE;
  }

  public void setT_PAY_TYPE(String t_PAY_TYPE) {
    T_PAY_TYPE = t_PAY_TYPE;
  }

  public String getT_DT_TIMEEXPIRE() {
    return T_DT_TIMEEXPIRE;
  }

  public void setT_DT_TIMEEXPIRE(String t_DT_TIMEEXPIRE) {
    T_DT_TIMEEXPIRE = t_DT_TIMEEXPIRE;
  }

  public String getT_STATE() {
    return T_STATE;
  }

  public void setT_STATE(String t_STATE) {
    T_STATE = t_STATE;
  }

  /**
   * YJJE, XJJE, YZFJE and DZFJE are stored as text, unlike the int T_AMOUNT, and are not parsed or
   * added up anywhere in this class.
   */
  public String getYJJE() {
    return YJJE;
  }

  public void setYJJE(String YJJE) {
    this.YJJE = YJJE;
  }

  public String getXJJE() {
    return XJJE;
  }

  public void setXJJE(String XJJE) {
    this.XJJE = XJJE;
  }

  public String getYZFJE() {
    return YZFJE;
  }

  public void setYZFJE(String YZFJE) {
    this.YZFJE = YZFJE;
  }

  public String getDZFJE() {
    return DZFJE;
  }

  public void setDZFJE(String DZFJE) {
    this.DZFJE = DZFJE;
  }
}
