/*
 * Holds the result of a health code lookup with the same four fields as ApplyChqHealthCodeResult:
 * card number, QR code content, authoriser name and authoriser ID number.
 */
package com.ralbedor.healthserviceresident.vo.healthcode;

public class SearchChqHealthCodeResult {

    /**
     * healthCardNo : 全民健康卡卡号
     * qrcode : 用户二维码信息
     * accreditname : 授权人姓名
     * accreditid : 授权人身份证号
     */


    private String healthCardNo;
    private String qrcode;
    private String accreditname;
    private String accreditid;

    public String getHealthCardNo() {
        return healthCardNo;
    }

    public void setHealthCardNo(String healthCardNo) {
        this.healthCardNo = healthCardNo;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getAccreditname() {
        // Only this getter defaults. Null becomes "" and is stored back, so the name can be shown
        // without a null check, while the other three getters may return null.
        if (this.accreditname == null) accreditname = "";
        return accreditname;
    }

    public void setAccreditname(String accreditname) {
        this.accreditname = accreditname;
    }

    public String getAccreditid() {
        return accreditid;
    }

    public void setAccreditid(String accreditid) {
        this.accreditid = accreditid;
    }
}
