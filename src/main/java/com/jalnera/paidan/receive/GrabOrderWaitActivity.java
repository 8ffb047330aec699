/*
 * Lists open orders waiting to be taken, with pull-to-refresh and paging, plus a button showing
 * how many taken orders are still unhandled. onCreate configures the list and loads the first
 * page. reload and load-more share the page field, which loadOrders reads to replace or append
 * rows. onResume refreshes the button's count each time the screen becomes visible, so the count
 * reflects changes made on other screens. The right bar text opens GrabOrderAlreadyActivity as its
 * invited-orders view, and the button opens it as its taken-orders view.
 */
package com.jalnera.paidan.receive;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.receive.GrabOrderWaitAdapter;
import app.http.DialogJsonCallback;
import app.util.HttpHelper;
import app.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.GrabOrderWaitInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.order.OrderDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class GrabOrderWaitActivity extends AppCompatActivity {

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
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;

    public GrabOrderWaitAdapter adapter;
    /**
     * One-based page. reload resets it, load-more increments it before the request, and the
     * response reads it to choose between replacing and appending.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_order_wait);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("待抢单");
        // layout_title is found without a binding, so the layout must contain that id or this line
        // throws a NullPointerException.
        findViewById(R.id.layout_title).setBackgroundColor(Color.parseColor("#ffffff"));
        // The right bar text is shown and labeled for invited orders. Its click is handled in
        // onViewClicked.
        tvBarRight.setVisibility(View.VISIBLE);
        tvBarRight.setText("邀请订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new GrabOrderWaitAdapter(R.layout.item_grab_order_wait, null);
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(() -> {
            page = page + 1;
            loadOrders();
        }, recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(GrabOrderWaitActivity.this, OrderDetailsActivity.class);
            // Unlike the taken-orders list, rows here pass getId as the order id to the details
            // screen.
            intent.putExtra("orderId", adapter.getItem(position).getId());
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // pull to refresh starts again from the first page
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(1000);
            reload();
        });
        reload();
    }

    public final void reload() {
        page = 1;
        loadOrders();
    }

    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.rl_bar_right:
                Intent intent = new Intent(this, GrabOrderAlreadyActivity.class);
                // Setting ifAssign to true switches GrabOrderAlreadyActivity to invited orders.
                // The confirm button below omits the extra, which that activity reads as false.
                intent.putExtra("ifAssign", true);
                startActivity(intent);
                break;
            case R.id.btn_confirm:
                startActivity(new Intent(this, GrabOrderAlreadyActivity.class));
                break;
        }
    }

    public final void loadOrders() {
        // Every filter parameter is sent as an empty string, so only page varies between requests.
        HttpHelper.execute(OkGo.post("http://api.example/orders/listPageForPend")
                .params("ordersTypeId", "")
                .params("number", "")
                .params("provinceId", "")
                .params("cityId", "")
                .params("districtId", "")
                .params("page", page), new DialogJsonCallback<ResultInfo<List<GrabOrderWaitInfo>>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<List<GrabOrderWaitInfo>>> response) {
                // If the success flag is false, the server message is toasted. If it succeeds with
                // null data, the list and load-more state stay unchanged.
                if (response.body().getSuccess()) {
                    if (response.body().getData() != null) {
                        if (page == 1) adapter.setNewData(response.body().getData());
                        else adapter.addData(response.body().getData());
                        if (adapter.getItemCount() == 0)
                            adapter.setEmptyView(LayoutInflater.from(GrabOrderWaitActivity.this).inflate(R.layout.view_nodata, null));
                        // Load-more ends once the rows held reach the server's count. For example,
                        // with a count of 5 and a first page of 5 rows, no further page is
                        // requested.
                        if (adapter.getData().size() >= response.body().getCount())
                            adapter.loadMoreEnd();
                        else adapter.loadMoreComplete();
                    }
                } else {
                    ToastUtils.show(GrabOrderWaitActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * The count arrives as a string and is inserted into the button label as is. On failure the
     * label keeps its previous text.
     */
    public final void loadConfirmCount() {
        HttpHelper.execute(OkGo.post("http://api.example/memberOrdersTake/countForPend"), new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    btnConfirm.setText("已抢待处理订单(" + response.body().getData() + ")");
                } else {
                    ToastUtils.show(GrabOrderWaitActivity.this, response.body().getMessage());
                }
            }
        });
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so the first start sends both the list request
        // and this count request.
        super.onResume();
        loadConfirmCount();
    }
}
