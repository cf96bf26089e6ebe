package com.ralbedor.healthserviceresident.http;

import com.google.gson.Gson;
import com.ralbedor.healthserviceresident.comm.UserSession;

import java.util.HashMap;
import java.util.Map;

/**
 * A request: its body is the JSON of reqData; its header carries the login token unless
 * authen is switched off.
 */
public class RequestEntity<T> {

    private T reqData;
    private boolean authen = true;

    public void setReqData(T reqData) {
        this.reqData = reqData;
    }

    public void setAuthen(boolean authen) {
        this.authen = authen;
    }

    public Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json; charset=utf-8");
        String token = UserSession.getInstance().getToken();
        if (authen && token != null) {
            header.put("Authorization", "Bearer " + token);
        }
        return header;
    }

    public String getBody() {
        return reqData == null ? "" : new Gson().toJson(reqData);
    }
}
