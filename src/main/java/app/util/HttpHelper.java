package app.util;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

import app.http.ApiConfig;

/**
 * Sends a request with the login token in the x-auth-token header. Raw types: callers chain OkGo.post(url).params(..)
 * without a type witness and pass a typed callback.
 */
public class HttpHelper {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void execute(Request request, Callback callback) {
        request.headers("x-auth-token", ApiConfig.token);
        request.execute(callback);
    }
}
