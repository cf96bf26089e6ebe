/*
 * Carries the inputs for a health card lookup, YWBH and the card number, as plain strings stored
 * and returned without checks or defaults.
 */
package com.ralbedor.healthserviceresident.vo.healthcode;

/**
 * InParam ： 方法所需输入数据对象
 * healthCardId:全民健康卡卡号
 */
public class GetChqHealthCardInfoParams {

    private String YWBH;
    private String healthCardId;

    public String getYWBH() {
        return YWBH;
    }

    public void setYWBH(String YWBH) {
        this.YWBH = YWBH;
    }

    public String getHealthCardId() {
        return healthCardId;
    }

    public void setHealthCardId(String healthCardId) {
        this.healthCardId = healthCardId;
    }
}
