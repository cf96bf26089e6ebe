package com.ralbedor.healthserviceresident.vo;

/**
 * The app's latest version, with the address of its share (download) page.
 */
public class VersionInfo {

    private String Share;

    public String getShare() {
        return Share;
    }
}
