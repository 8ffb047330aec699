// Stand-in for JPush (cn.jpush.android.api.JPushInterface): the push service cannot be reached from here, so
// init only records the application context; with debug mode on it says so in the log.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static boolean debugMode;
    private static Context appContext;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        if (debugMode) {
            Log.d("JPush", "init for " + appContext.getPackageName() + " (stand-in: no push service)");
        }
    }
}
