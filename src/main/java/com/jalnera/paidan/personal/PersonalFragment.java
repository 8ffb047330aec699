/*
 * Runs the personal-centre tab: initView looks up the views and points thirteen entries at one
 * onClick, and every onResume re-reads the cached user and, when a token and a user both exist,
 * fetches the account. loadAccount turns the amounts from fen into yuan strings held in balance
 * and lock, which onClick later hands to the withdrawal and locked-funds screens. topUp collects
 * an amount, converts it to fen and starts the payment screen for a result, and onActivityResult
 * refreshes the account when that result is RESULT_OK with request code 1.
 */
package com.jalnera.paidan.personal;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseFragment;
import app.http.ApiConfig;
import app.http.JsonCallback;
import app.util.HttpHelper;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.AccountInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.UserBean;
import com.jalnera.paidan.login.UnLoginActivity;
import com.jalnera.paidan.pay.PaymentActivity;
import com.jalnera.paidan.personal.details.PersonalActivity;
import com.jalnera.paidan.worker.WorkerAuthenticationActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * The 我的 tab: the cached user, the account (balance and locked funds, in yuan) and the entries of
 * the personal centre. Without a login it offers only 登录/注册. 充值 tops the balance up through PaymentActivity
 * (payType 2, ctrlData = the amount in fen, amountChangeType 1); a paid top-up reloads the account.
 */
