/*
 * Lists the workers who made offers on the order passed in the "ordersId" extra (-1 if absent) and
 * lets the member call one, choose one by paying, or cancel a choice. Choosing fetches the amount
 * due, shows it in a confirmation dialog and starts PaymentActivity with request code 1; when that
 * returns OK, the worker whose id comes back is marked selected. Both paying and cancelling record
 * a "price" string as this screen's result, but neither closes the screen, so the caller receives
 * whichever was set last when the user leaves. The selected state lives in each item's ifSelection
 * flag inside the adapter's list.
 */
package com.jalnera.paidan.order;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.order.WorkerAdapter;
import app.http.DialogJsonCallback;
import app.util.HttpHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.gyf.immersionbar.ImmersionBar;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.OfferWorkerInfo;
import com.jalnera.paidan.bean.PayAmountDetail;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.pay.PaymentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class OfferWorkerActivity extends AppCompatActivity{

    @BindView(R.id.iv_bar_left)
    ImageView ivBarLeft;
    @BindView(R.id.rl_bar_left)
    FrameLayout rlBarLeft;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_bar_right)
    ImageView ivBarRight;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.rl_bar_right)
    LinearLayout rlBarRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int ordersId;
    /**
     * Owns the offer list; items are looked up by adapter position in the child-click and dialog
     * callbacks, and by id in onActivityResult.
     */
    private WorkerAdapter offerAdapter;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("选择师傅");

        ordersId = getIntent().getIntExtra("ordersId",-1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        offerAdapter = new WorkerAdapter(R.layout.item_offer_worker,null);
        offerAdapter.openLoadAnimation();
        offerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_confirm:
                        // The same button acts as a toggle: a worker already chosen is cancelled,
                        // any other worker goes through payment.
                        if (offerAdapter.getItem(position).getIfSelection()) {
                            cancelChoice(position);
                        } else {
                            showPayDialog(position);
                        }
                        break;
                    case R.id.ll_phone:
                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call itself.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + offerAdapter.getItem(position).getPhone()));
                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(dialIntent);
                        break;
                }
            }
        });
        recyclerView.setAdapter(offerAdapter);

        // Runs after the adapter is attached so the loaded list has somewhere to go.
        loadOfferWorkers();
    }

    //加载报价师傅列表
    private void loadOfferWorkers() {
        HttpHelper.execute(OkGo.post("http://api.example/memberOrdersTake/listByOrderId")
                        .params("ordersId",ordersId),
                new DialogJsonCallback<ResultInfo<List<OfferWorkerInfo>>>(this) {

                    @Override
                    public void onSuccess(Response<ResultInfo<List<OfferWorkerInfo>>> response) {
                        if (response.body().getSuccess()) {
                            // A successful response with null data leaves the current list
                            // untouched.
                            if (response.body().getData() != null) {
                                offerAdapter.setNewData(response.body().getData());
                            }
                        } else {
                            ToastUtils.show(OfferWorkerActivity.this,response.body().getMessage());
                        }
                    }
                });
    }

    //取消选择
    private void cancelChoice(final int pos) {
        HttpHelper.execute(OkGo.post("http://api.example/memberOrdersTakeChoice/cancleChoiceByMember")
                        .params("ordersId",offerAdapter.getItem(pos).getOrdersId()),
                new DialogJsonCallback<ResultInfo<String>>(this) {

                    @Override
                    public void onSuccess(Response<ResultInfo<String>> response) {
                        if (response.body().getSuccess()) {
                            // The local flag is cleared only after the server confirms, keeping
                            // the list in step with the server.
                            offerAdapter.getItem(pos).setIfSelection(false);
                            offerAdapter.notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.putExtra("price","未选择");
                            // setResult does not close the screen; a later payment result replaces
                            // this one.
                            setResult(RESULT_OK,intent);
                        } else {
                            ToastUtils.show(OfferWorkerActivity.this,response.body().getMessage());
                        }
                    }
                });
    }

    //获取支付金额详情并弹出支付对话框
    private void showPayDialog(final int pos) {
        HttpHelper.execute(OkGo.post("http://api.example/memberPayDiary/getPayAmountDetail")
                        .params("amountChangeType", 4)
                        .params("ctrlData",offerAdapter.getItem(pos).getId()),
                new DialogJsonCallback<ResultInfo<PayAmountDetail>>(this) {

                    @Override
                    public void onSuccess(Response<ResultInfo<PayAmountDetail>> response) {
                        if (response.body().getSuccess()) {
                            if (response.body().getData() != null) {
                                PayAmountDetail bean = response.body().getData();
                                AlertDialog.Builder builder = new AlertDialog.Builder(OfferWorkerActivity.this);
                                builder.setTitle("需支付");
                                // Amounts arrive in hundredths and are divided by 100.0; for
                                // example, amount 12000 and serviceAmount 600 show 120.0, 6.0 and
                                // a total of (12000 + 600) / 100.0 = 126.0, summed as integers
                                // before dividing.
                                builder.setMessage("初始费用："+ bean.getAmount() / 100.0 + "\n"
                                        + "服务费：" + bean.getServiceAmount() / 100.0 + "\n"
                                        + "总计：" + (bean.getAmount() + bean.getServiceAmount()) / 100.0);
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(OfferWorkerActivity.this, PaymentActivity.class);
                                        intent.putExtra("amountChangeType", 4);
                                        intent.putExtra("ctrlData", offerAdapter.getItem(pos).getId());
                                        // Request code 1 is the value onActivityResult checks for.
                                        startActivityForResult(intent, 1);
                                    }
                                });
                                builder.setNegativeButton("取消", null);
                                AlertDialog payDialog = builder.create();
                                payDialog.show();
                                // getButton only returns the buttons once the dialog has been
                                // shown, so the text size has to be set after show().
                                payDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22F);
                                payDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22F);
                            }
                        } else {
                            ToastUtils.show(OfferWorkerActivity.this,response.body().getMessage());
                        }
                    }
                });
    }

    @OnClick(R.id.rl_bar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // The returned id is matched against offer ids; it defaults to 0 when the extra is
            // absent.
            int ctrlData = data.getIntExtra("ctrlData",0);
            double price = 0;

            // Stops at the first offer with the matching id; if none matches, no result is set.
            for (OfferWorkerInfo item : offerAdapter.getData()) {
                if (item.getId() == ctrlData) {
                    item.setIfSelection(true);
                    offerAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    // costTotal is also in hundredths, so 12600 yields the result string
                    // "￥：126.0".
                    price = item.getCostTotal() / 100.0;
                    intent.putExtra("price", "￥：" + price);
                    setResult(RESULT_OK,intent);
                    break;
                }
            }
        }
    }
}
