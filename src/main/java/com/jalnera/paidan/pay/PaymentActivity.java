/*
 * Shows a full-width payment sheet at the bottom of the screen for one amount, lets the user
 * choose a payment channel and starts the payment, returning RESULT_OK with a ctrlData extra on
 * success. onCreate reads the intent extras and either takes the amount straight from ctrlData
 * when payType is 2 or asks the server for it, keeping it in totalFee in hundredths of the
 * displayed yuan. The pay button dispatches on selectedPayType to a WeChat, Alipay or balance
 * request, each posting ctrlData, amountChangeType and totalFee. WeChat outcomes arrive as PayCode
 * events on the default EventBus, so the activity registers in onCreate and unregisters in finish
 * or onDestroy.
 */
package com.jalnera.paidan.pay;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.http.DialogJsonCallback;
import app.ui.pay.PayCode;
import app.ui.pay.PaySelectDialog;
import app.pay.alipay.AlipayHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.HttpHelper;
import app.core.base.util.IpUtils;
import app.util.ToastUtils;
import app.util.LogUtils;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.WXInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends AppCompatActivity {

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_pay_type)
    public TextView tvPayType;
    @BindView(R.id.iv_pay_type)
    public ImageView ivPayType;
    @BindView(R.id.rl_pay)
    public RelativeLayout rlPay;
    @BindView(R.id.btn_pay)
    public Button btnPay;
    @BindView(R.id.tv_order_type)
    public TextView tvOrderType;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;

    /**
     * Channel code used across the class: 1001 shows Alipay, 1002 WeChat and 1003 balance; 1001 is
     * preselected before the user opens the chooser.
     */
    public int selectedPayType = 1001;
    public int amountChangeType;
    /**
     * Echoed back in every success intent; when payType is 2 it also supplies the amount.
     */
    public int ctrlData;
    /**
     * Amount in hundredths of a yuan as sent to the server; it stays 0 until onCreate copies
     * ctrlData or loadPayAmount succeeds.
     */
    public int totalFee;
    public int payType; // 2表示余额充值

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment);
        // Binding must come before anything touches tvAmount, and registration must come before a
        // PayCode event can be posted for this sheet.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        amountChangeType = getIntent().getIntExtra("amountChangeType", 0);
        ctrlData = getIntent().getIntExtra("ctrlData", 0);
        // Falls back to 1 when the extra is absent, so only an explicit 2 takes the direct-amount
        // path and blocks the balance channel.
        payType = getIntent().getIntExtra("payType", 1);
        // Bottom gravity plus MATCH_PARENT width make the window sit along the bottom edge across
        // the full screen width.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        if (payType == 2) {
            totalFee = ctrlData;
            // Dividing by 100d keeps the fraction: ctrlData 1250 gives "12.5元" and 5 gives
            // "0.05元".
            tvAmount.setText(ctrlData / 100d + "元");
        } else {
            loadPayAmount();
        }
    }

    /**
     * Fetches prepay fields from the server and hands them to the WeChat SDK; this method never
     * finishes the activity, because the result comes back later through onEvent.
     */
    public final void payWithWeChat() {
        HttpHelper.execute(OkGo.<ResultInfo<WXInfo>>post("http://api.example/weixin/pay/unifiedOrder")
                .params("ctrlData", ctrlData)
                .params("amountChangeType", amountChangeType)
                .params("ip", IpUtils.getIpAddress(this))
                .params("totalFee", totalFee), new DialogJsonCallback<ResultInfo<WXInfo>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<WXInfo>> response) {
                if (response.body().getSuccess()) {
                    IWXAPI mWxApi = WXAPIFactory.createWXAPI(PaymentActivity.this, "YOUR_WECHAT_APP_ID", true);
                    WXInfo o = response.body().getData();
                    if (mWxApi != null) {
                        // The app id is registered with the SDK before the request is sent, on
                        // every attempt.
                        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq req = new PayReq();
                        req.appId = o.getAppid();
                        req.partnerId = o.getPartnerid();
                        req.prepayId = o.getPrepayid();
                        req.nonceStr = o.getNoncestr();
                        req.timeStamp = o.getTimestamp();
                        // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app
                        // payment requests.
                        req.packageValue = "Sign=WXPay";
                        req.sign = o.getSign();
                        mWxApi.sendReq(req);
                        LogUtils.log("发起微信支付申请");
                    }
                } else {
                    // On a server-side refusal the sheet stays open with the message shown, so the
                    // user can retry or switch channel.
                    ToastUtils.show(PaymentActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * The server returns an order string that AlipayHelper passes to the Alipay client; the
     * outcome comes back through the status callback below.
     */
    public final void payWithAlipay() {
        HttpHelper.execute(OkGo.<ResultInfo<String>>post("http://api.example/alipay/pay/unifiedOrder")
                .params("ctrlData", ctrlData)
                .params("amountChangeType", amountChangeType)
                .params("ip", IpUtils.getIpAddress(this))
                .params("totalFee", totalFee), new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    AlipayHelper.pay(PaymentActivity.this, response.body().getData(), (resultStatus, result) -> {
                        // Only 9000 closes the sheet with RESULT_OK; 8000 and -10001 show a notice
                        // and keep it open, and any other status is ignored silently.
                        switch (resultStatus) {
                            case 9000:
                                ToastUtils.show(PaymentActivity.this, "支付成功");
                                Intent intent = new Intent();
                                intent.putExtra("ctrlData", ctrlData);
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            case 8000:
                                ToastUtils.show(PaymentActivity.this, "支付结果确认中");
                                break;
                            case -10001:
                                ToastUtils.show(PaymentActivity.this, "支付失败");
                                break;
                            default:
                                break;
                        }
                    });
                } else {
                    ToastUtils.show(PaymentActivity.this, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.rl_pay, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_pay:
                // The chooser opens with the current channel preselected, and the new choice is
                // applied through the listener.
                PaySelectDialog payDialog = new PaySelectDialog(this, selectedPayType);
                payDialog.setListener(new PaySelectDialog.PayTypeListener() {
                    @Override
                    public void onPayTypeSelected(int type) {
                        // The code is stored before the label switch, so a value outside the three
                        // cases changes neither label nor icon, and the pay button then does
                        // nothing for it.
                        selectedPayType = type;
                        switch (selectedPayType) {
                            case 1002:
                                tvPayType.setText("微信");
                                ivPayType.setBackgroundResource(R.drawable.ic_weixin);
                                break;
                            case 1001:
                                tvPayType.setText("支付宝");
                                ivPayType.setBackgroundResource(R.drawable.ic_zhifubao);
                                break;
                            case 1003:
                                tvPayType.setText("余额");
                                ivPayType.setBackgroundResource(R.drawable.ic_account_bind);
                                break;
                        }
                    }
                });
                payDialog.show();
                break;
            case R.id.btn_pay:
                switch (selectedPayType) {
                    case 1002:
                        payWithWeChat();
                        break;
                    case 1001:
                        payWithAlipay();
                        break;
                    case 1003:
                        // A payType of 2 cannot be paid from the balance; the early return leaves
                        // the pay click without starting any request.
                        if (payType == 2) {
                            ToastUtils.show(this, "不支持余额充值");
                            return;
                        }
                        payWithBalance();
                        break;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayCode eventBus) {
        // Code 0 is treated as success and closes the sheet with the same result intent as the
        // other channels; any other code leaves the sheet open for another try.
        if (eventBus.getCode() != 0) {
            ToastUtils.show(this, "支付失败");
        } else {
            ToastUtils.show(this, "支付成功");
            Intent intent = new Intent();
            intent.putExtra("ctrlData", ctrlData);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Unregistering here stops PayCode events from reaching a finishing activity; onDestroy
        // then sees it is no longer registered and skips its own unregister.
        EventBus.getDefault().unregister(this);
        // Replaces the default exit transition with the sheet's own in and out animations.
        overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed without finish (for example on rotation): the new instance registers itself again
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the server for the amount of this ctrlData and amountChangeType; a reply of 2599 sets
     * totalFee to 2599 and shows "25.99元".
     */
    public final void loadPayAmount() {
        HttpHelper.execute(OkGo.<ResultInfo<Integer>>post("http://api.example/memberPayDiary/getPayAmount")
                .params("ctrlData", ctrlData)
                .params("amountChangeType", amountChangeType), new DialogJsonCallback<ResultInfo<Integer>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<Integer>> response) {
                if (response.body().getSuccess()) {
                    totalFee = response.body().getData();
                    tvAmount.setText(totalFee / 100d + "元");
                } else {
                    ToastUtils.show(PaymentActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Pays through the balance channel on the server; success produces the same toast, result
     * intent and finish as the other channels, while a refusal only shows the server's message.
     */
    public final void payWithBalance() {
        HttpHelper.execute(OkGo.<ResultInfo<Integer>>post("http://api.example/balancePay/save")
                .params("ctrlData", ctrlData)
                .params("amountChangeType", amountChangeType)
                .params("totalFee", totalFee), new DialogJsonCallback<ResultInfo<Integer>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<Integer>> response) {
                if (response.body().getSuccess()) {
                    ToastUtils.show(PaymentActivity.this, "支付成功");
                    Intent intent = new Intent();
                    intent.putExtra("ctrlData", ctrlData);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show(PaymentActivity.this, response.body().getMessage());
                }
            }
        });
    }
}
