package com.jalnera.paidan.receive;

import a.a.k.d_2;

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

import app.adapter.order2.GrabOrderAlreadyAdapter;
import app.http.DialogJsonCallback;
import app.main.core.http.HttpHelper;
import c.k.a.h;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.GrabOrderAlreadyInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.order.OrderDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Lists orders already taken and waiting to be handled. When the "ifAssign" extra is true, it
 * lists invitation orders instead, under a different title.
 */
public class GrabOrderAlreadyActivity extends d_2 {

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
    public int page = 1;
    public boolean ifAssign;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        ButterKnife.bind(this);
        h.b(this).w();
        // The extra defaults to false. GrabOrderWaitActivity passes true from its title-bar link
        // and no extra from its confirm button.
        ifAssign = getIntent().getBooleanExtra("ifAssign", false);
        tvBarTitle.setText(ifAssign ? "邀请订单" : "已抢待处理订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new GrabOrderAlreadyAdapter(R.layout.item_grab_order_already, null);
        adapter.u();
        // The page number is raised before loadPage runs, so the request is built with the next
        // page.
        adapter.a(() -> {
            page = page + 1;
            loadPage();
        }, recyclerView);
        // Opens the order details with getOrdersId of the tapped row. The waiting list passes
        // getId instead.
        adapter.a((c.e.a.c.a.a_2.g) (quickAdapter, view, position) -> {
            Intent intent = new Intent(GrabOrderAlreadyActivity.this, OrderDetailsActivity.class);
            intent.putExtra("orderId", adapter.j(position).getOrdersId());
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.a(new c.q.a.b.b.a_2(this));
        // pull to refresh starts again from the first page
        refreshLayout.a(refreshLayout -> {
            refreshLayout.a(1000);
            reload();
        });
        // The first load goes through reload so it always starts at page 1.
        reload();
    }

    public final void reload() {
        page = 1;
        loadPage();
    }

    public final void loadPage() {
        // ifAssign is sent with the request, so the list the server returns matches the title
        // chosen in onCreate.
        HttpHelper.send((c.n.a.k.a_2) c.n.a.a_2.a("http://api.example/memberOrdersTake/listPageForPend").a("ifAssign", ifAssign, new boolean[0]), new DialogJsonCallback<ResultInfo<List<GrabOrderAlreadyInfo>>>(this) {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<List<GrabOrderAlreadyInfo>>> response) {
                // On failure the server message is shown and the list is left as it was. On
                // success with null data nothing changes either.
                if (response.a().getSuccess()) {
                    if (response.a().getData() != null) {
                        if (page == 1) adapter.a(response.a().getData());
                        else adapter.a(response.a().getData());
                        // When no rows are held after this page, the no-data layout is supplied to
                        // the adapter.
                        if (adapter.a() == 0)
                            adapter.b(LayoutInflater.from(GrabOrderAlreadyActivity.this).inflate(R.layout.view_nodata, null));
                        // Compares all rows held against the server's total. For example, with a
                        // count of 25, two pages of 10 give 20 < 25 and take the second branch,
                        // while the third page brings 25 and takes the first.
                        if (adapter.d().size() >= response.a().getCount())
                            adapter.s();
                        else adapter.r();
                    }
                } else {
                    c.u.a.e.a_2.a(GrabOrderAlreadyActivity.this, response.a().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
        }
    }
}
