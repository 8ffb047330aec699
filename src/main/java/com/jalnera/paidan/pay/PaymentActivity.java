package com.jalnera.paidan.pay;

import a.a.k.d_2;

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

import app.core.base.util.HttpHelper;
import app.core.base.util.IpUtils;
import app.core.base.util.LogUtils;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.WXInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends d_2 {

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

    public int selectedPayType = 1001;
    public int amountChangeType;
    public int ctrlData;
    public int totalFee;
    public int payType; // 2表示余额充值

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        amountChangeType = getIntent().getIntExtra("amountChangeType", 0);
        ctrlData = getIntent().getIntExtra("ctrlData", 0);
        payType = getIntent().getIntExtra("payType", 1);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        if (payType == 2) {
            totalFee = ctrlData;
            tvAmount.setText(ctrlData / 100d + "元");
        } else {
            loadPayAmount();
        }
    }

    public final void payWithWeChat() {
        HttpHelper.execute(c.n.a.a_2.<ResultInfo<WXInfo>>a("http://api.example/weixin/pay/unifiedOrder")
                .a("ctrlData", ctrlData)
                .a("amountChangeType", amountChangeType)
                .a("ip", IpUtils.getIpAddress(this))
                .a("totalFee", totalFee), new DialogJsonCallback<ResultInfo<WXInfo>>(this) {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<WXInfo>> response) {
                if (response.a().getSuccess()) {
                    IWXAPI mWxApi = WXAPIFactory.createWXAPI(PaymentActivity.this, "YOUR_WECHAT_APP_ID", true);
                    WXInfo o = response.a().getData();
                    if (mWxApi != null) {
                        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq req = new PayReq();
                        req.appId = o.getAppid();
                        req.partnerId = o.getPartnerid();
                        req.prepayId = o.getPrepayid();
                        req.nonceStr = o.getNoncestr();
                        req.timeStamp = o.getTimestamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = o.getSign();
                        mWxApi.sendReq(req);
                        LogUtils.log("发起微信支付申请");
                    }
                } else {
                    c.u.a.e.a_2.a(PaymentActivity.this, response.a().getMessage());
                }
            }
        });
    }

    public final void payWithAlipay() {
        HttpHelper.execute(c.n.a.a_2.<ResultInfo<String>>a("http://api.example/alipay/pay/unifiedOrder")
                .a("ctrlData", ctrlData)
                .a("amountChangeType", amountChangeType)
                .a("ip", IpUtils.getIpAddress(this))
                .a("totalFee", totalFee), new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<String>> response) {
                if (response.a().getSuccess()) {
                    AlipayHelper.pay(PaymentActivity.this, response.a().getData(), (resultStatus, result) -> {
                        switch (resultStatus) {
                            case 9000:
                                c.u.a.e.a_2.a(PaymentActivity.this, "支付成功");
                                Intent intent = new Intent();
                                intent.putExtra("ctrlData", ctrlData);
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            case 8000:
                                c.u.a.e.a_2.a(PaymentActivity.this, "支付结果确认中");
                                break;
                            case -10001:
                                c.u.a.e.a_2.a(PaymentActivity.this, "支付失败");
                                break;
                            default:
                                break;
                        }
                    });
                } else {
                    c.u.a.e.a_2.a(PaymentActivity.this, response.a().getMessage());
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
                PaySelectDialog payDialog = new PaySelectDialog(this, selectedPayType);
                payDialog.setListener(new PaySelectDialog.SelectTypeListener() {
                    @Override
                    public void selectType(int type) {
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
                        if (payType == 2) {
                            c.u.a.e.a_2.a(this, "不支持余额充值");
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
        if (eventBus.getCode() != 0) {
            c.u.a.e.a_2.a(this, "支付失败");
        } else {
            c.u.a.e.a_2.a(this, "支付成功");
            Intent intent = new Intent();
            intent.putExtra("ctrlData", ctrlData);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().unregister(this);
        overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
    }

    public final void loadPayAmount() {
        HttpHelper.execute(c.n.a.a_2.<ResultInfo<Integer>>a("http://api.example/memberPayDiary/getPayAmount")
                .a("ctrlData", ctrlData)
                .a("amountChangeType", amountChangeType), new DialogJsonCallback<ResultInfo<Integer>>(this) {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<Integer>> response) {
                if (response.a().getSuccess()) {
                    totalFee = response.a().getData();
                    tvAmount.setText(totalFee / 100d + "元");
                } else {
                    c.u.a.e.a_2.a(PaymentActivity.this, response.a().getMessage());
                }
            }
        });
    }

    public final void payWithBalance() {
        HttpHelper.execute(c.n.a.a_2.<ResultInfo<Integer>>a("http://api.example/balancePay/save")
                .a("ctrlData", ctrlData)
                .a("amountChangeType", amountChangeType)
                .a("totalFee", totalFee), new DialogJsonCallback<ResultInfo<Integer>>(this) {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<Integer>> response) {
                if (response.a().getSuccess()) {
                    c.u.a.e.a_2.a(PaymentActivity.this, "支付成功");
                    Intent intent = new Intent();
                    intent.putExtra("ctrlData", ctrlData);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    c.u.a.e.a_2.a(PaymentActivity.this, response.a().getMessage());
                }
            }
        });
    }
}
