/*
 * Request to apply for one person's health code: name, ID type and number, and phone. The class
 * sets these fields and never reads them.
 */
package com.ralbedor.healthserviceresident.vo.healthcode;

public class ApplyChqHealthCodeParams {

    private String name;
    private String idNoType;
    private String idNo;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdNoType(String idNoType) {
        this.idNoType = idNoType;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
