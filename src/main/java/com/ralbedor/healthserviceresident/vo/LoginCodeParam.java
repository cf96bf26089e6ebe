package com.ralbedor.healthserviceresident.vo;

/**
 * An SMS code request as sent: the encrypted SendSmsCodeParam and its digest.
 */
public class LoginCodeParam {

    private String BizContent;
    private String Digest;

    public void setBizContent(String bizContent) {
        BizContent = bizContent;
    }

    public void setDigest(String digest) {
        Digest = digest;
    }
}
