/*
 * Stand-in for the okhttputil HTTP helper library (see OkHttpUtils).
 */
package com.hacker.okhttputil.callback;

import com.hacker.okhttputil.request.RequestCall;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, RequestCall requestCall) throws Exception;

    public abstract void onError(Call call, Exception e, RequestCall requestCall);

    public abstract void onResponse(T response, RequestCall requestCall);
}