public class PersonalFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by initView from the fragment layout; reloadUserAndAccount toggles llUser and tvLogin
     * so exactly one of them is visible.
     */
    public View llUser;
    public TextView tvLogin;
    public ImageView ivHead;
    public TextView tvName;
    public TextView tvVip;
    public TextView tvBalance;
    public TextView tvLock;

    /**
     * Yuan, as the strings WithdrawalActivity ("balance") and LockMoneyActivity ("lock") expect.
     */
    public String balance = "0";
    /**
     * Stays "0" until loadAccount succeeds, so opening withdrawal or locked funds before then
     * passes zero.
     */
    public String lock = "0";

    public static PersonalFragment newInstance() {
        PersonalFragment fragment = new PersonalFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initView(View view) {
        llUser = view.findViewById(R.id.ll_user);
        tvLogin = view.findViewById(R.id.tv_login);
        ivHead = view.findViewById(R.id.iv_head);
        tvName = view.findViewById(R.id.tv_name);
        tvVip = view.findViewById(R.id.tv_vip);
        tvBalance = view.findViewById(R.id.tv_balance);
        tvLock = view.findViewById(R.id.tv_lock);
        // Every id here must exist in the layout, since a null from findViewById would throw when
        // the listener is set. All share this fragment as listener, and onClick dispatches on the
        // id.
        int[] ids = {R.id.tv_login, R.id.ll_head, R.id.ll_balance, R.id.tv_top_up, R.id.ll_lock, R.id.tv_money_details, R.id.tv_worker_auth,
                R.id.tv_open_vip, R.id.tv_my_team, R.id.tv_collection, R.id.tv_invitation, R.id.tv_set, R.id.tv_about};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up a login or a profile edit made in another screen.
        reloadUserAndAccount();
    }

    /**
     * Reloads the user and the account; called on login (MessageEvent 1001) and account changes (100102).
     */
    public void reloadUserAndAccount() {
        // Before the view exists or after it is destroyed the fields may be unset, so the method
        // does nothing then.
        if (getView() == null) {
            return;
        }
        UserBean user = SpUtils.getInstance().get("user_info", UserBean.class);
        // An empty token or no cached user both count as logged out, and the account request is
        // skipped.
        if (TextUtils.isEmpty(ApiConfig.token) || user == null) {
            llUser.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            return;
        }
        llUser.setVisibility(View.VISIBLE);
        tvLogin.setVisibility(View.GONE);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_worker).centerCrop();
        // The avatar is a path relative to the base URL; ic_worker shows while it loads.
        Glide.with(this).load(ApiConfig.baseUrl + user.getAvatar()).apply(options).into(ivHead);
        // An empty full name falls back to the phone number.
        tvName.setText(TextUtils.isEmpty(user.getFullName()) ? user.getPhone() : user.getFullName());
        tvVip.setText(user.isVip() ? "VIP会员" : "普通用户");
        loadAccount();
    }

    public final void loadAccount() {
        HttpHelper.execute(OkGo.<ResultInfo<AccountInfo>>post("http://api.example/memberAccount/get"), new JsonCallback<ResultInfo<AccountInfo>>() {
            @Override
            public void onSuccess(Response<ResultInfo<AccountInfo>> response) {
                // The view check skips updating text views that were released while the request
                // was in flight.
                if (response.body().getSuccess() && getView() != null) {
                    AccountInfo data = response.body().getData();
                    // Amounts arrive in fen: 12345 becomes "123.45", and 1000 becomes "10.0",
                    // since String.valueOf of a double keeps at least one decimal.
                    balance = String.valueOf(data.getCashAmount() / 100.0);
                    lock = String.valueOf(data.getLockAmount() / 100.0);
                    tvBalance.setText(balance);
                    tvLock.setText(lock);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(getActivity(), UnLoginActivity.class));
                break;
            case R.id.ll_head:
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.ll_balance:
                // The shown yuan string is passed as is, not re-fetched, so the withdrawal screen
                // sees the last loaded value.
                Intent withdrawal = new Intent(getActivity(), WithdrawalActivity.class);
                withdrawal.putExtra("balance", balance);
                startActivity(withdrawal);
                break;
            case R.id.tv_top_up:
                topUp();
                break;
            case R.id.ll_lock:
                Intent lockMoney = new Intent(getActivity(), LockMoneyActivity.class);
                lockMoney.putExtra("lock", lock);
                startActivity(lockMoney);
                break;
            case R.id.tv_money_details:
                startActivity(new Intent(getActivity(), MoneyDetailsActivity.class));
                break;
            case R.id.tv_worker_auth:
                startActivity(new Intent(getActivity(), WorkerAuthenticationActivity.class));
                break;
            case R.id.tv_open_vip:
                startActivity(new Intent(getActivity(), OpenVipActivity.class));
                break;
            case R.id.tv_my_team:
                startActivity(new Intent(getActivity(), MyTeamActivity.class));
                break;
            case R.id.tv_collection:
                startActivity(new Intent(getActivity(), CollectionActivity.class));
                break;
            case R.id.tv_invitation:
                startActivity(new Intent(getActivity(), InvitationActivity.class));
                break;
            case R.id.tv_set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.tv_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the amount in yuan (at most two decimals) and pays it as a top-up.
     */
    public final void topUp() {
        EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("充值金额(元)");
        builder.setView(input);
        builder.setPositiveButton("确定", (dialog, which) -> {
            String text = input.getText().toString();
            // Input must be digits with an optional point and at most two decimals; anything else
            // gives 0, and "12." also passes as 1200. The yuan value is multiplied by 100 and
            // rounded, so "12.5" gives 1250 and "0.29" gives 29, where truncating 0.29 * 100
            // (28.999…) would give 28.
            int fen = text.matches("\\d+(\\.\\d{0,2})?") ? (int) Math.round(Double.parseDouble(text) * 100) : 0;
            // Zero, an empty field and badly formed text all land here.
            if (fen <= 0) {
                ToastUtils.show(getActivity(), "请输入充值金额");
                return;
            }
            Intent intent = new Intent(getActivity(), PaymentActivity.class);
            intent.putExtra("payType", 2);
            intent.putExtra("ctrlData", fen);
            intent.putExtra("amountChangeType", 1);
            // Request code 1 is what onActivityResult checks before reloading the account.
            startActivityForResult(intent, 1);
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code or a cancelled payment leaves the shown balance untouched.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadAccount();
        }
    }
}
