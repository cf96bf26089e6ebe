/*
 * Carries the result of a health code application: card number, QR code content, and the name and
 * ID number of the authorising person. Only getAccreditname defaults, turning null into "" and
 * storing it, while the other getters may return null.
 */
package com.ralbedor.healthserviceresident.vo.healthcode;

public class ApplyChqHealthCodeResult {

    private String healthCardNo;// 健康卡号
    private String qrcode;//二维码信息
    private String accreditname;//授权人姓名
    private String accreditid;//授权人身份证号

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
        if(this.accreditname == null) accreditname = "";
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
