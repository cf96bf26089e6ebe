/*
 * Temporary personal archive that can be read and written field by field. It is Serializable, so
 * an instance can be stored or passed whole. Zjlx alone has a setter but no getter.
 */
package com.ralbedor.healthserviceresident.vo.record;

import java.io.Serializable;

/**
 * A temporary personal archive: name, gender ("1" male, "2" female, "0" unknown), birthday,
 * ID type and number, and mobile.
 */
public class PersonalRecord implements Serializable {

    private String Xm;
    /**
     * Xb holds one of the code strings, not a boolean or enum, so checks must use String equals.
     */
    private String Xb;
    /**
     * Csrq is plain text; no date format is enforced here.
     */
    private String Csrq;
    private String Zjlx;
    private String Zjhm;
    private String Sjhm;

    public String getXm() {
        return Xm;
    }

    public void setXm(String xm) {
        Xm = xm;
    }

    public String getXb() {
        return Xb;
    }

    public void setXb(String xb) {
        Xb = xb;
    }

    public String getCsrq() {
        return Csrq;
    }

    public void setCsrq(String csrq) {
        Csrq = csrq;
    }

    public void setZjlx(String zjlx) {
        Zjlx = zjlx;
    }

    public String getZjhm() {
        return Zjhm;
    }

    public void setZjhm(String zjhm) {
        Zjhm = zjhm;
    }

    public String getSjhm() {
        return Sjhm;
    }

    public void setSjhm(String sjhm) {
        Sjhm = sjhm;
    }
}
