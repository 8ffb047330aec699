// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). There is no payment service here: payV2 answers
// "6001" (the user cancelled) unless a test has called PayTask.setNextResult("9000") (paid; or another
// status) for the next payment; an empty order answers "4000" (failed). The answer is a map with
// "resultStatus", "result" (the order info when paid, else "") and "memo".
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String nextResultStatus;
    private static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        String status = nextResultStatus != null ? nextResultStatus : "6001";
        nextResultStatus = null;
        if (TextUtils.isEmpty(orderInfo)) {
            status = "4000";
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "6001".equals(status) ? "用户取消" : "4000".equals(status) ? "订单信息为空" : "");
        return result;
    }

    /** Test hook: the resultStatus of the next payment only ("9000" = paid). */
    public static void setNextResult(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /** Test hook: the order info of the last payment, or null. */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
