/*
 * Shows one paged order list for a given order type and status, fetched from the server into an
 * OrderAdapter inside a pull-to-refresh layout. newInstance stores type and status in the
 * arguments, and initView reads them back, builds the list and runs the first refresh. refresh
 * sets page to 1, and loadData chooses the endpoint by type. Load-more raises page and loads
 * again, and the response handler replaces or appends data depending on page. After each refresh
 * the optional RefreshCallback is told, so a parent can update its counts.
 */
package com.jalnera.paidan.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.BaseFragment;
import app.http.DialogJsonCallback;
import app.adapter.order.OrderAdapter;
import app.util.HttpHelper;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;
import app.util.ToastUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.OrderInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class OrderListFragment extends BaseFragment {
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;

  public int orderType;//1001-接单 其他-发单
  public int orderStatus;
  /**
   * 1-based page number sent to the server; page 1 replaces the adapter's data, and higher pages
   * append to it.
   */
  public int page = 1;
  public Unbinder unbinder;
  public OrderAdapter adapter;
  /**
   * Optional; refresh checks it for null, so a list with no parent listener still loads.
   */
  public OrderListFragment.RefreshCallback callBack;

  public static OrderListFragment newInstance(int orderType, int orderStatus) {
    OrderListFragment fragment = new OrderListFragment();
    Bundle args = new Bundle();
    args.putInt("orderType", orderType);
    args.putInt("orderStatus", orderStatus);
    fragment.setArguments(args);
    return fragment;
  }

  public void setCallBack(RefreshCallback callBack) {
    this.callBack = callBack;
  }

  @Override
  public int getLayoutId() {
    return R.layout.recyclerview;
  }

  @Override
  public void initView(View rootView) {
    // Type and status come from the arguments bundle, so a fragment that the system recreates gets
    // them back without newInstance being called again.
    orderType = getArguments().getInt("orderType");
    orderStatus = getArguments().getInt("orderStatus");

    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setHasFixedSize(true);

    // Starts with null data; the first successful response fills it through setNewData.
    adapter = new OrderAdapter(R.layout.item_order_list, null);
    adapter.openLoadAnimation();
    // page is raised before loading, so with page 1 shown, reaching the end of the list requests
    // page 2 and appends it.
    adapter.setOnLoadMoreListener(() -> {
      page++;
      loadData();
    }, recyclerView);
    adapter.setOnItemClickListener((baseAdapter, itemView, position) -> {
      Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
      intent.putExtra("identity", orderType);
      // For type 1001 the detail screen is given the item's ordersId, and for other types its id;
      // the type itself goes along as identity.
      intent.putExtra("orderId", orderType == 1001 ? adapter.getItem(position).getOrdersId() : adapter.getItem(position).getId());
      startActivity(intent);
    });
    recyclerView.setAdapter(adapter);

    refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
    // finishRefresh(1000) ends the header animation after one second, whenever the request
    // returns; refresh then starts again from page 1.
    refreshLayout.setOnRefreshListener(refreshlayout -> {
      refreshlayout.finishRefresh(1000);
      refresh();
    });

    refresh();
  }

  /**
   * Resets paging and reloads, then notifies the callback with the fixed values 1 and an empty
   * string as its last two arguments.
   */
  public void refresh() {
    page = 1;
    loadData();
    if (callBack != null) {
      callBack.onDataChanged(orderType, orderStatus, 1, "");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * orderType 1001 goes to the taken-orders endpoint; every other value goes to the sent-orders
   * endpoint.
   */
  public final void loadData() {
    if (orderType == 1001) {
      loadOrders();
    } else {
      loadSentOrders();
    }
  }

  public final void loadOrders() {
    HttpHelper.execute(
        OkGo
            .post("http://api.example/memberOrdersTake/listWithMember")
            .params("status", orderStatus)
            .params("page", page),
        new DialogJsonCallback<ResultInfo<List<OrderInfo>>>(null) {
          @Override
          public void onSuccess(Response<ResultInfo<List<OrderInfo>>> response) {
            if (getActivity() == null) return; // the screen was left before the answer came
            // A failed result shows the server's message as a toast. A success with null data
            // changes nothing, and the load-more state stays as it was.
            if (response.body().getSuccess()) {
              if (response.body().getData() != null) {
                if (page == 1) {
                  adapter.setNewData(response.body().getData());
                } else {
                  adapter.addData(response.body().getData());
                }

                // An empty result inflates view_nodata and hands it to adapter.setEmptyView.
                if (adapter.getItemCount() == 0) {
                  adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_nodata, null));
                }

                // Compares the size of adapter.getData() with the server's count. For a count of 25,
                // holding 20 items calls loadMoreComplete() and holding 25 calls loadMoreEnd().
                if (adapter.getData().size() >= response.body().getCount()) {
                  adapter.loadMoreEnd();
                } else {
                  adapter.loadMoreComplete();
                }
              }
            } else {
              ToastUtils.show(getActivity(), response.body().getMessage());
            }
          }
        });
  }

  /**
   * Same response handling as loadOrders with a different endpoint; a change to one handler has to
   * be repeated in the other.
   */
  public final void loadSentOrders() {
    HttpHelper.execute(
        OkGo
            .post("http://api.example/orders/listPageForMemberSend")
            .params("status", orderStatus)
            .params("page", page),
        new DialogJsonCallback<ResultInfo<List<OrderInfo>>>(null) {
          @Override
          public void onSuccess(Response<ResultInfo<List<OrderInfo>>> response) {
            if (getActivity() == null) return; // the screen was left before the answer came
            if (response.body().getSuccess()) {
              if (response.body().getData() != null) {
                if (page == 1) {
                  adapter.setNewData(response.body().getData());
                } else {
                  adapter.addData(response.body().getData());
                }

                if (adapter.getItemCount() == 0) {
                  adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_nodata, null));
                }

                if (adapter.getData().size() >= response.body().getCount()) {
                  adapter.loadMoreEnd();
                } else {
                  adapter.loadMoreComplete();
                }
              }
            } else {
              ToastUtils.show(getActivity(), response.body().getMessage());
            }
          }
        });
  }

  /**
   * Implemented by the parent that owns the lists; refresh calls it with the list's type and
   * status after starting each reload.
   */
  public interface RefreshCallback {
    void onDataChanged(int orderType, int orderStatus, int orderId, Object object);
  }
}
