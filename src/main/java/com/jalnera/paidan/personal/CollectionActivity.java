/*
 * Shows the user's collected workers as a paged list with pull-to-refresh and load-more. The page
 * field is shared by every path: refresh resets it to 1 and load-more increments it, then both
 * call loadPage. loadPage posts that page number, and its callback reads page to decide whether to
 * replace or append the rows. It also compares the loaded size with the server's count to decide
 * whether more pages remain. Tapping a worker opens the details screen with request code 1, and an
 * OK result from there reloads from page 1.
 */
package com.jalnera.paidan.personal;

import androidx.appcompat.app.AppCompatActivity;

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
import app.util.HttpHelper;
import app.util.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.WorkerInfo;
import com.jalnera.paidan.worker.WorkerDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class CollectionActivity extends AppCompatActivity {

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
     * One-based page number sent with each request; onSuccess reads it when the response arrives,
     * so it must not change between sending a request and handling its reply.
     */
    public int page = 1;
    public WorkerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("我的收藏");
        findViewById(R.id.layout_title).setBackgroundColor(Color.parseColor("#ffffff"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // Starts with no data; the first page is installed by setNewData.
        adapter = new WorkerAdapter(R.layout.item_worker_list, null);
        adapter.openLoadAnimation();
        // Advances the page before loading: after page 1 is shown, reaching the end of the list
        // requests page 2, which onSuccess appends.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadPage();
        }, recyclerView);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            Intent intent = new Intent(this, WorkerDetailsActivity.class);
            intent.putExtra("id", adapter.getItem(position).getId());
            // Request code 1 is matched in onActivityResult to trigger a reload.
            startActivityForResult(intent,1);
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Closes the header after a fixed 1000 ms delay, independent of when the request
            // completes.
            refreshlayout.finishRefresh(1000);
            refresh();
        });
        // Initial load of page 1.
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

    public final void loadPage() {
        HttpHelper.execute(OkGo.post("http://service.example/member/listPageForCollect")
                        .params("page", page)
                , new DialogJsonCallback<ResultInfo<List<WorkerInfo>>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<List<WorkerInfo>>> response) {
                if (response.body().getSuccess()) {
                    if (page == 1) {
                        // Page 1 replaces the list, so a refresh drops rows from earlier pages
                        // rather than duplicating them.
                        adapter.setNewData(response.body().getData());
                    } else {
                        adapter.addData(response.body().getData());
                    }
                    if (adapter.getItemCount() == 0) {
                        // Placeholder for a first page that comes back with no collected workers.
                        adapter.setEmptyView(LayoutInflater.from(CollectionActivity.this).inflate(R.layout.view_nodata, null));
                    }
                    // stop loading more once every collected item has been fetched
                    if (adapter.getData().size() >= response.body().getCount()) {
                        // For example, if the server reports a count of 25 and each page holds 10,
                        // the list holds 20 after two pages, so loading continues; after the third
                        // it holds 25 and loading stops.
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    ToastUtils.show(CollectionActivity.this, response.body().getMessage());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the details screen returns RESULT_OK for request code 1; cancelled or
        // other results leave the list as it is.
        if (resultCode==RESULT_OK&&requestCode==1)
            refresh();
    }
}
