package com.ralbedor.healthserviceresident.vo;

/**
 * A banner of the home tab: its picture and the page it opens.
 */
public class BannerBean {

    private String Title;
    private String Describe;
    private String BannerImg;
    private String URLAddress;

    public String getTitle() {
        return Title;
    }

    public String getDescribe() {
        return Describe;
    }

    public String getBannerImg() {
        return BannerImg;
    }

    public String getURLAddress() {
        return URLAddress;
    }
}
