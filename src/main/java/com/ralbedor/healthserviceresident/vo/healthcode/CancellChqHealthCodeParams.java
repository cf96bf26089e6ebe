/*
 * Bundles the two inputs of a cancel request, the health card number and the password typed by the
 * user, as plain strings with no checks or defaults.
 */
package com.ralbedor.healthserviceresident.vo.healthcode;

/**
 * InParam ：  healthCardNo:全民健康卡卡号   password:用户输入的密码
 */
public class CancellChqHealthCodeParams {

    private String healthCardNo;
    private String password;

    public String getHealthCardNo() {
        return healthCardNo;
    }

    public void setHealthCardNo(String healthCardNo) {
        this.healthCardNo = healthCardNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
