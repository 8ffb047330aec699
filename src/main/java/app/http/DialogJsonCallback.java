/*
 * Base OkGo callback that shows a loading dialog while a request runs and turns each HTTP response
 * into a Gson-parsed object of the subclass's type argument. onStart shows the dialog,
 * convertResponse handles the response, and onFinish or onError dismisses the dialog and drops the
 * reference. Along the way the auth token is kept in sync in both ApiConfig.token and SpUtils
 * storage. A 203 status clears that token and reopens MainActivity.
 */
package app.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalnera.paidan.main.MainActivity;
import com.jalnera.paidan.main.MyApplication;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.util.SpUtils;
import app.util.LoadingDialog;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class DialogJsonCallback<T> extends AbsCallback<T> {

    /**
     * Null when no context was given, or after the first dismissal; every use checks for null
     * first.
     */
    public LoadingDialog dialog;

    public DialogJsonCallback(Context activity) {
        initDialog(activity);
    }
    /**
     * 初始化加载对话框
     */
    public final void initDialog(Context activity) {
        // Keeps an existing dialog and skips creation for a null context, so the callback still
        // works without any UI.
        if (dialog == null && activity != null) {
            dialog = new LoadingDialog(activity);
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public T convertResponse(Response response) {
        // Status 203 is handled as an expired login: both token copies are cleared, MainActivity
        // is opened with flag timeout, and the thrown exception ends conversion so no body is
        // parsed.
        if (response.code() == 203) {
            ApiConfig.token = "";
            SpUtils.getInstance().put("token", "");
            //登录失效，回到主界面
            Intent intent = new Intent(MyApplication.getAppContext(), MainActivity.class);
            intent.putExtra("flag", "timeout");
            //这里需要为intent加上FLAG_ACTIVITY_NEW_TASK的标签,否则报错
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getAppContext().startActivity(intent);
            throw new IllegalStateException("登录失效");
        } else {
            String token = response.header("x-auth-token");
            // Only a present header that differs from the cached value is written;
            // TextUtils.equals also copes with a null cached token.
            if (token != null && !TextUtils.equals(token, ApiConfig.token)) {

                SpUtils.getInstance().put("token", token);
                ApiConfig.token = token;
            }
            ResponseBody body = response.body();
            // An absent body yields a null result rather than an exception.
            if (body == null) return null;
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(body.charStream());
            Type type = getClass().getGenericSuperclass();
            // The type comes from the runtime class's direct generic superclass, so callers must
            // subclass with a concrete type, e.g. new DialogJsonCallback<ResultInfo<X>>(ctx){}; a
            // raw subclass fails this ParameterizedType cast.
            Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
            T data = gson.fromJson(jsonReader, typeArgument);
            return data;
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Nulling the field means a later request through the same instance shows no dialog,
            // because onStart only shows an existing one unless initDialog is called again.
            dialog = null;
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        // Same teardown as onFinish; whichever runs second finds the field already null.
        super.onError(response);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

    }
}
