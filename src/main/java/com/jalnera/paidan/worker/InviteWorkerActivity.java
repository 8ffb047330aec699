/*
 * Screen with two share cards. Tapping the WeChat card sends a fixed text share through JShare,
 * and the share's callbacks only write to the log. The back control closes the screen, and the
 * friends card's case performs no action.
 */
package com.jalnera.paidan.worker;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;

import com.jalnera.paidan.R;

import java.util.HashMap;

public class InviteWorkerActivity extends AppCompatActivity {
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
  @BindView(R.id.cardView_weixin)
  public CardView cardViewWeixin;
  @BindView(R.id.cardView_friends)
  public CardView cardViewFriends;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invite_worker);
    ButterKnife.bind(this);
    ImmersionBar.with(this).init();
    tvBarTitle.setText("邀请师傅");


  }

  //分享
  @OnClick({R.id.rl_bar_left, R.id.cardView_weixin, R.id.cardView_friends})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_bar_left:
        finish();
        break;
      case R.id.cardView_weixin:
        // A fresh ShareParams is built on each tap, so no settings carry over between shares.
        ShareParams params = new ShareParams();
        params.setShareType(1);
        params.setText("你好");
        // The outcome comes back through this listener; none of its callbacks changes the screen,
        // so this activity gives the user no feedback of its own.
        JShareInterface.share(Wechat.Name, params, new PlatActionListener() {
          @Override
          public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
            // Success and cancel log fixed markers, and only onError logs details.
            LogUtils.log("1");
          }

          @Override
          public void onError(Platform platform, int action, int errorCode, Throwable throwable) {
            // platform comes from the share callback; the action and the error code are logged as
            // received.
            LogUtils.log("platform=" + platform.getName() + " action=" + action + " errorCode=" + errorCode + throwable.toString());
          }

          @Override
          public void onCancel(Platform platform, int action) {
            LogUtils.log("3");
          }
        });
        break;
      // Tapping the friends card reaches this case and leaves without further work.
      case R.id.cardView_friends:

        break;
    }
  }


}
