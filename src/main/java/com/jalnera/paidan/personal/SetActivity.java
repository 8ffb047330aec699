/*
 * Shows the cached user's avatar, account name and phone, and signs out by clearing the session in
 * memory and in preferences before reopening MainActivity. onCreate must inflate the layout before
 * ButterKnife binds the annotated fields, and it fills them only when a cached user exists.
 * onViewClicked then acts on the id of the tapped view.
 */
package com.jalnera.paidan.personal;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.http.ApiConfig;
import app.util.SpUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.UserBean;
import com.jalnera.paidan.main.MainActivity;
import com.jalnera.paidan.view.CircleImageView;

/**
 * Settings: shows the cached user's account and phone; btn_confirm logs out.
 */
public class SetActivity extends AppCompatActivity {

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
    @BindView(R.id.iv_head)
    public CircleImageView ivHead;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.tv_update_account)
    public TextView tvUpdateAccount;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_update_phone)
    public TextView tvUpdatePhone;
    @BindView(R.id.tv_update_login_pwd)
    public TextView tvUpdateLoginPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Binding looks the ids up in the layout just set, so it has to follow setContentView; the
        // fields stay null until it runs.
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("设置");

        // A null result, such as when nothing is cached, skips the block and leaves the layout's
        // own avatar and texts in place.
        UserBean user = SpUtils.getInstance().get("user_info", UserBean.class);
        if (user != null) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_worker).centerCrop();
            // The stored avatar is a path joined onto ApiConfig.baseUrl; the placeholder shows
            // while the image loads, and centerCrop fills the round view.
            Glide.with(this).load(ApiConfig.baseUrl + user.getAvatar()).apply(options).into(ivHead);
            tvAccount.setText(user.getUserName());
            tvPhone.setText(user.getPhone());
        }
    }

    @OnClick({R.id.rl_bar_left, R.id.tv_update_account, R.id.tv_update_phone, R.id.tv_update_login_pwd, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.btn_confirm:
                // 退出登录，回到首页
                ApiConfig.token = "";
                SpUtils.getInstance().put("token", "");
                SpUtils.getInstance().put("user_info", "");
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("flag", "timeout");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // finish() after startActivity removes this screen, so Back from MainActivity does
                // not return to settings.
                finish();
                break;
            default:
                break;
        }
    }
}
