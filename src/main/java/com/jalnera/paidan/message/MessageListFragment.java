/*
 * Shows one category of push messages as a paged, refreshable list and opens MessageDetails for a
 * tapped row. newInstance stores the category in the arguments, and initView reads it into type,
 * wires up load-more, row clicks and pull-to-refresh, then calls reload. reload and load-more both
 * go through loadData. It posts the category, the shared page field and a page size of 10, then
 * replaces the rows for page 1 and appends them for later pages.
 */
package com.jalnera.paidan.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.message.MessageAdapter;
import app.base.BaseFragment;
import app.http.DialogJsonCallback;
import app.util.HttpHelper;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.MessageInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 消息
 */
public class MessageListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Category read from the arguments in initView; MessageFragment creates lists with 1, 2 and 3
     * and reads the same argument to find existing ones.
     */
    public int type;
    public Unbinder unbinder;

    public MessageAdapter adapter;
    public int page = 1;

    /**
     * The type goes into the arguments, which Android keeps when it recreates the fragment, so
     * both initView and MessageFragment can read it back.
     */
    public static MessageListFragment newInstance(int type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    public void initView(View view) {
        // type must be set here before reload runs, since loadData sends it as the category.
        type = getArguments().getInt("type");
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 固定的大小
        recyclerView.setHasFixedSize(true);
        adapter = new MessageAdapter(R.layout.item_message_list, null);
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData();
        }, recyclerView);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            Intent it = new Intent(getActivity(), MessageDetails.class);
            // MessageDetails reads this extra back as a String.
            it.putExtra("id", adapter.getItem(position).getId());
            startActivity(it);
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // The header closes after 1000 ms whatever the request does; reload then asks for page
            // 1.
            refreshlayout.finishRefresh(1000);
            reload();
        });
        reload();
    }

    public void reload() {
        page = 1;
        loadData();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void loadData() {
        HttpHelper.execute(OkGo.<ResultInfo<List<MessageInfo>>>post("http://server.example/pushMessage/listPage")
                .params("category", type)
                .params("page", page)
                .params("limit", 10), new DialogJsonCallback<ResultInfo<List<MessageInfo>>>(null) {
            @Override
            public void onSuccess(Response<ResultInfo<List<MessageInfo>>> response) {
                if (getActivity() == null) return; // the screen was left before the answer came
                if (response.body().getSuccess()) {
                    if (response.body().getData() != null) {
                        // Page 1 comes from reload, so its rows replace the old ones; later pages
                        // are added after them.
                        if (page == 1) {
                            adapter.setNewData(response.body().getData());
                        } else {
                            adapter.addData(response.body().getData());
                        }
                        // 设置没有数据可以显示的状态
                        if (adapter.getItemCount() == 0) {
                            adapter.setEmptyView(LayoutInflater.from(MessageListFragment.this.getActivity()).inflate(R.layout.view_nodata, null));
                        }
                        // 设置是否加载更多，无更多数据后取消自动加载
                        if (adapter.getData().size() >= response.body().getCount()) {
                            // Example: with limit 10 and a count of 23, pages 1 to 3 bring 10, 10
                            // and 3 rows; after page 3 the adapter holds 23, reaching the count,
                            // so load-more is ended.
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                } else {
                    // A failed answer shows the server's message as a toast.
                    ToastUtils.show(MessageListFragment.this.getActivity(), response.body().getMessage());
                }
            }
        });
    }
}
