package com.ralbedor.healthserviceresident.vo.yuanyousign;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the resident chose to sign for: the ids of the chosen bags, of the items and sub-bags
 * chosen inside them, and of the single items.
 */
public class GetSignPriceBean {

    private String IdCard;
    private String LeaderId;
    private String GroupId;
    private List<String> ServiceBags = new ArrayList<>();
    private List<BagItem> ServiceBagItems = new ArrayList<>();
    private List<String> ServiceItems = new ArrayList<>();

    public GetSignPriceBean(String idCard, String leaderId, String groupId) {
        IdCard = idCard;
        LeaderId = leaderId;
        GroupId = groupId;
    }

    public List<String> getServiceBags() {
        return ServiceBags;
    }

    public List<BagItem> getServiceBagItems() {
        return ServiceBagItems;
    }

    public List<String> getServiceItems() {
        return ServiceItems;
    }

    /**
     * An item or sub-bag chosen inside a chosen bag.
     */
    public static class BagItem implements Serializable {
        private String BagId;
        private String ItemId;

        public BagItem(String bagId, String itemId) {
            BagId = bagId;
            ItemId = itemId;
        }
    }
}
