/*
 * Request body for paying a sign application through social insurance: mobile and VCode, identity,
 * area and street, the service period, team, sign number and how the amount is split. Every field
 * is write-only, so each one must be set explicitly. Unset Strings stay null and unset ints stay
 * 0, which is a valid-looking amount.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

/**
 * Body of the social-insurance payment; amounts in fen, as the bill gave them.
 */
public class SocialPayParam {
    private String Mobile;
    private String VCode;
    private String CardNum;
    private String CardType;
    private String RealName;
    private String Sex;
    private String BirthDay;
    private String Area;
    private String Street;
    private String PeriodStart;
    private String PeriodEnd;
    private String TeamID;
    /**
     * PersonalPhone is separate from Mobile, so each one must be set on its own.
     */
    private String PersonalPhone;
    private String SignNO;
    /**
     * IsDeduction is an int rather than a boolean, and it reads 0 if its setter is never called.
     */
    private int IsDeduction;
    /**
     * Every payment int is in fen, so 50 yuan is passed as 5000, not 50.
     */
    private int CashPayment;
    private int FundPyment;
    private int SocialPayment;
    private int SubsidyPayment;
    /**
     * PersonPayment and PersonalPayment are distinct fields with their own setters; setting one
     * leaves the other at 0.
     */
    private int PersonPayment;
    private int PersonalPayment;

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setVCode(String VCode) {
        this.VCode = VCode;
    }

    public void setCardNum(String cardNum) {
        CardNum = cardNum;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public void setPeriodStart(String periodStart) {
        PeriodStart = periodStart;
    }

    public void setPeriodEnd(String periodEnd) {
        PeriodEnd = periodEnd;
    }

    public void setTeamID(String teamID) {
        TeamID = teamID;
    }

    public void setPersonalPhone(String personalPhone) {
        PersonalPhone = personalPhone;
    }

    public void setSignNO(String signNO) {
        SignNO = signNO;
    }

    public void setIsDeduction(int isDeduction) {
        IsDeduction = isDeduction;
    }

    public void setCashPayment(int cashPayment) {
        CashPayment = cashPayment;
    }

    public void setFundPyment(int fundPyment) {
        FundPyment = fundPyment;
    }

    public void setSocialPayment(int socialPayment) {
        SocialPayment = socialPayment;
    }

    public void setSubsidyPayment(int subsidyPayment) {
        SubsidyPayment = subsidyPayment;
    }

    public void setPersonPayment(int personPayment) {
        PersonPayment = personPayment;
    }

    public void setPersonalPayment(int personalPayment) {
        PersonalPayment = personalPayment;
    }
}
