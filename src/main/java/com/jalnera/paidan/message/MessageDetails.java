/*
 * Shows one push message. onCreate sets the bar title, reads the message id from the launching
 * intent's "id" extra and hands it to loadDetail. loadDetail posts that id to the server. A
 * successful answer that carries data fills the title, creation date and content text views, and a
 * failed answer shows the server's message as a toast. The left bar button closes the screen.
 */
package com.jalnera.paidan.message;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.http.DialogJsonCallback;
import app.util.HttpHelper;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.MessageInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class MessageDetails extends AppCompatActivity {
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
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();

        tvBarTitle.setText("消息内容");
        // MessageListFragment starts this screen with the row's id under this key; the value is
        // read here as a String.
        String id = getIntent().getStringExtra("id");
        loadDetail(id);
    }

    @OnClick({R.id.rl_bar_left})
    public void onViewClicked(View view) {
        // Only the left bar button is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.rl_bar_left:
                // 关闭本页
                finish();
                break;
        }
    }

    /**
     * 获取消息详情
     */
    public final void loadDetail(String postId) {
        // The request runs with the dialog callback built from this screen, and the views are
        // filled only from its onSuccess.
        HttpHelper.execute(OkGo.<ResultInfo<MessageInfo>>post("http://server.example/pushMessage/get")
                .params("id", postId), new DialogJsonCallback<ResultInfo<MessageInfo>>(this) {

            @Override
            public void onSuccess(Response<ResultInfo<MessageInfo>> response) {
                if (response.body().getSuccess()) {
                    // A successful answer without data leaves the title, time and content views
                    // unchanged.
                    if (response.body().getData() != null) {
                        MessageDetails.this.tvTitle.setText(
                                response.body().getData().getTitle());
                        MessageDetails.this.tvTime.setText(
                                response.body().getData().getCreateDate());
                        MessageDetails.this.tvContent.setText(
                                response.body().getData().getContent());
                    }
                } else {
                    // The toast text is the message field of the failed answer.
                    ToastUtils.show(MessageDetails.this, response.body().getMessage());
                }
            }
        });
    }
}
