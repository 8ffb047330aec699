/*
 * Shows a paged, pull-to-refresh list of orders the user has already taken. When started with the
 * boolean extra ifAssign set to true, it shows invited orders instead. onCreate sets up the list
 * and triggers the first load. reload and the adapter's load-more callback both set the shared
 * page field and call loadPage, whose response replaces or appends rows depending on page. Tapping
 * a row opens OrderDetailsActivity with that row's order id.
 */
package com.jalnera.paidan.receive;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.receive.GrabOrderAlreadyAdapter;
import app.http.DialogJsonCallback;
import app.util.HttpHelper;
import app.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.GrabOrderAlreadyInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.order.OrderDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class GrabOrderAlreadyActivity extends AppCompatActivity {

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

    public GrabOrderAlreadyAdapter adapter;
    /**
     * One-based page to request next. reload resets it to 1, and load-more increments it before
     * the request. loadPage reads it again in the callback to choose between replacing and
     * appending.
     */
    public int page = 1;
    /**
     * Read once from the launching intent, and a missing extra means false. It picks the title and
     * is sent as a request parameter on every page.
     */
    public boolean ifAssign;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        ifAssign = getIntent().getBooleanExtra("ifAssign", false);
        tvBarTitle.setText(ifAssign ? "邀请订单" : "已抢待处理订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new GrabOrderAlreadyAdapter(R.layout.item_grab_order_already, null);
        adapter.openLoadAnimation();
        // Fires when the list scrolls to its end while more rows may remain. The page is advanced
        // before loading, so the request asks for the following page.
        adapter.setOnLoadMoreListener(() -> {
            page = page + 1;
            loadPage();
        }, recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(GrabOrderAlreadyActivity.this, OrderDetailsActivity.class);
            // The tapped row's getOrdersId is passed, and the details screen receives it under the
            // key orderId.
            intent.putExtra("orderId", adapter.getItem(position).getOrdersId());
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // pull to refresh starts again from the first page
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The header is closed after one second, regardless of when the request finishes.
            refreshLayout.finishRefresh(1000);
            reload();
        });
        reload();
    }

    public final void reload() {
        page = 1;
        loadPage();
    }

    public final void loadPage() {
        HttpHelper.execute(OkGo.post("http://api.example/memberOrdersTake/listPageForPend").params("ifAssign", ifAssign).params("page", page), new DialogJsonCallback<ResultInfo<List<GrabOrderAlreadyInfo>>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<List<GrabOrderAlreadyInfo>>> response) {
                // If the success flag is false, the server message is toasted and the list is left
                // unchanged. If it succeeds with null data, nothing is updated, including the
                // load-more state.
                if (response.body().getSuccess()) {
                    if (response.body().getData() != null) {
                        if (page == 1) adapter.setNewData(response.body().getData());
                        else adapter.addData(response.body().getData());
                        if (adapter.getItemCount() == 0)
                            adapter.setEmptyView(LayoutInflater.from(GrabOrderAlreadyActivity.this).inflate(R.layout.view_nodata, null));
                        // count is the server's total, and load-more stops once the rows held
                        // reach it. For example, with 10 rows per page and a count of 25, pages 1
                        // and 2 give 10 and 20 rows and allow more; page 3 gives 25 and ends
                        // loading.
                        if (adapter.getData().size() >= response.body().getCount())
                            adapter.loadMoreEnd();
                        else adapter.loadMoreComplete();
                    }
                } else {
                    ToastUtils.show(GrabOrderAlreadyActivity.this, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right})
    public void onViewClicked(View view) {
        // Only the left bar button acts. A click on the right bar matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
        }
    }
}
