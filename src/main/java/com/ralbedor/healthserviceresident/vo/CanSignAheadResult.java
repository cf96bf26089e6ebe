/*
 * A read-only answer: CanSign says whether signing is allowed, and Reason gives the accompanying
 * text.
 */
package com.ralbedor.healthserviceresident.vo;

public class CanSignAheadResult {

    private boolean CanSign;
    private String Reason;

    public boolean isCanSign() {
        return CanSign;
    }

    public String getReason() {
        return Reason;
    }
}
