/*
 * Shows the members the current user has referred as a paged list loaded by POST requests, and
 * opens the worker details screen for rows flagged as artisans. onCreate sets up the list,
 * load-more and pull-to-refresh, then calls reloadFirstPage, which sets page to 1 before calling
 * loadInvitations. Load-more raises page first instead. The page field is shared by these paths,
 * and the response handler reads it to decide whether the rows replace the list or are appended.
 * InvitationAdapter draws each row from the bean's name and phone.
 */
package com.jalnera.paidan.personal;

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

import app.http.DialogJsonCallback;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.HttpHelper;
import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.InvitationBean;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.worker.WorkerDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class InvitationActivity extends AppCompatActivity {

    @BindView(R.id.iv_bar_left)
    public ImageView ivBarLeft;
    @BindView(R.id.tv_bar_title)
    public TextView tvBarTitle;
    @BindView(R.id.iv_bar_right)
    public ImageView ivBarRight;
    @BindView(R.id.tv_bar_right)
    public TextView tvBarRight;
    @BindView(R.id.rl_bar_right)
    public LinearLayout rlBarRight;
    @BindView(R.id.rl_bar_left)
    public FrameLayout rlBarLeft;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * 1-based page number sent with each request; the success handler compares it with 1 to choose
     * between replacing and appending rows.
     */
    public int page = 1;
    public InvitationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        ImmersionBar.with(this).init();

        tvBarTitle.setText("我的推广");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The adapter starts with no rows; rows arrive only through loadInvitations.
        adapter = new InvitationAdapter(R.layout.item_contact, null);
        adapter.openLoadAnimation();
        // The increment has to come before the request, because loadInvitations sends whatever
        // page holds when it is called.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadInvitations();
        }, recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Rows that are not artisans do nothing on tap.
            InvitationBean bean = adapter.getItem(position);

            if (bean.isIfArtisan()) {
                Intent intent = new Intent(InvitationActivity.this, WorkerDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // The header closes after 1000 ms whatever the request does, and the reload resets paging
        // so the first page replaces the rows.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.finishRefresh(1000);
            reloadFirstPage();
        });

        reloadFirstPage();
    }

    public final void reloadFirstPage() {
        page = 1;
        loadInvitations();
    }

    public final void loadInvitations() {
        HttpHelper.execute(OkGo.<ResultInfo<List<InvitationBean>>>post("https://api.service.example/member/listPageByFeferrerId")
                .params("page", page), new DialogJsonCallback<ResultInfo<List<InvitationBean>>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<List<InvitationBean>>> response) {
                // Rows change only on success with non-null data; a null data field leaves the
                // list as it is.
                if (response.body().getSuccess()) {
                    if (response.body().getData() != null) {
                        if (page == 1) {
                            adapter.setNewData(response.body().getData());
                        } else {
                            adapter.addData(response.body().getData());
                        }

                        if (adapter.getItemCount() == 0) {
                            View emptyView = LayoutInflater.from(InvitationActivity.this).inflate(R.layout.view_nodata, null);
                            adapter.setEmptyView(emptyView);
                        }

                        // Load-more stops once the loaded rows reach the server total. For
                        // example, with a count of 25 and pages of 10, pages 1 and 2 give 10 and
                        // 20 rows and call loadMoreComplete, and page 3 brings the list to 25 and
                        // calls loadMoreEnd.
                        if (adapter.getData().size() >= response.body().getCount()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                } else {
                    ToastUtils.show(InvitationActivity.this, response.body().getMessage());
                }
            }
        });
    }

    @OnClick(R.id.rl_bar_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fills the item_contact row layout from each InvitationBean.
     */
    public class InvitationAdapter extends BaseQuickAdapter<InvitationBean, BaseViewHolder> {
        public InvitationAdapter(int layoutResId, List<InvitationBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, InvitationBean item) {
            helper.setText(R.id.tv_name, item.getFullName());
            helper.setText(R.id.tv_phone, item.getPhone());
            // Hides the selection icon that the row layout carries, since rows here are only
            // tapped, not selected.
            helper.setGone(R.id.iv_select, false);
        }
    }
}
