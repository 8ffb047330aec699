// Stand-in for the WeChat open SDK's IWXAPI implementation. sendReq(PayReq) does what WeChat does once the
// user has dealt with the payment: it starts the app's <package>.wxapi.WXPayEntryActivity with the answer in
// the intent's extras (errCode from WXAPIFactory's test hook, -2 by default). handleIntent reads them back
// into a PayResp and passes it to the handler's onResp.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Unlike the real SDK, which passes many kinds of request to WeChat, sendReq here returns false
 * for anything but a PayReq whose checkArgs passes, and also returns false when no app id is set.
 * registerApp only stores the id and returns true, and handleIntent ignores any intent not marked
 * as a payment.
 */
class LocalWXAPI implements IWXAPI {

    private static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
    private static final String EXTRA_OPEN_ID = "_wxapi_baseresp_openId";
    private static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";
    private static final String EXTRA_EXT_DATA = "_wxapi_payresp_extdata";

    private final Context context;
    private String appId;

    LocalWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (TextUtils.isEmpty(appId) || !(req instanceof PayReq) || !req.checkArgs()) {
            return false;
        }
        PayReq pay = (PayReq) req;
        int errCode = WXAPIFactory.takePayResult(pay);
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_COMMAND_TYPE, pay.getType());
        intent.putExtra(EXTRA_ERR_CODE, errCode);
        intent.putExtra(EXTRA_TRANSACTION, pay.transaction);
        intent.putExtra(EXTRA_OPEN_ID, pay.openId);
        intent.putExtra(EXTRA_PREPAY_ID, pay.prepayId);
        intent.putExtra(EXTRA_EXT_DATA, pay.extData);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null
                || intent.getIntExtra(EXTRA_COMMAND_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        resp.openId = intent.getStringExtra(EXTRA_OPEN_ID);
        resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
        resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
        handler.onResp(resp);
        return true;
    }
}
