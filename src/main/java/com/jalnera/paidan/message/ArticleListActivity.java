package com.jalnera.paidan.message;

import a.a.k.d_2;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.k.a.h;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.AnnouncementBean;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.main.SimpleWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 公告
 */
public class ArticleListActivity extends d_2 {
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

    public AnnouncementAdapter adapter;
    /**
     * One-based page number. reload() resets it to 1, and each load-more request raises it by one
     * first.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the required
        // views in it and fails if they are absent.
        setContentView(R.layout.recyclerview_title);
        ButterKnife.bind(this);
        h.b(this).w();

        tvBarTitle.setText("公告");
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 固定的大小
        recyclerView.setHasFixedSize(true);
        adapter = new AnnouncementAdapter(R.layout.item_announcement, null);
        adapter.u();
        // The page is raised before the request is sent, so the first load-more after the initial
        // load asks for page 2.
        adapter.a(() -> {
            page++;
            loadData();
        }, recyclerView);
        adapter.a((c.e.a.c.a.a_2.g) (quickAdapter, view, position) -> {
            Intent it = new Intent(ArticleListActivity.this, SimpleWebActivity.class);
            // The detail page is built from the id of the item at the tapped position. The title
            // is always 公告.
            it.putExtra("web_url", "http://server.example/article/detail?id=" + adapter.j(position).getId());
            it.putExtra("title", "公告");
            startActivity(it);
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.a(new c.q.a.b.b.a_2(this));
        // A pull-to-refresh always goes back to page 1 through reload().
        refreshLayout.a(refreshlayout -> {
            refreshlayout.a(1000);
            reload();
        });
        // The first load on create also starts from page 1.
        reload();
    }

    public final void reload() {
        page = 1;
        loadData();
    }

    public final void loadData() {
        // The category id is fixed at 1, and no page size is sent, so the server decides how many
        // items come back per page.
        HttpHelper.execute(c.n.a.a_2.a("http://server.example/article/listPage")
                .a("articleCategoryId", 1)
                .a("page", page), new DialogJsonCallback<ResultInfo<List<AnnouncementBean>>>(this) {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<List<AnnouncementBean>>> response) {
                if (response.a().getSuccess()) {
                    // A successful response with null data changes nothing on screen and shows no
                    // message.
                    if (response.a().getData() != null) {
                        if (page == 1) {
                            adapter.a(response.a().getData());
                        } else {
                            adapter.a(response.a().getData());
                        }
                        // 设置没有数据可以显示的状态
                        if (adapter.a() == 0) {
                            adapter.b(LayoutInflater.from(ArticleListActivity.this).inflate(R.layout.view_nodata, null));
                        }
                        // 设置是否加载更多，无更多数据后取消自动加载
                        if (adapter.d().size() >= response.a().getCount()) {
                            adapter.s();
                        } else {
                            adapter.r();
                        }
                    }
                } else {
                    // When success is false, the server's message text is passed on with this
                    // activity.
                    c.u.a.e.a_2.a(ArticleListActivity.this, response.a().getMessage());
                }
            }
        });
    }

    @OnClick(R.id.rl_bar_left)
    public void onViClicked() {
        finish();
    }

    /**
     * Binds each announcement's title, creation date and author into item_announcement.
     */
    public class AnnouncementAdapter extends c.e.a.c.a.a_2<AnnouncementBean, c.e.a.c.a.b_2> {
        public AnnouncementAdapter(int layoutResId, List<AnnouncementBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void a(c.e.a.c.a.b_2 helper, AnnouncementBean item) {
            helper.a(R.id.tvTitle, item.getTitle());
            helper.a(R.id.tvTime, item.getCreateDate());
            helper.a(R.id.tvAuthor, item.getAuthor());
        }
    }
}
