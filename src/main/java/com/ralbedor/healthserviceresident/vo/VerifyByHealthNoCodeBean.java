/*
 * Carries a user name, identity value, card type, confirmation type and tag list as a plain bean
 * whose getters return the fields as stored, null included.
 */
package com.ralbedor.healthserviceresident.vo;

import java.util.List;

public class VerifyByHealthNoCodeBean {

    /**
     * UserName : string
     * Identity : string
     * CardType : string
     * ConfirmedType : string
     * Tags : []
     */

    private String UserName;
    private String Identity;
    private String CardType;
    /**
     * Unlike UserInfo, where confirmation is an int and only 1 means verified, this is a String,
     * and the class itself gives it no meaning.
     */
    private String ConfirmedType;
    private List<String> Tags;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getIdentity() {
        return Identity;
    }

    public void setIdentity(String Identity) {
        this.Identity = Identity;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String CardType) {
        this.CardType = CardType;
    }

    public String getConfirmedType() {
        return ConfirmedType;
    }

    public void setConfirmedType(String ConfirmedType) {
        this.ConfirmedType = ConfirmedType;
    }

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> Tags) {
        this.Tags = Tags;
    }
}
