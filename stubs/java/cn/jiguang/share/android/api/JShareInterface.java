// Stand-in for JShare (cn.jiguang.share.android.api.JShareInterface): no share service can be reached from
// here, so share(...) records what was shared and reports back through the listener on the main thread:
// onComplete by default. Test hook: setNextOutcome(OUTCOME_ERROR or OUTCOME_CANCEL) makes the next share
// fail or be cancelled; getLastShareParams() returns what the last share sent.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jiguang.share.wechat.Wechat;

import java.util.HashMap;

public class JShareInterface {

    public static final int OUTCOME_COMPLETE = 0;
    public static final int OUTCOME_ERROR = 1;
    public static final int OUTCOME_CANCEL = 2;

    private static boolean debugMode;
    private static Context appContext;
    private static volatile int nextOutcome = OUTCOME_COMPLETE;
    private static volatile ShareParams lastShareParams;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Platform platform = Wechat.Name.equals(platformName) ? new Wechat() : new Platform(platformName) {
        };
        int outcome = nextOutcome;
        nextOutcome = OUTCOME_COMPLETE;
        String problem = appContext == null ? "JShareInterface.init was not called"
                : !Wechat.Name.equals(platformName) ? "unknown platform " + platformName
                : outcome == OUTCOME_ERROR ? "share failed" : null;
        lastShareParams = params;
        if (debugMode) {
            Log.d("JShare", "share to " + platformName + ": " + (params == null ? null : params.getText()));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (problem != null) {
                listener.onError(platform, Platform.ACTION_SHARE, 1, new IllegalStateException(problem));
            } else if (outcome == OUTCOME_CANCEL) {
                listener.onCancel(platform, Platform.ACTION_SHARE);
            } else {
                listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<>());
            }
        });
    }

    /** Test hook: the outcome of the next share only (OUTCOME_COMPLETE, OUTCOME_ERROR or OUTCOME_CANCEL). */
    public static void setNextOutcome(int outcome) {
        nextOutcome = outcome;
    }

    /** Test hook: the parameters of the last share, or null. */
    public static ShareParams getLastShareParams() {
        return lastShareParams;
    }
}
