// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request), written from its callers in this app.
// Setting: when the system property "api.server" is set (for example http://127.0.0.1:8080), the
// scheme, host and port of every request URL are replaced by it; path and query are kept.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {

    protected String url;
    /** Form fields in the order they were first put; a key may carry several values. */
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Puts a form field. isReplace (true when left out) replaces the values already put under
     * the key; false adds one more value. A null value is not sent.
     */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (value != null) {
            boolean replace = isReplace.length == 0 || isReplace[0];
            List<String> values = params.get(key);
            if (values == null || replace) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, char value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** Sets a request header; a null value is not sent. */
    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /** The method and body of the request, for the given (already redirected) URL. */
    protected abstract okhttp3.Request.Builder generateRequest(HttpUrl url);

    /**
     * onStart runs at once on the calling thread. The call then runs on OkHttp's threads; the raw
     * answer goes to callback.convertResponse there, and onSuccess or onError, then onFinish, run
     * on the main thread. A failed call, an HTTP status of 400 or more, or an exception from
     * convertResponse ends in onError with that exception.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = generateRequest(targetUrl());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            request = builder.build();
        } catch (RuntimeException e) {
            deliverError(callback, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                try {
                    if (rawResponse.code() >= 400) {
                        throw new IOException("HTTP " + rawResponse.code() + " from " + call.request().url());
                    }
                    final T body = callback.convertResponse(rawResponse);
                    OkGo.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<T>(body, null));
                            callback.onFinish();
                        }
                    });
                } catch (Throwable e) {
                    deliverError(callback, e);
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    private HttpUrl targetUrl() {
        HttpUrl target = HttpUrl.get(url);
        String server = System.getProperty("api.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl base = HttpUrl.get(server);
            target = target.newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build();
        }
        return target;
    }

    private void deliverError(final Callback<T> callback, final Throwable e) {
        Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new Response<T>(null, e));
                callback.onFinish();
            }
        });
    }
}
