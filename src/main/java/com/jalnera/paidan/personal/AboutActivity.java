package com.jalnera.paidan.personal;

import a.a.k.d_2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.http.DialogJsonCallback;
import app.core.common.util.HttpHelper;
import app.core.common.util.PhoneFormatter;

import c.k.a.h;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ConfigBean;
import com.jalnera.paidan.bean.ResultInfo;

/**
 * Screen showing the app version and a customer-service phone number fetched from the server.
 */
public class AboutActivity extends d_2 {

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
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.rl_version)
    public RelativeLayout rlVersion;
    @BindView(R.id.iv2)
    public ImageView iv2;
    @BindView(R.id.rl_phone)
    public RelativeLayout rlPhone;

    /**
     * Stays null until the config request succeeds; the phone row checks it before dialing.
     */
    public ConfigBean config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        h.b(this).w();
        tvBarTitle.setText("关于我们");
        // Requests contact config of type 10; on failure the server message is shown and config
        // stays null.
        HttpHelper.execute((c.n.a.k.a_2) c.n.a.a_2.a("http://service.example/configContact/getByConfigType")
                        .a("configType", 10)
                , new DialogJsonCallback<ResultInfo<ConfigBean>>(this) {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<ConfigBean>> response) {
                if (response.a().getSuccess())
                    config = response.a().getData();
                else
                    c.u.a.e.a_2.a(AboutActivity.this, response.a().getMessage());
            }
        });
    }

    @OnClick({R.id.rl_bar_left, R.id.rl_version, R.id.rl_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.rl_version:
                // Version text is filled in only when the row is tapped, read from the installed
                // package.
                tvVersion.setText(PhoneFormatter.getVersionName(this));
                break;
            case R.id.rl_phone:
                // A tap before the request returns, or after it failed, shows a toast instead of
                // opening the dialer.
                if (config == null) {
                    c.u.a.e.a_2.a(this, "客服电话获取失败");
                    return;
                }
                //提供的按钮点击跳转到拨号页面
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + config.getPhone()));
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                break;
        }
    }
}
