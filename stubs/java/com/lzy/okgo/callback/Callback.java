// Stand-in for OkGo 3.x (com.lzy.okgo.callback.Callback), written from its callers in this app.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> extends Converter<T> {

    /** Before the call, on the thread that calls execute. */
    void onStart(Request<T, ? extends Request> request);

    /** On the main thread, with the converted body. */
    void onSuccess(Response<T> response);

    /** On the main thread; response.getException() tells what failed. */
    void onError(Response<T> response);

    /** On the main thread, after onSuccess or onError. */
    void onFinish();
}
