/*
 * Stand-in for the okhttputil HTTP helper library (see OkHttpUtils).
 */
package com.hacker.okhttputil.request;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;
    private long connTimeOut, readTimeOut;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long millis) {
        connTimeOut = millis;
        return this;
    }

    public RequestCall readTimeOut(long millis) {
        readTimeOut = millis;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        OkHttpClient client = OkHttpUtils.getClient();
        if (connTimeOut > 0 || readTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        call = client.newCall(request);
        final Call current = call;
        current.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(current, e, callback);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (current.isCanceled()) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(current, new IOException("request failed, response's code is: " + response.code()), callback);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, RequestCall.this);
                    OkHttpUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (!current.isCanceled()) callback.onResponse(result, RequestCall.this);
                        }
                    });
                } catch (Exception e) {
                    deliverError(current, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void deliverError(final Call c, final Exception e, final Callback<T> callback) {
        if (c.isCanceled()) {
            return;
        }
        OkHttpUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(c, e, RequestCall.this);
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
