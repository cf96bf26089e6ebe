/*
 * Stand-in for the okhttputil HTTP helper library (see OkHttpUtils).
 */
package com.hacker.okhttputil.builder;

import com.hacker.okhttputil.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private String content = "";

    public PostStringBuilder content(String content) {
        this.content = content == null ? "" : content;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(requestBuilder().post(RequestBody.create(JSON, content)).build());
    }
}
