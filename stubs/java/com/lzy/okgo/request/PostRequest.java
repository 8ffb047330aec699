// Stand-in for OkGo 3.x (com.lzy.okgo.request.PostRequest), written from its callers in this app:
// the params are sent as a form body (application/x-www-form-urlencoded).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;

// The self type is left raw, so that a chain such as OkGo.post(url).params(..) stays raw and can be
// handed to a method taking Request<T, ?> together with a Callback of any T.
public class PostRequest<T> extends Request<T, PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest(HttpUrl url) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, List<String>> param : params.entrySet()) {
            for (String value : param.getValue()) {
                body.add(param.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(url).post(body.build());
    }
}
