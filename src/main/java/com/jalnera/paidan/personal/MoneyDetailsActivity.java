package com.jalnera.paidan.personal;

import a.a.k.d_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.account.MoneyDetailsAdapter;
import app.http.DialogJsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.core.util.DateUtils;
import com.app.core.util.HttpHelper;
import c.k.a.h;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.MoneyDetailsInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.List;

/**
 * Paged list of account entries for one day. It follows the same flow as LockMoneyActivity, but
 * sends no ctrlType and has no total header.
 */
public class MoneyDetailsActivity extends d_2 {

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

    public int page = 1;
    /**
     * Both bounds always cover a single day, from its start to its end, formatted as "yyyy-MM-dd
     * HH:mm:ss".
     */
    public String startDate, endDate;

    public MoneyDetailsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        h.b(this).w();
        ButterKnife.bind(this);

        tvBarTitle.setText("资金明细");

        ivBarRight.setBackgroundResource(R.drawable.ic_calendar);
        ivBarRight.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new MoneyDetailsAdapter(R.layout.item_account, null);
        adapter.u();
        // page is raised before the request, so the request asks for the next page rather than the
        // current one again.
        adapter.a(() -> {
            page++;
            loadMoneyDetails();
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.a(new c.q.a.b.b.a_2(this));
        refreshLayout.a(refreshlayout -> {
            refreshlayout.a(1000);
            reloadFirstPage();
        });

        // The dates must be set before the first load, since every request sends both of them.
        Date date = new Date();
        startDate = DateUtils.format(DateUtils.dayStart(date), "yyyy-MM-dd HH:mm:ss");
        endDate = DateUtils.format(DateUtils.dayEnd(date), "yyyy-MM-dd HH:mm:ss");
        reloadFirstPage();
    }

    /**
     * Resets to page 1. It is used on create, after a pull to refresh and after picking a date.
     */
    public void reloadFirstPage() {
        page = 1;
        loadMoneyDetails();
    }

    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.rl_bar_right:
                // A picked date replaces both bounds with that day and restarts from page 1.
                c.c.a.g.a_2 builder = new c.c.a.g.a_2(this, (date, v) -> {
                    startDate = DateUtils.format(DateUtils.dayStart(date), "yyyy-MM-dd HH:mm:ss");
                    endDate = DateUtils.format(DateUtils.dayEnd(date), "yyyy-MM-dd HH:mm:ss");
                    reloadFirstPage();
                });
                builder.a(new boolean[]{true, true, false, false, false, false});
                c.c.a.k.b_2 pvTime = builder.a();
                pvTime.l();
                break;
        }
    }

    public final void loadMoneyDetails() {
        // No ctrlType is sent here, unlike in LockMoneyActivity. The callback reads page when the
        // response arrives.
        HttpHelper.execute(c.n.a.a_2.a("https://api.service.example/memberAccountDetail/listPage")
                        .a("page", page, new boolean[0])
                        .a("startDate", startDate, new boolean[0])
                        .a("endDate", endDate, new boolean[0]),
                new DialogJsonCallback<ResultInfo<List<MoneyDetailsInfo>>>(this) {
                    @Override
                    public void b(c.n.a.j.d_2<ResultInfo<List<MoneyDetailsInfo>>> response) {
                        if (response.a().getSuccess()) {
                            if (page == 1) {
                                adapter.a(response.a().getData());
                            } else {
                                adapter.a(response.a().getData());
                            }

                            // The no-data view is inflated with no parent, so its root layout_
                            // attributes are not applied.
                            if (adapter.a() == 0) {
                                View emptyView = LayoutInflater.from(MoneyDetailsActivity.this).inflate(R.layout.view_nodata, null);
                                adapter.b(emptyView);
                            }

                            // Compares the items held with the server's total. A count of 25 with
                            // 20 held takes the else branch, and 25 held takes the first.
                            if (adapter.d().size() >= response.a().getCount()) {
                                adapter.s();
                            } else {
                                adapter.r();
                            }
                        } else {
                            // A non-success response leaves the list unchanged and passes only the
                            // server message on.
                            c.u.a.e.a_2.a(MoneyDetailsActivity.this, response.a().getMessage());
                        }
                    }
                });
    }
}
