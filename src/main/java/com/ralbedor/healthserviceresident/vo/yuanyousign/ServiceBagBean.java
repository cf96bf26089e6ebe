/*
 * A service bag as the server sends it. Bags form a tree: each bag holds items and may hold
 * sub-bags of the same type. The list flags come from ServiceSuperClass, so every bag and item
 * carries its own check and expand state.
 */
package com.ralbedor.healthserviceresident.vo.yuanyousign;

import java.util.ArrayList;
import java.util.List;

/**
 * A service bag: its items and its sub-bags, with the whole price and the discount.
 */
public class ServiceBagBean extends ServiceSuperClass {

    private String Id;
    private String Name;
    /**
     * Intro starts as "", and getIntro also turns a null into "", so callers need no null check.
     */
    private String Intro = "";
    private double TotalPrice;
    private double DiscountAmount;
    /**
     * ParentBag is a separate flag; it is not derived from whether SubBags is empty.
     */
    private boolean ParentBag;
    /**
     * Both lists start empty, but the setters accept any list, including null, which the getters
     * would then return.
     */
    private List<ServiceItemBean> Items = new ArrayList<>();
    private List<ServiceBagBean> SubBags = new ArrayList<>();

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getIntro() {
        return Intro == null ? "" : Intro;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public boolean isParentBag() {
        return ParentBag;
    }

    public List<ServiceItemBean> getItems() {
        return Items;
    }

    public void setItems(List<ServiceItemBean> items) {
        Items = items;
    }

    public List<ServiceBagBean> getSubBags() {
        return SubBags;
    }

    public void setSubBags(List<ServiceBagBean> subBags) {
        SubBags = subBags;
    }
}
