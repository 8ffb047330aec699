/*
 * Lists account detail entries from the same list endpoint as the locked-fund screen, within a
 * date range that starts as the current day and becomes a whole month once one is picked from the
 * calendar button. onCreate sets up the list, load-more and pull-to-refresh, then fills the range
 * and calls reloadFirstPage. The refresh, load-more and picker paths share page, startDate and
 * endDate. loadMoneyDetails reads these fields when it builds each request and reads page again in
 * its callback.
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
 * Paged list of account entries for today, or for the picked month. It follows the same flow as LockMoneyActivity, but
 * sends no ctrlType and has no total header.
 */
public class MoneyDetailsActivity extends AppCompatActivity {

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
     * 1-based; load-more raises it before requesting, reloadFirstPage resets it, and a failed
     * response above page 1 lowers it again.
     */
    public int page = 1;
    /**
     * Both bounds cover today, or the picked month, from its start to its end, formatted as "yyyy-MM-dd
     * HH:mm:ss".
     */
    public String startDate, endDate;

    public MoneyDetailsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        ImmersionBar.with(this).init();
        ButterKnife.bind(this);

        tvBarTitle.setText("资金明细");

        // The calendar icon marks the right bar container, whose click opens the month picker.
        ivBarRight.setBackgroundResource(R.drawable.ic_calendar);
        ivBarRight.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new MoneyDetailsAdapter(R.layout.item_account, null);
        adapter.openLoadAnimation();
        // The increment comes before the request because loadMoneyDetails sends the current page.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadMoneyDetails();
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Refresh keeps the picked range and reloads from page 1; the header closes after 1000 ms
        // whatever the response.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.finishRefresh(1000);
            reloadFirstPage();
        });

        // The first range is today, and it has to be set before the first load because that
        // request sends both bounds.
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
                // A picked date replaces both bounds with its month and restarts from page 1.
                TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
                    startDate = DateUtils.format(DateUtils.monthStart(date), "yyyy-MM-dd HH:mm:ss");
                    endDate = DateUtils.format(DateUtils.monthEnd(date), "yyyy-MM-dd HH:mm:ss");
                    reloadFirstPage();
                });
                // The flags follow year, month, day, hour, minute and second, so only year and
                // month are offered.
                builder.setType(new boolean[]{true, true, false, false, false, false});
                TimePickerView pvTime = builder.build();
                pvTime.show();
                break;
        }
    }

    /**
     * page and the date range are read when the request is built, and page is read again when the
     * response arrives, so a refresh or a new pick in between changes how that response is
     * applied.
     */
    public final void loadMoneyDetails() {
        HttpHelper.execute(OkGo.<ResultInfo<List<MoneyDetailsInfo>>>post("https://api.service.example/memberAccountDetail/listPage")
                        .params("page", page)
                        .params("startDate", startDate)
                        .params("endDate", endDate),
                new DialogJsonCallback<ResultInfo<List<MoneyDetailsInfo>>>(this) {
                    @Override
                    public void onSuccess(Response<ResultInfo<List<MoneyDetailsInfo>>> response) {
                        if (response.body().getSuccess()) {
                            // Page 1 replaces the rows, so a new month or a refresh discards what
                            // was listed; later pages append to it.
                            if (page == 1) {
                                adapter.setNewData(response.body().getData());
                            } else {
                                adapter.addData(response.body().getData());
                            }

                            if (adapter.getItemCount() == 0) {
                                View emptyView = LayoutInflater.from(MoneyDetailsActivity.this).inflate(R.layout.view_nodata, null);
                                adapter.setEmptyView(emptyView);
                            }

                            // For example, with a count of 30 and 20 rows already listed, another
                            // page of 10 brings the list to 30 and ends load-more; until then,
                            // loadMoreComplete keeps it available.
                            if (adapter.getData().size() >= response.body().getCount()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A non-success response leaves the list unchanged, ends the load and passes the
                            // server message on.
                            ToastUtils.show(MoneyDetailsActivity.this, response.body().getMessage());
                            if (page > 1) page--; // the failed page is asked for again by the next load-more
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }
}
