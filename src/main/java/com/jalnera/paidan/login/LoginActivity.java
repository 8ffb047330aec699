/*
 * The registerFragment field tells the two modes apart: it is set only while registration is shown
 * and cleared when a StatusCode of 1000 arrives, which also prefills the login phone from the
 * stored user. One EventBus registration, made in onCreate and dropped in onDestroy, serves the
 * whole lifetime. A successful login stores the returned UserBean under "user_info", posts
 * MessageEvent 1001 and closes the activity.
 */
package com.jalnera.paidan.login;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.event.MessageEvent;
import app.http.DialogJsonCallback;
import app.status.StatusCode;
import app.util.HttpHelper;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.UserBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login by phone and password; with the boolean extra "isRegister" it first hosts RegisterFragment
 * and turns to login once the registration is done (StatusCode 1000).
 */
public class LoginActivity extends AppCompatActivity {

    public TextView tvBarTitle;
    public View llLogin;
    public EditText etPhone;
    public EditText etPwd;
    /**
     * Non-null only while registration is on screen; onEvent and onBackPressed both test it.
     */
    public RegisterFragment registerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ImmersionBar.with(this).init();
        // Registered before the fragment is added, so a StatusCode posted during registration
        // reaches onEvent.
        EventBus.getDefault().register(this);

        tvBarTitle = findViewById(R.id.tv_bar_title);
        llLogin = findViewById(R.id.ll_login);
        etPhone = findViewById(R.id.et_login_phone);
        etPwd = findViewById(R.id.et_login_pwd);
        findViewById(R.id.rl_bar_left).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_login).setOnClickListener(v -> login());

        // A missing extra counts as false, so a plain launch goes straight to the login form.
        if (getIntent().getBooleanExtra("isRegister", false)) {
            tvBarTitle.setText("注册");
            llLogin.setVisibility(View.GONE);
            registerFragment = RegisterFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_register, registerFragment).commit();
        } else {
            showLogin();
        }
    }

    /**
     * Runs both on a plain launch and after registration, so the phone field shows the number of
     * whatever user was last stored.
     */
    public final void showLogin() {
        tvBarTitle.setText("登录");
        llLogin.setVisibility(View.VISIBLE);
        // RegisterFragment leaves the new member's phone in "user_info".
        UserBean user = SpUtils.getInstance().get("user_info", UserBean.class);
        if (user != null && user.getPhone() != null) {
            etPhone.setText(user.getPhone());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusCode statusCode) {
        // Other codes are ignored, and so is 1000 once the fragment is gone, so a repeated event
        // cannot remove it twice.
        if (statusCode.getCode() == 1000 && registerFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(registerFragment).commit();
            // Cleared so onBackPressed finishes the activity instead of stepping a removed
            // fragment back.
            registerFragment = null;
            showLogin();
        }
    }

    public final void login() {
        String phone = etPhone.getText().toString();
        String password = etPwd.getText().toString();
        // Only the length is checked, so any 11 characters pass, while a 10-digit entry stops here
        // with a toast and no request.
        if (phone.length() != 11) {
            ToastUtils.show(this, "请输入11位手机号码");
            return;
        }
        // Only an empty password is refused; one made of spaces passes.
        if (password.isEmpty()) {
            ToastUtils.show(this, "请输入密码");
            return;
        }
        HttpHelper.execute(OkGo.<ResultInfo<UserBean>>post("http://api.example/login")
                .params("phone", phone)
                .params("password", password), new DialogJsonCallback<ResultInfo<UserBean>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<UserBean>> response) {
                // A reply that arrives can still carry success false; the server's message is then
                // shown and the activity stays open.
                if (response.body().getSuccess()) {
                    // The user is saved first, then MessageEvent 1001 is posted, and only then
                    // does the activity close.
                    SpUtils.getInstance().put("user_info", response.body().getData());
                    EventBus.getDefault().post(new MessageEvent(1001));
                    finish();
                } else {
                    ToastUtils.show(LoginActivity.this, response.body().getMessage());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While registering, back calls previousStep as long as getStepValue() is above 1; at step
        // 1, or on the login form, it finishes the activity.
        if (registerFragment != null && registerFragment.getStepValue() > 1) {
            registerFragment.previousStep();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
