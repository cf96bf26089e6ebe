package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

/**
 * A sign agreement: its HTML and its number.
 */
public class HtmlAndXybhBean implements Serializable {

    private String HtmlContent;
    private String Xybh;

    public String getHtmlContent() {
        return HtmlContent;
    }

    public String getXybh() {
        return Xybh;
    }
}
