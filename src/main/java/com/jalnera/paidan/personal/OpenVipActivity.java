package com.jalnera.paidan.personal;

import a.a.k.c_2;
import a.a.k.d_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.account.VipAdapter;
import app.http.DialogJsonCallback;
import app.error.ErrorCode;
import app.shared.core.util.CacheManager;
import app.shared.core.util.HttpHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.k.a.h;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.UserBean;
import com.jalnera.paidan.bean.VipInfo;
import com.jalnera.paidan.pay.PaymentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 开通会员
 */
public class OpenVipActivity extends d_2 {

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
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public VipAdapter vipAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        ButterKnife.bind(this);
        h.b(this).w();

        tvBarTitle.setText("会员");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        vipAdapter = new VipAdapter(R.layout.item_vip, null);
        vipAdapter.u();
        vipAdapter.a((c.e.a.c.a.a_2.g) (adapter, view, position) -> {
            c_2.a_2 b = new c_2.a_2(OpenVipActivity.this);
            b.b("是否开通会员/" + vipAdapter.j(position).getItemName() + "?");
            b.b("确定", (dialog, which) -> {
                Intent intent = new Intent(OpenVipActivity.this, PaymentActivity.class);
                intent.putExtra("amountChangeType", 9);
                intent.putExtra("ctrlData", vipAdapter.j(position).getId());
                startActivityForResult(intent, 1);
            });
            b.a("取消", null);
            c_2 matchDialog = b.a();
            matchDialog.show();
            matchDialog.b(-1).setTextSize(22);
            matchDialog.b(-2).setTextSize(22);
        });
        recyclerView.setAdapter(vipAdapter);

        loadVips();
    }

    //加载会员列表
    public final void loadVips() {
        HttpHelper.a(c.n.a.a_2.a("http://dispatch.example/vipItem/list")
                , new DialogJsonCallback<ResultInfo<List<VipInfo>>>(OpenVipActivity.this) {
                    @Override
                    public void b(c.n.a.j.d_2<ResultInfo<List<VipInfo>>> response) {
                        if (response.a().getSuccess()) {
                            vipAdapter.a(response.a().getData());
                        } else {
                            c.u.a.e.a_2.a(OpenVipActivity.this, response.a().getMessage());
                        }
                    }
                });
    }


    @OnClick(R.id.rl_bar_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            UserBean userBean = CacheManager.b().a("user_info", UserBean.class);
            userBean.setVip(true);
            CacheManager.b().a("user_info", userBean);

            //发送事件通知
            ErrorCode def = new ErrorCode(100102);
            f.a.a.c_2.b().a(def);
        }
    }
}
