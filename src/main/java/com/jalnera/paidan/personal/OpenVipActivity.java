/*
 * Lists membership plans fetched from the server and, once the user confirms one, starts
 * PaymentActivity to pay for it. onCreate sets up the list and calls loadVips, which fills the
 * adapter. Tapping a row opens a confirm dialog whose positive button starts PaymentActivity for a
 * result with request code 1. When that activity returns RESULT_OK for code 1, onActivityResult
 * marks the cached user as a member in SpUtils and posts a MessageEvent on the default EventBus.
 */
package com.jalnera.paidan.personal;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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
import app.event.MessageEvent;
import app.util.SpUtils;
import app.util.HttpHelper;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.UserBean;
import com.jalnera.paidan.bean.VipInfo;
import com.jalnera.paidan.pay.PaymentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 开通会员
 */
public class OpenVipActivity extends AppCompatActivity {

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

    /**
     * Starts empty; loadVips fills it. The item-click handler reads the tapped plan's name and id
     * from it.
     */
    public VipAdapter vipAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();

        tvBarTitle.setText("会员");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // Null data leaves the list empty until loadVips calls setNewData.
        vipAdapter = new VipAdapter(R.layout.item_vip, null);
        vipAdapter.openLoadAnimation();
        vipAdapter.setOnItemClickListener((adapter, view, position) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(OpenVipActivity.this);
            // The confirm text is built from the tapped plan's item name, looked up by position at
            // tap time.
            builder.setMessage("是否开通会员/" + vipAdapter.getItem(position).getItemName() + "?");
            builder.setPositiveButton("确定", (dialog, which) -> {
                Intent intent = new Intent(OpenVipActivity.this, PaymentActivity.class);
                // PaymentActivity receives these two extras: a fixed change type of 9 and, as
                // ctrlData, the id of the chosen plan.
                intent.putExtra("amountChangeType", 9);
                intent.putExtra("ctrlData", vipAdapter.getItem(position).getId());
                // Request code 1 has to match the check in onActivityResult, or a completed
                // payment is not recorded.
                startActivityForResult(intent, 1);
            });
            builder.setNegativeButton("取消", null);
            AlertDialog confirmDialog = builder.create();
            confirmDialog.show();
            // The buttons exist only after show(), so resizing them must follow it.
            confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(22);
            confirmDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(22);
        });
        recyclerView.setAdapter(vipAdapter);

        loadVips();
    }

    //加载会员列表
    public final void loadVips() {
        // Loads all plans. On success the adapter's data is replaced; otherwise the server message
        // is shown as a toast.
        HttpHelper.execute(OkGo.post("http://dispatch.example/vipItem/list")
                , new DialogJsonCallback<ResultInfo<List<VipInfo>>>(OpenVipActivity.this) {
                    @Override
                    public void onSuccess(Response<ResultInfo<List<VipInfo>>> response) {
                        if (response.body().getSuccess()) {
                            vipAdapter.setNewData(response.body().getData());
                        } else {
                            ToastUtils.show(OpenVipActivity.this, response.body().getMessage());
                        }
                    }
                });
    }


    /**
     * Only the back area is bound to this handler, so its single case just closes the screen.
     */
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
        // Both checks are needed. A cancelled or failed payment, or a result for another request
        // code, leaves the stored user unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Reads the cached user, sets the member flag and writes it back under the same
            // "user_info" key, so later reads of that key see the user as a member.
            UserBean userBean = SpUtils.getInstance().get("user_info", UserBean.class);
            userBean.setVip(true);
            SpUtils.getInstance().put("user_info", userBean);

            //发送事件通知
            EventBus.getDefault().post(new MessageEvent(100102));
        }
    }
}
