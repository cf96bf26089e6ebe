/*
 * Serializable, read-write holder of texts that are already formatted. Nothing here computes or
 * checks them, so counts and prices must arrive as ready strings. Every field has both a getter
 * and a setter.
 */
package com.ralbedor.healthserviceresident.vo.yuanyousign;

import java.io.Serializable;

/**
 * What the confirm screen shows: group, date, counts and both prices, as text.
 */
public class ConfirmSignParam implements Serializable {

    private String groupName;
    private String signDate;
    /**
     * Counts are Strings, so an int count of 3 must become "3" before it is set.
     */
    private String signBagCount;
    private String signItemCount;
    /**
     * Both prices are also Strings in GetSignPriceResult, so they can be copied across with no
     * conversion.
     */
    private String originalPrice;
    private String currentPrice;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getSignBagCount() {
        return signBagCount;
    }

    public void setSignBagCount(String signBagCount) {
        this.signBagCount = signBagCount;
    }

    public String getSignItemCount() {
        return signItemCount;
    }

    public void setSignItemCount(String signItemCount) {
        this.signItemCount = signItemCount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }
}
