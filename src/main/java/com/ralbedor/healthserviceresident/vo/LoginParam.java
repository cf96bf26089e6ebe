package com.ralbedor.healthserviceresident.vo;

/**
 * The body of the account requests: login by code or password, registration, setting a
 * password. Fields left null are not sent.
 */
public class LoginParam {

    private String Name;
    private String Mobile;
    private String Code;
    private String Password;

    public LoginParam(String name, String mobile, String code, String password) {
        Name = name;
        Mobile = mobile;
        Code = code;
        Password = password;
    }
}
