// Stand-in for OkGo 3.x (com.lzy.okgo.convert.Converter), written from its callers in this app.
package com.lzy.okgo.convert;

public interface Converter<T> {

    /** Turns the raw answer into the body; runs off the main thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
