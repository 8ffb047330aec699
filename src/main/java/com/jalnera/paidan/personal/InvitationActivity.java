package com.jalnera.paidan.personal;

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

import app.http.DialogJsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.core.util.HttpHelper;
import c.k.a.h;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.InvitationBean;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.worker.WorkerDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Paged list of invitation records. Tapping a row opens worker details only when that record is an
 * artisan.
 */
public class InvitationActivity extends d_2 {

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
     * This is the 1-based page number sent as the "page" query field. It is reset to 1 for a
     * reload and raised by one before each further load.
     */
    public int page = 1;
    public InvitationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        ButterKnife.bind(this);

        h.b(this).w();

        tvBarTitle.setText("我的推广");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new InvitationAdapter(R.layout.item_contact, null);
        adapter.u();
        // page is raised before the request, so the request asks for the next page rather than the
        // current one again.
        adapter.a(() -> {
            page++;
            loadInvitations();
        }, recyclerView);
        adapter.a((c.e.a.c.a.a_2.g) (quickAdapter, views, i) -> {
            // i is the tapped position. Rows that are not artisans do nothing on tap.
            InvitationBean bean = adapter.j(i);

            if (bean.isIfArtisan()) {
                Intent intent = new Intent(InvitationActivity.this, WorkerDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
        refreshLayout.a(new c.q.a.b.b.a_2(this));
        refreshLayout.a(refreshlayout -> {
            refreshlayout.a(1000);
            reloadFirstPage();
        });

        reloadFirstPage();
    }

    /**
     * Resets to the first page before loading. It is used both on create and after a pull to
     * refresh.
     */
    public final void reloadFirstPage() {
        page = 1;
        loadInvitations();
    }

    /**
     * Fetches the current page. The callback reads page when the response arrives, not when the
     * request was sent.
     */
    public final void loadInvitations() {
        HttpHelper.execute(c.n.a.a_2.a("https://api.service.example/member/listPageByFeferrerId")
                .a("page", page, new boolean[0]), new DialogJsonCallback<ResultInfo<List<InvitationBean>>>(this) {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<List<InvitationBean>>> response) {
                if (response.a().getSuccess()) {
                    // Null data skips every list update, including the no-data view and the
                    // end-of-list state.
                    if (response.a().getData() != null) {
                        if (page == 1) {
                            adapter.a(response.a().getData());
                        } else {
                            adapter.a(response.a().getData());
                        }

                        if (adapter.a() == 0) {
                            // This view is inflated with no parent, so the root's layout_
                            // attributes are not applied.
                            View emptyView = LayoutInflater.from(InvitationActivity.this).inflate(R.layout.view_nodata, null);
                            adapter.b(emptyView);
                        }

                        // Compares the items held with the server's total count. With a count of
                        // 25, holding 20 takes the else branch and holding 25 takes the first.
                        if (adapter.d().size() >= response.a().getCount()) {
                            adapter.s();
                        } else {
                            adapter.r();
                        }
                    }
                } else {
                    // A non-success response leaves the list unchanged and passes only the server
                    // message on.
                    c.u.a.e.a_2.a(InvitationActivity.this, response.a().getMessage());
                }
            }
        });
    }

    @OnClick(R.id.rl_bar_left)
    public void onViClicked() {
        finish();
    }

    public class InvitationAdapter extends c.e.a.c.a.a_2<InvitationBean, c.e.a.c.a.b_2> {
        public InvitationAdapter(int layoutResId, List<InvitationBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void a(c.e.a.c.a.b_2 helper, InvitationBean item) {
            helper.a(R.id.tv_name, item.getFullName());
            helper.a(R.id.tv_phone, item.getPhone());
            helper.c(R.id.iv_select, false);
        }
    }
}
