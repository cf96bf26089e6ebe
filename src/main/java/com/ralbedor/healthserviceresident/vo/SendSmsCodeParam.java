package com.ralbedor.healthserviceresident.vo;

/**
 * What an SMS code is asked for: the phone, the purpose and, for some purposes, the name.
 */
public class SendSmsCodeParam {

    private String Mobile;
    private String Type;
    private String Name;

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setName(String name) {
        Name = name;
    }
}
