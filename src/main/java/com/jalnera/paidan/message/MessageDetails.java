package com.jalnera.paidan.message;

import a.a.k.d_2;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.http.DialogJsonCallback;
import app.util.HttpHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.k.a.h;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.MessageInfo;
import com.jalnera.paidan.bean.ResultInfo;

/**
 * Shows a single push message, fetched by the id passed in the intent.
 */
public class MessageDetails extends d_2 {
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
        h.b(this).w();

        tvBarTitle.setText("消息内容");
        // The id is read as a String extra. A missing extra gives null, which is sent to the
        // server unchanged.
        String id = getIntent().getStringExtra("id");
        loadDetail(id);
    }

    @OnClick({R.id.rl_bar_left})
    public void onViewClicked(View view) {
        // Only the back button is wired to this handler, so the switch has a single case.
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
        // The request sends only the id. The callback is given this activity.
        HttpHelper.execute(c.n.a.a_2.a("http://server.example/pushMessage/get")
                .a("id", postId), new DialogJsonCallback<ResultInfo<MessageInfo>>(this) {

            @Override
            public void b(c.n.a.j.d_2<ResultInfo<MessageInfo>> response) {
                if (response.a().getSuccess()) {
                    // Success with null data leaves the title, time and content views as they
                    // were.
                    if (response.a().getData() != null) {
                        MessageDetails.this.tvTitle.setText(
                                response.a().getData().getTitle());
                        MessageDetails.this.tvTime.setText(
                                response.a().getData().getCreateDate());
                        MessageDetails.this.tvContent.setText(
                                response.a().getData().getContent());
                    }
                } else {
                    // On failure, only the server's message is passed on. The text views stay
                    // untouched.
                    c.u.a.e.a_2.a(MessageDetails.this, response.a().getMessage());
                }
            }
        });
    }
}
