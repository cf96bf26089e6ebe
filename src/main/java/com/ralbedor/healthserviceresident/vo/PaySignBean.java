/*
 * Holds the inputs for a payment request: sign and org IDs, a list of team IDs, a total amount,
 * pay type, a JSON parameter string, an order ID and a device type. It only stores and returns
 * these values; nothing here checks them or ties them together.
 */
package com.ralbedor.healthserviceresident.vo;

import java.util.List;

public class PaySignBean {
    private String SignId;
    private String OrgId;
    // 团队id 数组
    private List<String> Bags;
    // 总金额
    private double AMOUNT;

    /**
     * 支付类型
     */
    private String T_PAY_TYPE;

    /**
     * JSON 格式参数
     */
    private String T_PARAM;

    /**
     * 签约订单ID
     */
    private String OrderId;

    /**
     * 设备类型
     */
    private String DeviceType;

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getT_PAY_TYPE() {
        return T_PAY_TYPE;
    }

    public void setT_PAY_TYPE(String t_PAY_TYPE) {
        T_PAY_TYPE = t_PAY_TYPE;
    }

    public String getT_PARAM() {
        return T_PARAM;
    }

    public void setT_PARAM(String t_PARAM) {
        T_PARAM = t_PARAM;
    }

    public String getSignId() {
        return SignId;
    }

    public void setSignId(String signId) {
        SignId = signId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public List<String> getBags() {
        return Bags;
    }

    /**
     * The setter keeps the caller's list object itself and the getter hands that same object back,
     * so later changes to the list show up here too; null is stored as given.
     */
    public void setBags(List<String> bags) {
        Bags = bags;
    }

    public double getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }
}
