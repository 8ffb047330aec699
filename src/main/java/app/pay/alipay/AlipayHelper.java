/*
 * Runs an Alipay payment off the main thread and delivers the outcome through a static Handler.
 * pay stores the caller's listener in a static field, then starts a thread that calls
 * PayTask.payV2 and posts the result map as message 1. The handler maps status 9000 to success,
 * 8000 to pending and anything else to -10001, then drops the listener. Message 2 parses an
 * authorization result and only logs whether it succeeded.
 */
package app.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.util.LogUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayHelper {

    /**
     * Only one listener is held at a time: a second pay call before the first result arrives
     * replaces it, and the earlier caller is never told the outcome.
     */
    public static PayResultListener listener = null;
    public interface PayResultListener{
        void onResult(int result, String resultInfo);
    }

    public static PayResultListener getListener(){
        return listener;
    }

    /**
     * Built without an explicit Looper, so it binds to the thread that initialises this class, and
     * that thread needs a Looper (normally the main thread).
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if(getListener() != null){
                            getListener().onResult(9000, resultInfo);
                        }
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            if(getListener() != null){
                                getListener().onResult(8000, resultInfo);
                            }
                        } else {
                            // 其他值判断为支付失败
                            if(getListener() != null){
                                // Any status other than 9000 or 8000, including a null status,
                                // since TextUtils.equals is null-safe, is reported as -10001.
                                getListener().onResult(-10001, resultInfo);
                            }
                        }
                    }
                    listener = null; // the result is handed on: the caller is not held any longer
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogUtils.log("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        LogUtils.log("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public static void pay(final Activity context, String payInfo, PayResultListener payResultListener){
        listener = payResultListener;
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(context);
            // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread; the
            // true argument asks the SDK to show its loading indicator.
            Map<String, String> result = alipay.payV2(payInfo, true);
            Log.i("msp", "payV2="+result.toString());
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            // Posting through the handler moves result handling back to the handler's thread, so
            // listeners can update views.
            handler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
