// Stand-in for OkGo 3.x (com.lzy.okgo.callback.AbsCallback), written from its callers in this app:
// a Callback whose steps other than onSuccess and convertResponse do nothing unless overridden.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }
}
