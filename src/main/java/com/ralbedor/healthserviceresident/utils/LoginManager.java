/*
 * Fetches the logged-in resident's profile over HTTP, stores it in UserSession and hands the
 * result to every registered UserInfoCallback. makeUserInfo(callback) registers and starts a
 * request; makeUserInfo() starts a request for whoever is already registered. A callback stays in
 * the list across requests until removeUserInfoCallback takes it out.
 */
package com.ralbedor.healthserviceresident.utils;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.vo.UserInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Fetches the logged-in resident into UserSession and tells the registered callbacks.
 */
public class LoginManager {

    private static final LoginManager instance = new LoginManager();

    private final List<UserInfoCallback> callbacks = new ArrayList<>();

    public interface UserInfoCallback {
        /**
         * @param code 0 when the resident was fetched
         */
        void resUserInfo(int code, UserInfo info, String errorMsg);
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public void makeUserInfo(UserInfoCallback callback) {
        // A second registration of the same callback is ignored, so each request answers it once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        makeUserInfo();
    }

    public void removeUserInfoCallback(UserInfoCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * An answer that comes after its session ended (logout, another login) is dropped.
     */
    public void makeUserInfo() {
        // Captured before sending, so the answer can be matched with the session that asked for
        // it.
        final String token = UserSession.getInstance().getToken();
        RequestEntity requestEntity = new RequestEntity();
        OkHttpUtils.get().url(Contants.APIURL.GET_USERINFO.getUrl()).headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<UserInfo>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // A transport failure reports code -1 with no profile.
                        notifyCallbacks(-1, null, "网络错误，请稍后重试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<UserInfo> response, RequestCall requestCall) {
                        // A null token when the request was sent also counts as a changed session,
                        // so nothing is stored or reported.
                        if (token == null || !token.equals(UserSession.getInstance().getToken())) {
                            return;
                        }
                        if (response.isOK()) {
                            // The session is updated before the callbacks run, so a callback that
                            // reads UserSession already sees the new profile.
                            UserSession.getInstance().setUserInfo(response.getRstData());
                            notifyCallbacks(0, response.getRstData(), "");
                        } else {
                            notifyCallbacks(-1, null, response.getErrorMsg());
                        }
                    }
                });
    }

    private void notifyCallbacks(int code, UserInfo info, String errorMsg) {
        // Iterating over a copy lets a callback remove itself, or add another, during notification
        // without a ConcurrentModificationException.
        for (UserInfoCallback callback : new ArrayList<>(callbacks)) {
            callback.resUserInfo(code, info, errorMsg);
        }
    }
}
