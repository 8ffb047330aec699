/*
 * Walks a new user through registration in four panels that share one screen: phone entry, SMS
 * code entry, password with an optional referrer, and a final confirmation panel. Button clicks
 * check input lengths and then send POST requests. Only a successful server reply changes the step
 * field and calls showStep, which hides every panel but the chosen one. The phone number taken on
 * the first panel is kept in a field and reused by every later request, the resend countdown and
 * the final action. previousStep moves one panel back.
 */
package com.jalnera.paidan.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base.BaseFragment;
import app.util.CountDownButton;
import app.util.SpUtils;
import app.util.ToastUtils;

import app.http.ApiConfig;
import app.http.DialogJsonCallback;
import app.status.StatusCode;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.UserBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment extends BaseFragment {
    @BindView(R.id.bt_next)
    public Button btNext;
    public Unbinder unbinder;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.bt_nex2)
    public Button btNex2;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_reget_code)
    public TextView tvRegetCode;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.bt_complete)
    public Button btComplete;
    @BindView(R.id.rl_register_step_1)
    public RelativeLayout rlRegisterStep1;
    @BindView(R.id.rl_register_step_2)
    public RelativeLayout rlRegisterStep2;
    @BindView(R.id.rl_register_step_3)
    public RelativeLayout rlRegisterStep3;
    @BindView(R.id.rl_register_step_4)
    public RelativeLayout rlRegisterStep4;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.bt_complete2)
    public Button btComplete2;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.et_referrer)
    public EditText etReferrer;
    /**
     * Current panel, 1 to 4. Only the request success callbacks and previousStep change it, and
     * getStepValue reads it back.
     */
    public int step = 1;
    /**
     * Set from etPhone only when the first panel's button is pressed. Every later request, the
     * countdown resend and the final action use this stored value, not the edit text.
     */
    public String phone;
    public CountDownButton countDownTimer;

    public RegisterFragment() {
        // Required empty public constructor
    }

    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void initView(View rootView) {

        // Ties a 60000 ms (60 s) countdown to the resend text. Its own click handler resends the
        // code to the stored phone.
        countDownTimer = new CountDownButton(tvRegetCode);
        countDownTimer.setDuration(60000L);
        countDownTimer.setColors(R.color.colorProject, R.color.colorProject);
        countDownTimer.setOnClickListener((view) -> {
            sendSms(phone);
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class builds the view. The Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.bt_complete, R.id.bt_complete2, R.id.bt_nex2, R.id.bt_next,R.id.tv_reget_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_complete:
                // A password needs 6 or more characters. For example, a 5-character entry only
                // shows a toast and sends nothing. The code sent with it is whatever is still in
                // etCode from panel 2.
                String pwd = etPwd.getText().toString();
                if (pwd.length() < 6) {
                    ToastUtils.show(getActivity(), "请输入至少6位密码");
                    return;
                }

                //注册
                register(phone, pwd, etCode.getText().toString());

                break;
            case R.id.bt_complete2:

                // Stores a UserBean holding only the phone under the key user_info, then posts
                // StatusCode 1000 on the default EventBus for its subscribers.
                UserBean userBean = new UserBean();
                userBean.setPhone(phone);
                SpUtils.getInstance().put("user_info", userBean);
                EventBus.getDefault().post(new StatusCode(1000));

                break;
            case R.id.bt_nex2:

                // The code must be exactly 6 characters long. The length check only counts
                // characters, so it is the server that decides whether the code matches.
                String code = etCode.getText().toString();
                if (code.length() != 6) {
                    ToastUtils.show(getActivity(), "请输入验证码");
                    return;
                }

                verifyCode(phone, code);
                break;
            case R.id.bt_next:

                // The field is overwritten before the length check runs. Only an entry of exactly
                // 11 characters goes on to the registration check; a 10-character entry, for
                // example, gets a toast.
                phone = etPhone.getText().toString();
                if (phone.length() != 11) {
                    ToastUtils.show(getActivity(), "请输入11位手机号码");
                    return;
                }
                checkPhoneRegistered(phone);

                break;
            case R.id.tv_reget_code:
                // Restarts the countdown only while the resend text reports itself clickable.
                if (tvRegetCode.isClickable()){
                    countDownTimer.restart();
                }
                break;
            default:
                break;
        }
    }

    public int getStepValue() {
        return step;
    }

    /**
     * Shows one panel and runs that panel's entry actions. Panel 1 posts StatusCode 2002. Panel 2
     * fills in the phone, starts the countdown, sends a new SMS and posts 2001. Values outside 1
     * to 4 do nothing. Panel 2's actions run on every entry, so stepping back from 3 to 2 sends
     * another code.
     */
    public final void showStep(int step) {
        switch (step) {
            case 1:
                showStepLayout(rlRegisterStep1);
                EventBus.getDefault().post(new StatusCode(2002));
                break;
            case 2:
                showStepLayout(rlRegisterStep2);
                tvPhone.setText(phone);
                countDownTimer.start();
                sendSms(phone);
                EventBus.getDefault().post(new StatusCode(2001));
                break;
            case 3:

                showStepLayout(rlRegisterStep3);
                break;
            case 4:

                showStepLayout(rlRegisterStep4);

                break;
            default:
                break;
        }
    }

    /**
     * Hides all four panels before showing the chosen one, so exactly one panel is visible
     * afterwards.
     */
    public final void showStepLayout(RelativeLayout layout) {
        rlRegisterStep1.setVisibility(View.GONE);
        rlRegisterStep2.setVisibility(View.GONE);
        rlRegisterStep3.setVisibility(View.GONE);
        rlRegisterStep4.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Moves one panel back and re-runs that panel's entry actions through showStep. At step 1, or
     * any other value, nothing changes.
     */
    public void previousStep() {
        switch (step) {
            case 2:
                step = 1;
                showStep(step);
                break;
            case 3:
                step = 2;
                showStep(step);
                break;
            case 4:
                step = 3;
                showStep(step);
                break;
        }
    }


    /**
     * Asks the server whether the phone is already taken. On a successful reply with data true,
     * the user is told the number is registered. With data false, the flow moves to panel 2. A
     * failed reply shows the server's message.
     */
    public final void checkPhoneRegistered(String phone) {

        OkGo.<ResultInfo<Boolean>>post("http://api.example/isRegister")
                .headers("x-auth-token", ApiConfig.token)
                .params("phone", phone)
                .execute(new DialogJsonCallback<ResultInfo<Boolean>>(null) {

                    @Override
                    public void onSuccess(Response<ResultInfo<Boolean>> response) {
                        if (response.body().getSuccess()) {
                            //true 已注册
                            if (response.body().getData()) {
                                ToastUtils.show(getActivity(), "该手机号已注册");
                            } else {
                                step = 2;
                                showStep(step);
                            }
                        } else {
                            ToastUtils.show(getActivity(), response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Asks for an SMS code of type 1 for the phone. Either outcome only shows the server's
     * message, and the step stays as it is.
     */
    public final void sendSms(String phone) {

        OkGo.<ResultInfo<Boolean>>post("http://api.example/smsSend")
                .headers("x-auth-token", ApiConfig.token)
                .params("phone", phone)
                .params("type", 1)
                .execute(new DialogJsonCallback<ResultInfo<Boolean>>(null) {

                    @Override
                    public void onSuccess(Response<ResultInfo<Boolean>> response) {
                        if (response.body().getSuccess()) {
                            ToastUtils.show(getActivity(), response.body().getMessage());
                        } else {
                            ToastUtils.show(getActivity(), response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Checks the code using the same type 1. Only a successful reply moves to panel 3; otherwise
     * the server message is shown and the user stays on panel 2.
     */
    public final void verifyCode(String phone, String code) {

        OkGo.<ResultInfo<Boolean>>post("http://api.example/smsCheck")
                .headers("x-auth-token", ApiConfig.token)
                .params("phone", phone)
                .params("code", code)
                .params("type", 1)
                .execute(new DialogJsonCallback<ResultInfo<Boolean>>(null) {

                    @Override
                    public void onSuccess(Response<ResultInfo<Boolean>> response) {
                        if (response.body().getSuccess()) {
                            step = 3;
                            showStep(step);
                        } else {
                            ToastUtils.show(getActivity(), response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the phone, the password, the code typed on panel 2 and the referrer text under the
     * parameter name feferrerPhone. The referrer is sent as typed, even when blank. Success moves
     * to panel 4.
     */
    public final void register(String phone, String password, String code) {

        OkGo.<ResultInfo<Boolean>>post("http://api.example/register")
                .headers("x-auth-token", ApiConfig.token)
                .params("phone", phone)
                .params("password", password)
                .params("code", code)
                .params("feferrerPhone", etReferrer.getText().toString())
                .execute(new DialogJsonCallback<ResultInfo<Boolean>>(null) {

                    @Override
                    public void onSuccess(Response<ResultInfo<Boolean>> response) {
                        if (response.body().getSuccess()) {
                            step = 4;
                            showStep(step);
                        } else {
                            ToastUtils.show(getActivity(), response.body().getMessage());
                        }
                    }
                });
    }


}
