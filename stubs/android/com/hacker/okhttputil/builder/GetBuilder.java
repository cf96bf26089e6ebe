/*
 * Stand-in for the okhttputil HTTP helper library (see OkHttpUtils).
 */
package com.hacker.okhttputil.builder;

import com.hacker.okhttputil.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        return new RequestCall(requestBuilder().get().build());
    }
}
