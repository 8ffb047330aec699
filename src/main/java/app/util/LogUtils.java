package app.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "paidan";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
