package com.jalnera.paidan.personal;

import a.a.k.d_2;

import android.content.Intent;
import android.graphics.Color;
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

import app.adapter.WorkerAdapter;
import app.http.DialogJsonCallback;
import app.core.common.util.HttpHelper;

import c.k.a.h;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.WorkerInfo;
import com.jalnera.paidan.worker.WorkerDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Paged list of collected workers; tapping one opens its details, and a RESULT_OK return reloads
 * from page 1.
 */
public class CollectionActivity extends d_2 {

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
     * 1-based page number sent to listPageForCollect; load-more increments it and refresh resets
     * it to 1.
     */
    public int page = 1;
    public WorkerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        ButterKnife.bind(this);
        h.b(this).w();
        tvBarTitle.setText("我的收藏");
        findViewById(R.id.layout_title).setBackgroundColor(Color.parseColor("#ffffff"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new WorkerAdapter(R.layout.item_worker_list, null);
        adapter.u();
        // Load-more advances page before requesting, so after the first screen the next request
        // asks for page 2.
        adapter.a(() -> {
            page++;
            loadPage();
        }, recyclerView);
        adapter.a((c.e.a.c.a.a_2.g) (quickAdapter, itemView, position) -> {
            Intent intent = new Intent(this, WorkerDetailsActivity.class);
            // The worker id travels under the key "id"; request code 1 must match the check in
            // onActivityResult.
            intent.putExtra("id", adapter.j(position).getId());
            startActivityForResult(intent,1);
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.a(new c.q.a.b.b.a_2(this));
        refreshLayout.a(refreshlayout -> {
            refreshlayout.a(1000);
            refresh();
        });
        // First load happens here with page already 1.
        refresh();
    }

    public void refresh() {
        page = 1;
        loadPage();
    }

    @OnClick({R.id.rl_bar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
        }
    }

    /**
     * Fetches the current page; a failed response shows the server message and leaves the list
     * unchanged.
     */
    public final void loadPage() {
        HttpHelper.execute((c.n.a.k.a_2) c.n.a.a_2.a("http://service.example/member/listPageForCollect")
                        .a("page", page)
                , new DialogJsonCallback<ResultInfo<List<WorkerInfo>>>(this) {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<List<WorkerInfo>>> response) {
                if (response.a().getSuccess()) {
                    if (page == 1) {
                        adapter.a(response.a().getData());
                    } else {
                        adapter.a(response.a().getData());
                    }
                    if (adapter.a() == 0) {
                        adapter.b(LayoutInflater.from(CollectionActivity.this).inflate(R.layout.view_nodata, null));
                    }
                    // stop loading more once every collected item has been fetched
                    if (adapter.d().size() >= response.a().getCount()) {
                        // E.g. 20 items held with a count of 20 ends paging; 20 held of 35 keeps
                        // load-more open.
                        adapter.s();
                    } else {
                        adapter.r();
                    }
                } else {
                    c.u.a.e.a_2.a(CollectionActivity.this, response.a().getMessage());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads, so backing out of the details screen without
        // a result keeps the current list.
        if (resultCode==RESULT_OK&&requestCode==1)
            refresh();
    }
}
