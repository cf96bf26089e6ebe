package com.ralbedor.healthserviceresident.utils;

import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.comm.UserSession;

public class UserUtil {

    /**
     * Whether the network is up and the resident is in the session; otherwise says why, and
     * fetches the resident when only that is missing.
     */
    public static boolean isUserInfoAndNetWorkOK() {
        if (!NetUtils.isNetworkAvailable(MyApplication.getInstance())) {
            ToastUtil.showShortToast("网络不可用，请检查网络");
            return false;
        }
        if (UserSession.getInstance().getUserInfo() == null) {
            LoginManager.getInstance().makeUserInfo();
            ToastUtil.showShortToast("正在获取个人信息");
            return false;
        }
        return true;
    }
}
