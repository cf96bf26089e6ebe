/*
 * Stand-in for the messaging demo's SessionHelper: there is no messaging service here, so a chat
 * can't be opened; the resident is told so.
 */
package com.netease.nim.demo.session;

import android.content.Context;
import android.widget.Toast;

public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        Toast.makeText(context, "消息服务暂不可用，无法与对方聊天", Toast.LENGTH_SHORT).show();
    }
}
