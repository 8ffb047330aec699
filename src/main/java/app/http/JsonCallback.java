/*
 * Dialog-free counterpart of DialogJsonCallback that converts each OkGo response into the
 * subclass's type argument with Gson. A 203 status clears the stored token in both ApiConfig and
 * SpUtils, reopens MainActivity with flag timeout and throws. Otherwise a changed x-auth-token
 * header refreshes both stores before the body is parsed.
 */
package app.http;

import android.content.Intent;
import android.text.TextUtils;

import com.jalnera.paidan.main.MainActivity;
import com.jalnera.paidan.main.MyApplication;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.util.SpUtils;
import com.lzy.okgo.callback.AbsCallback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    @Override
    public T convertResponse(Response response) {
        // 203 is the only status given special handling; every other code reaches the parser.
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
            if (token != null && !TextUtils.equals(token, ApiConfig.token)) {

                SpUtils.getInstance().put("token", token);
                ApiConfig.token = token;
            }
            ResponseBody body = response.body();
            // A missing body gives null to onSuccess instead of failing.
            if (body == null) return null;
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(body.charStream());
            Type type = getClass().getGenericSuperclass();
            // For example, new JsonCallback<ResultInfo<List<OrderTypeBean>>>(){} yields
            // ResultInfo<List<OrderTypeBean>> here; a raw subclass fails the cast.
            Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
            T data = gson.fromJson(jsonReader, typeArgument);
            return data;
        }
    }
}
