/*
 * Shows an about screen: it binds the views, sets the title and the installed app's version name,
 * then posts a request for configuration type 10 and keeps the returned ConfigBean in config. The
 * response arrives asynchronously, so config is null until it succeeds. Tapping the back row
 * finishes the activity, tapping the version row re-reads the version, and tapping the phone row
 * opens the dialer with the configured number, or shows a toast if config has not loaded.
 */
package com.jalnera.paidan.personal;

import androidx.appcompat.app.AppCompatActivity;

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
import app.util.HttpHelper;
import app.util.PhoneFormatter;
import app.util.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ConfigBean;
import com.jalnera.paidan.bean.ResultInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class AboutActivity extends AppCompatActivity {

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
     * Null until the config request succeeds; it stays null if the request fails or the server
     * reports no success, and the phone row checks for that.
     */
    public ConfigBean config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView so the views exist; it fills the @BindView fields and routes
        // the three clickable rows to onViewClicked.
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("关于我们");
        tvVersion.setText(PhoneFormatter.getVersionName(this));
        // Sent without waiting; a phone tap before the response arrives takes the null branch
        // below.
        HttpHelper.execute(OkGo.post("http://service.example/configContact/getByConfigType")
                        .params("configType", 10)
                , new DialogJsonCallback<ResultInfo<ConfigBean>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<ConfigBean>> response) {
                // When the response reports no success, config keeps its previous value and only
                // the server's message is shown.
                if (response.body().getSuccess())
                    config = response.body().getData();
                else
                    ToastUtils.show(AboutActivity.this, response.body().getMessage());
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
                // Version text is set on create and again when the row is tapped, read from the installed
                // package.
                tvVersion.setText(PhoneFormatter.getVersionName(this));
                break;
            case R.id.rl_phone:
                if (config == null) {
                    ToastUtils.show(this, "客服电话获取失败");
                    return;
                }
                //提供的按钮点击跳转到拨号页面
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + config.getPhone()));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                break;
        }
    }
}
