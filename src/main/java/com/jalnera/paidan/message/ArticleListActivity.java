/*
 * Shows a paged list of announcements fetched from the server and opens a tapped one in
 * SimpleWebActivity. onCreate wires up the list, its load-more listener and pull-to-refresh, then
 * calls reload. Both reload and the load-more listener go through loadData, which reads the shared
 * page field when it sends the request and again when the answer arrives. Page 1 replaces the
 * adapter's rows, later pages are appended, and the total count in the answer decides whether
 * load-more stays on.
 */
package com.jalnera.paidan.message;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http.DialogJsonCallback;
import app.util.HttpHelper;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.AnnouncementBean;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.main.SimpleWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 公告
 */
public class ArticleListActivity extends AppCompatActivity {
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
     * Created with no rows in onCreate; loadData fills it, and the click listener reads rows back
     * from it by position.
     */
    public AnnouncementAdapter adapter;
    /**
     * Page number sent with each request, starting at 1; load-more raises it, reload sets it back
     * to 1, and a failed answer for a later page lowers it again.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();

        tvBarTitle.setText("公告");
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 固定的大小
        recyclerView.setHasFixedSize(true);
        // Passing null starts the adapter with no rows; the first answer handled by loadData
        // supplies them.
        adapter = new AnnouncementAdapter(R.layout.item_announcement, null);
        adapter.openLoadAnimation();
        // When the user scrolls to the end, the page number is raised before the request, so
        // loadData asks for and appends the next page.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData();
        }, recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent it = new Intent(ArticleListActivity.this, SimpleWebActivity.class);
            // The detail is a web page addressed by the row's id, and the web screen gets the same
            // title as this list.
            it.putExtra("web_url", "http://server.example/article/detail?id=" + adapter.getItem(position).getId());
            it.putExtra("title", "公告");
            startActivity(it);
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // finishRefresh(1000) closes the header after a 1000 ms delay rather than when the request
        // ends; reload then fetches page 1 again.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.finishRefresh(1000);
            reload();
        });
        reload();
    }

    public final void reload() {
        page = 1;
        loadData();
    }

    public final void loadData() {
        // Posts category 1 and the current page; the answer is handled in onSuccess of the
        // DialogJsonCallback built with this screen.
        HttpHelper.execute(OkGo.<ResultInfo<List<AnnouncementBean>>>post("http://server.example/article/listPage")
                .params("articleCategoryId", 1)
                .params("page", page), new DialogJsonCallback<ResultInfo<List<AnnouncementBean>>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<List<AnnouncementBean>>> response) {
                if (response.body().getSuccess()) {
                    // A successful answer without a data list changes neither the rows nor the
                    // load-more state.
                    if (response.body().getData() != null) {
                        // Page 1 comes from reload, so its rows replace whatever was shown; any
                        // later page is added after the rows already there.
                        if (page == 1) {
                            adapter.setNewData(response.body().getData());
                        } else {
                            adapter.addData(response.body().getData());
                        }
                        // 设置没有数据可以显示的状态
                        if (adapter.getItemCount() == 0) {
                            adapter.setEmptyView(LayoutInflater.from(ArticleListActivity.this).inflate(R.layout.view_nodata, null));
                        }
                        // 设置是否加载更多，无更多数据后取消自动加载
                        if (adapter.getData().size() >= response.body().getCount()) {
                            // Example: with a count of 25 and 10 rows per answer, pages 1 and 2
                            // leave 10 and 20 rows, below 25, so load-more stays on; page 3 brings
                            // 5 more, 25 reaches 25, and load-more is ended.
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                } else {
                    ToastUtils.show(ArticleListActivity.this, response.body().getMessage());
                    if (page > 1) page--; // the failed page is asked for again by the next load-more
                    // Resets the load-more footer so that the user can trigger the same page
                    // again.
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    @OnClick(R.id.rl_bar_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fills each row of item_announcement with the announcement's title, creation date and author.
     */
    public class AnnouncementAdapter extends BaseQuickAdapter<AnnouncementBean, BaseViewHolder> {
        public AnnouncementAdapter(int layoutResId, List<AnnouncementBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, AnnouncementBean item) {
            helper.setText(R.id.tvTitle, item.getTitle());
            helper.setText(R.id.tvTime, item.getCreateDate());
            helper.setText(R.id.tvAuthor, item.getAuthor());
        }
    }
}
