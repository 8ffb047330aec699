// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.WXAPIFactory). There is no WeChat here:
// the IWXAPI it makes answers every payment itself, with errCode -2 (the user cancelled) unless a test has
// called WXAPIFactory.setNextPayResult(0) (paid; or another errCode) for the next payment.
// getLastPayReq() returns the last payment request sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public final class WXAPIFactory {

    private static volatile Integer nextPayErrCode;
    private static volatile PayReq lastPayReq;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(context, appId);
    }

    /** Test hook: the errCode of the next payment only (0 = paid). */
    public static void setNextPayResult(int errCode) {
        nextPayErrCode = errCode;
    }

    /** Test hook: the last payment request sent, or null. */
    public static PayReq getLastPayReq() {
        return lastPayReq;
    }

    static int takePayResult(PayReq req) {
        lastPayReq = req;
        Integer errCode = nextPayErrCode;
        nextPayErrCode = null;
        return errCode != null ? errCode : BaseResp.ErrCode.ERR_USER_CANCEL;
    }
}
