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
 * Paged list of locked-fund entries for one day, with the locked total passed in by the caller.
 */
public class LockMoneyActivity extends d_2 {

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
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_title_sub)
    public TextView tvTitleSub;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public int page = 1;
    /**
     * Both bounds always cover a single day, from its start to its end. They are formatted as
     * "yyyy-MM-dd HH:mm:ss" and sent as is.
     */
    public String startDate, endDate;

    public MoneyDetailsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gathering);
        ButterKnife.bind(this);

        h.b(this).w();

        tvBarTitle.setText("锁定资金");

        ivBarRight.setBackgroundResource(R.drawable.ic_calendar);
        // The right-bar icon is made visible because the date picker opens from that bar.
        ivBarRight.setVisibility(View.VISIBLE);

        tvTitleSub.setText("锁定总金额");
        // The "lock" extra is shown verbatim after the currency sign. When the extra is absent,
        // the text reads "￥null".
        tvTotal.setText("￥" + getIntent().getStringExtra("lock"));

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

        // The dates must be set before the first load, since every request sends them.
        Date date = new Date();
        startDate = DateUtils.format(DateUtils.dayStart(date), "yyyy-MM-dd HH:mm:ss");
        endDate = DateUtils.format(DateUtils.dayEnd(date), "yyyy-MM-dd HH:mm:ss");
        reloadFirstPage();
    }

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
                // A picked date replaces both bounds with that day and restarts from page 1,
                // dropping the previous page position.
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

    /**
     * Uses the same endpoint as MoneyDetailsActivity, with ctrlType added. The callback reads page
     * when the response arrives, not when the request was sent.
     */
    public final void loadMoneyDetails() {
        HttpHelper.execute(c.n.a.a_2.a("https://api.service.example/memberAccountDetail/listPage")
                        .a("ctrlType", 3, new boolean[0])  //锁定类型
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

                            if (adapter.a() == 0) {
                                View emptyView = LayoutInflater.from(LockMoneyActivity.this).inflate(R.layout.view_nodata, null);
                                adapter.b(emptyView);
                            }

                            // With a count of 25, holding 20 takes the else branch and holding 25
                            // takes the first.
                            if (adapter.d().size() >= response.a().getCount()) {
                                adapter.s();
                            } else {
                                adapter.r();
                            }
                        } else {
                            // A non-success response leaves the list unchanged and passes only the
                            // server message on.
                            c.u.a.e.a_2.a(LockMoneyActivity.this, response.a().getMessage());
                        }
                    }
                });
    }
}
