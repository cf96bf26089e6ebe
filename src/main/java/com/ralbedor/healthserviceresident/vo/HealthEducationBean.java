/*
 * Read-only article data. PublishDate stays the string it was received as, so any date parsing or
 * formatting is left to the caller.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * A health-education article: its title, summary, date and page.
 */
public class HealthEducationBean {

    private String Title;
    private String Summary;
    private String PublishDate;
    private String URL;

    public String getTitle() {
        return Title;
    }

    public String getSummary() {
        return Summary;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public String getURL() {
        return URL;
    }
}
