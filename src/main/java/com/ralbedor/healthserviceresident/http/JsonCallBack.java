/*
 * Callback that turns the response body into the type argument a subclass supplies, using Gson.
 */
package com.ralbedor.healthserviceresident.http;

import com.google.gson.Gson;
import com.hacker.okhttputil.callback.Callback;
import com.hacker.okhttputil.request.RequestCall;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses the answer into the type argument that the anonymous subclass gives.
 */
public abstract class JsonCallBack<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, RequestCall requestCall) throws Exception {
        // The object's class must extend JsonCallBack directly with a concrete argument, as in new
        // JsonCallBack<ResponseEntity<TmCard>>(){}; nested type arguments are kept.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // string() reads the whole body, which can be consumed only once.
        return new Gson().fromJson(response.body().string(), type);
    }
}
