package com.ralbedor.healthserviceresident.vo;

/**
 * A policy item (惠民新政): its picture and the page it opens.
 */
public class ListCitizenDiscountBean {

    private String Title;
    private String Describe;
    private String BannerImg;
    private String URL;

    public String getTitle() {
        return Title;
    }

    public String getDescribe() {
        return Describe;
    }

    public String getBannerImg() {
        return BannerImg;
    }

    public String getURL() {
        return URL;
    }
}
