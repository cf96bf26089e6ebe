/*
 * Request to look up a person's health code by ID number and code type, filled by two setters.
 */
package com.ralbedor.healthserviceresident.vo.healthcode;

public class SearchChqHealthCodeParams {

    private String idNo;
    /**
     * 二维码类型，"0" 为静态码
     */
    private String ewmType;

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setEwmType(String ewmType) {
        this.ewmType = ewmType;
    }
}
