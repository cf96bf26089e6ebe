/*
 * Process-wide holder for the logged-in resident and token, reached through the eagerly created
 * instance. The setters replace values, and clear nulls both, so the getters return null until
 * they are set again.
 */
package com.ralbedor.healthserviceresident.comm;

import com.ralbedor.healthserviceresident.vo.UserInfo;

/**
 * The logged-in resident and the token that the login answered.
 */
public class UserSession {

    private static final UserSession instance = new UserSession();

    private UserInfo userInfo;
    private String token;

    public static UserSession getInstance() {
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void clear() {
        userInfo = null;
        token = null;
    }
}
