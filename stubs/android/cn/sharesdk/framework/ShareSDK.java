/*
 * Stand-in for ShareSDK's entry point (see Platform): hands out the platform by its name.
 */
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return WechatMoments.NAME.equals(name) ? new WechatMoments() : new Wechat();
    }
}
