/*
 * Holds two strings, a URL and a listen key, kept package-visible so same-package code can read
 * them without the accessors.
 */
package com.ralbedor.healthserviceresident.vo;

public class PaySignResult {
    String url;
    String wechat_h5_listen_key;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWechat_h5_listen_key() {
        return wechat_h5_listen_key;
    }

    public void setWechat_h5_listen_key(String wechat_h5_listen_key) {
        this.wechat_h5_listen_key = wechat_h5_listen_key;
    }
}
