package com.ralbedor.healthserviceresident.vo;

/**
 * The login answer: the token, and whether the resident has a login password.
 */
public class LoginResult {

    private String Token;
    private boolean HasPassword;

    public String getToken() {
        return Token;
    }

    public boolean isHasPassword() {
        return HasPassword;
    }
}
