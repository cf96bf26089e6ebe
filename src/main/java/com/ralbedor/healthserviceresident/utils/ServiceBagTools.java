/*
 * Turns the check marks on a list of service bags into the ids of a price request.
 */
package com.ralbedor.healthserviceresident.utils;

import com.ralbedor.healthserviceresident.vo.yuanyousign.GetSignPriceBean;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ServiceBagBean;
import com.ralbedor.healthserviceresident.vo.yuanyousign.ServiceItemBean;

import java.util.List;

public class ServiceBagTools {

    /**
     * What is chosen: the checked bags, with the checked items and sub-bags inside them, and the
     * checked items of unchecked bags as single items.
     */
    public static GetSignPriceBean getCheckBag(String idCard, String leaderId, String groupId, List<ServiceBagBean> bags) {
        // The identity fields go in as given, and the three id lists are filled in bag order.
        GetSignPriceBean bean = new GetSignPriceBean(idCard, leaderId, groupId);
        for (ServiceBagBean bag : bags) {
            if (bag.isCheck()) {
                bean.getServiceBags().add(bag.getId());
                for (ServiceItemBean item : bag.getItems()) {
                    if (item.isCheck()) {
                        // Checked items and checked sub-bags of a checked bag are each paired with
                        // the bag's id and land in the same serviceBagItems list.
                        bean.getServiceBagItems().add(new GetSignPriceBean.BagItem(bag.getId(), item.getItem().getId()));
                    }
                }
                for (ServiceBagBean subBag : bag.getSubBags()) {
                    if (subBag.isCheck()) {
                        bean.getServiceBagItems().add(new GetSignPriceBean.BagItem(bag.getId(), subBag.getId()));
                    }
                }
            } else {
                // In an unchecked bag only the items count, as single ids; its sub-bags are left
                // out even when checked.
                for (ServiceItemBean item : bag.getItems()) {
                    if (item.isCheck()) {
                        bean.getServiceItems().add(item.getItem().getId());
                    }
                }
            }
        }
        return bean;
    }
}
