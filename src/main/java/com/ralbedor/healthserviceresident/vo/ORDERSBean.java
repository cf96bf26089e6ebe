package com.ralbedor.healthserviceresident.vo;

import com.ralbedor.healthserviceresident.vo.yuanyousign.ServiceBagBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One order of a sign record: the order and the service bags it pays for.
 */
public class ORDERSBean implements Serializable {

    private OrderinfoBean orderinfo;
    private List<ServiceBagBean> ServiceBags = new ArrayList<>();

    public OrderinfoBean getOrderinfo() {
        return orderinfo;
    }

    public List<ServiceBagBean> getServiceBags() {
        return ServiceBags;
    }

    /**
     * The order part of SignOrderBean plus the organisation id.
     */
    public static class OrderinfoBean extends SignOrderBean {

        private String T_SP_ID;

        public String getT_SP_ID() {
            return T_SP_ID;
        }
    }
}
