package com.jalnera.paidan.personal;

import a.a.k.c_2;
import a.a.k.d_2;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.k.a.h;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.DepositBindInfo;
import com.jalnera.paidan.bean.ResultInfo;

/**
 * Shows the balance passed in the "balance" extra, checks that a payout account is bound, and
 * submits cash-out requests.
 */
public class WithdrawalActivity extends d_2 {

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
     * Both values are in the unit shown after "￥". `amount` holds the last parsed input and is
     * read again when the save response arrives.
     */
    public double balance;
    public double amount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        h.b(this).w();
        tvBarTitle.setText("提现");
        // The extra must be present and must be a numeric string, not a double.
        String balanceStr = getIntent().getStringExtra("balance");
        balance = Double.parseDouble(balanceStr);
        tvTotal.setText("￥" + balance);
        loadDepositBindInfo();
    }

    public final void loadDepositBindInfo() {
        HttpHelper.execute(c.n.a.a_2.a("http://api.example/memberDepositBind/get"), new JsonCallback<ResultInfo<DepositBindInfo>>() {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<DepositBindInfo>> response) {
                if (response.a().getSuccess()) {
                    DepositBindInfo depositBindInfo = response.a().getData();
                    // A successful response with null data means no account is bound. Touching
                    // outside does not dismiss this dialog, and the button's handler finishes the
                    // activity.
                    if (depositBindInfo == null) {
                        c_2.a_2 builder = new c_2.a_2(WithdrawalActivity.this);
                        builder.b("请先绑定收款账号");
                        builder.b("确定", (dialog, which) -> {
                            finish();
                        });
                        c_2 nameDialog = builder.a();
                        nameDialog.setCanceledOnTouchOutside(false);
                        nameDialog.show();
                        nameDialog.b(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                        nameDialog.b(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                    }
                } else {
                    c.u.a.e.a_2.a(WithdrawalActivity.this, response.a().getMessage());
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
                // Only an empty field is rejected here. Any other text is parsed and sent without
                // being compared to `balance`.
                if (TextUtils.equals(amountStr, "")) {
                    c.u.a.e.a_2.a(WithdrawalActivity.this, "请填写提现金额");
                    return;
                }
                amount = Double.parseDouble(amountStr);
                submitWithdrawal();
                break;
        }
    }

    /**
     * `Math.round` absorbs floating-point error before the int cast. For example, 0.29 * 100 is
     * 28.999999999999996, which rounds to 29; a plain cast would send 28.
     */
    public final void submitWithdrawal() {
        // the amount is sent in cents
        c.n.a.k.a_2 request = (c.n.a.k.a_2) c.n.a.a_2.a("http://api.example/memberCashOut/save")
                .a("cashOutAmount", (int) Math.round(amount * 100), new boolean[0]);
        HttpHelper.execute(request, new JsonCallback<ResultInfo<String>>() {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<String>> response) {
                if (response.a().getSuccess()) {
                    c.u.a.e.a_2.a(WithdrawalActivity.this, response.a().getMessage());
                    // notify subscribers with event code 100102
                    f.a.a.c_2.b().a(new MessageEvent(100102));
                    // The balance is adjusted locally by subtraction rather than reloaded, so the
                    // display depends on `amount` still matching this request.
                    balance -= amount;
                    tvTotal.setText("￥" + balance);
                } else {
                    c.u.a.e.a_2.a(WithdrawalActivity.this, response.a().getMessage());
                }
            }
        });
    }
}
