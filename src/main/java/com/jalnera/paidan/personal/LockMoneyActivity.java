/*
 * Shows locked-fund entries from the account detail list endpoint as a paged list with
 * pull-to-refresh and a calendar button, filtered by a control type and a date range. startDate
 * and endDate start as the bounds of the current day and become month bounds when a month is
 * picked; every request sends them together with page. reloadFirstPage resets page, load-more
 * raises it, and the response handler reads it to replace or append rows, so these paths share the
 * page and date fields. The total at the top comes only from the "lock" intent extra and is not
 * fetched or recomputed here.
 */
package com.jalnera.paidan.personal;

import androidx.appcompat.app.AppCompatActivity;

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
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.core.util.DateUtils;
import app.util.HttpHelper;
import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.MoneyDetailsInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Date;
import java.util.List;

/**
 * Paged list of locked-fund entries for today or the picked month, with the locked total passed in by the caller.
 */
public class LockMoneyActivity extends AppCompatActivity {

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

    /**
     * 1-based number of the page being requested; reloadFirstPage resets it to 1 and load-more
     * raises it before each further request.
     */
    public int page = 1;
    /**
     * Date range sent with every request, formatted as yyyy-MM-dd HH:mm:ss; it is set in onCreate
     * and again by the month picker.
     */
    public String startDate, endDate;

    public MoneyDetailsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gathering);
        ButterKnife.bind(this);

        ImmersionBar.with(this).init();

        tvBarTitle.setText("锁定资金");

        // The calendar icon marks the right bar container, whose click opens the month picker in
        // onViewClicked.
        ivBarRight.setBackgroundResource(R.drawable.ic_calendar);
        ivBarRight.setVisibility(View.VISIBLE);

        tvTitleSub.setText("锁定总金额");
        // The caller's string is shown with a currency sign in front; the listed entries never
        // change it.
        tvTotal.setText("￥" + getIntent().getStringExtra("lock"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new MoneyDetailsAdapter(R.layout.item_account, null);
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadMoneyDetails();
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Refresh keeps the chosen date range and only resets the page; the header closes after
        // 1000 ms regardless of the response.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.finishRefresh(1000);
            reloadFirstPage();
        });

        // Until a month is picked, the range covers only the current day, from its start to its
        // end as DateUtils computes them.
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
                // A picked date replaces both bounds with its month and restarts from page 1,
                // dropping the previous page position.
                TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
                    startDate = DateUtils.format(DateUtils.monthStart(date), "yyyy-MM-dd HH:mm:ss");
                    endDate = DateUtils.format(DateUtils.monthEnd(date), "yyyy-MM-dd HH:mm:ss");
                    reloadFirstPage();
                });
                // In the picker's flag order of year, month, day, hour, minute and second, only
                // year and month are shown, so each pick selects a whole month.
                builder.setType(new boolean[]{true, true, false, false, false, false});
                TimePickerView pvTime = builder.build();
                pvTime.show();
                break;
        }
    }

    public final void loadMoneyDetails() {
        HttpHelper.execute(OkGo.<ResultInfo<List<MoneyDetailsInfo>>>post("https://api.service.example/memberAccountDetail/listPage")
                        .params("ctrlType", 3)  //锁定类型
                        .params("page", page)
                        .params("startDate", startDate)
                        .params("endDate", endDate),
                new DialogJsonCallback<ResultInfo<List<MoneyDetailsInfo>>>(this) {
                    @Override
                    public void onSuccess(Response<ResultInfo<List<MoneyDetailsInfo>>> response) {
                        if (response.body().getSuccess()) {
                            if (page == 1) {
                                adapter.setNewData(response.body().getData());
                            } else {
                                adapter.addData(response.body().getData());
                            }

                            // The no-data view is installed only when the list is empty after the
                            // update, as with a first page that has no entries.
                            if (adapter.getItemCount() == 0) {
                                View emptyView = LayoutInflater.from(LockMoneyActivity.this).inflate(R.layout.view_nodata, null);
                                adapter.setEmptyView(emptyView);
                            }

                            // Paging ends when the collected rows reach the server's count. For
                            // example, with a count of 12 and pages of 10, page 1 leaves 10 rows
                            // and keeps load-more open, and page 2 makes 12 and ends it.
                            if (adapter.getData().size() >= response.body().getCount()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            ToastUtils.show(LockMoneyActivity.this, response.body().getMessage());
                        }
                    }
                });
    }
}
