package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Key-value store over SharedPreferences. Strings are stored as they are, other objects as Gson
 * JSON. init(Context) must run before the first getInstance().
 */
public class SpUtils {

    private static Context context;
    private static SpUtils instance;

    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        instance = new SpUtils();
    }

    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils();
        }
        return instance;
    }

    private SpUtils() {
        sp = context.getSharedPreferences("paidan", Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        String text = value instanceof String ? (String) value : gson.toJson(value);
        sp.edit().putString(key, text).apply();
    }

    /**
     * Returns "" for a missing key.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * Returns null for a missing or empty key.
     */
    public <T> T get(String key, Class<T> clazz) {
        String text = getString(key);
        if (TextUtils.isEmpty(text)) return null;
        return gson.fromJson(text, clazz);
    }
}
