package com.ralbedor.healthserviceresident.vo;

/**
 * The privacy policy in force: the address of its page.
 */
public class PrimacyPolicyBean {

    private String Url;

    public String getUrl() {
        return Url;
    }
}
