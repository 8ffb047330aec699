/*
 * Withdrawal screen: it shows the balance handed in by the starting Intent, checks on load that a
 * payout account is bound, and on confirm posts the typed amount in cents. Clicks from the back
 * bar and the confirm button both arrive in onViewClicked. For confirm, it parses the field into
 * amount and calls submitWithdrawal. A successful withdrawal posts an EventBus event and lowers
 * the displayed balance locally, so balance stays the running figure while the screen is open.
 */
package com.jalnera.paidan.personal;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.event.MessageEvent;
import app.http.JsonCallback;
import app.util.HttpHelper;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.DepositBindInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;

public class WithdrawalActivity extends AppCompatActivity {

    @BindView(R.id.iv_bar_left)
    public ImageView ivBarLeft;
    @BindView(R.id.rl_bar_left)
    public FrameLayout rlBarLeft;
    @BindView(R.id.tv_bar_title)
    public TextView tvBarTitle;
    @BindView(R.id.iv_bar_right)
    public ImageView ivBarRight;
    @BindView(R.id.tv_bar_right)
    public TextView tvBarRight;
    @BindView(R.id.rl_bar_right)
    public LinearLayout rlBarRight;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_lines)
    public TextView tvLines;
    @BindView(R.id.et_amount)
    public EditText etAmount;
    @BindView(R.id.tv_title_sub)
    public TextView tvTitleSub;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;

    /**
     * Set from the "balance" extra and reduced after each successful withdrawal; amount holds the
     * last parsed entry.
     */
    public double balance;
    public double amount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("提现");
        // The extra must be a numeric string. A missing extra makes parseDouble throw
        // NullPointerException and non-numeric text throws NumberFormatException; either one ends
        // onCreate.
        String balanceStr = getIntent().getStringExtra("balance");
        balance = Double.parseDouble(balanceStr);
        // Double's own text form is shown, so 10 appears as "￥10.0" and 12.5 as "￥12.5".
        tvTotal.setText("￥" + balance);
        loadDepositBindInfo();
    }

    /**
     * Only the presence of a binding is checked. A non-null record leaves the screen unchanged,
     * and a null one opens a dialog whose only button closes the screen. A failed reply shows the
     * server message.
     */
    public final void loadDepositBindInfo() {
        HttpHelper.execute(OkGo.post("http://api.example/memberDepositBind/get"), new JsonCallback<ResultInfo<DepositBindInfo>>() {
            @Override
            public void onSuccess(Response<ResultInfo<DepositBindInfo>> response) {
                if (response.body().getSuccess()) {
                    DepositBindInfo depositBindInfo = response.body().getData();
                    if (depositBindInfo == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawalActivity.this);
                        builder.setMessage("请先绑定收款账号");
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            finish();
                        });
                        AlertDialog bindDialog = builder.create();
                        // Touches outside the dialog do not dismiss it, so the member has to press
                        // its button.
                        bindDialog.setCanceledOnTouchOutside(false);
                        bindDialog.show();
                        // Text sizes are set after show(), once the dialog has built its buttons.
                        bindDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                        bindDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                    }
                } else {
                    ToastUtils.show(WithdrawalActivity.this, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.rl_bar_left, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.btn_confirm:
                String amountStr = etAmount.getText().toString();
                // An empty field or text that is no number is rejected here. Any other amount is
                // sent without being compared to `balance`.
                if (TextUtils.equals(amountStr, "")) {
                    ToastUtils.show(WithdrawalActivity.this, "请填写提现金额");
                    return;
                }
                try {
                    amount = Double.parseDouble(amountStr);
                } catch (NumberFormatException e) {
                    ToastUtils.show(WithdrawalActivity.this, "请填写提现金额");
                    return;
                }
                submitWithdrawal();
                break;
        }
    }

    public final void submitWithdrawal() {
        // withdrawn copies amount at send time. If another confirm tap parses a new amount before
        // this reply arrives, the subtraction below still uses the value this request sent. An
        // entry of 12.345 is sent as round(1234.5) = 1235 cents.
        final double withdrawn = amount;
        // the amount is sent in cents
        PostRequest request = OkGo.post("http://api.example/memberCashOut/save")
                .params("cashOutAmount", (int) Math.round(amount * 100));
        HttpHelper.execute(request, new JsonCallback<ResultInfo<String>>() {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    ToastUtils.show(WithdrawalActivity.this, response.body().getMessage());
                    // notify subscribers with event code 100102
                    EventBus.getDefault().post(new MessageEvent(100102));
                    // The balance is adjusted locally by subtraction rather than reloaded, by the
                    // amount that this request sent.
                    balance = (Math.round(balance * 100) - Math.round(withdrawn * 100)) / 100.0;
                    // With balance 100.0 and withdrawn 12.34, the line above computes (10000 -
                    // 1234) / 100.0 = 87.66. Working in whole cents keeps the text free of the
                    // binary remainders that direct double subtraction can leave.
                    tvTotal.setText("￥" + balance);
                } else {
                    ToastUtils.show(WithdrawalActivity.this, response.body().getMessage());
                }
            }
        });
    }
}
