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

import com.app.core.base.BaseFragment;
import app.http.DialogJsonCallback;
import app.adapter.order.OrderAdapter;
import com.app.core.util.HttpHelper;
import c.n.a.j.d_2;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.OrderInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * One page-by-page order list for one status. orderType 1001 reads the memberOrdersTake endpoint;
 * any other value reads the listPageForMemberSend one.
 */
public class OrderListFragment extends BaseFragment {
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;

  public int orderType;//1001-接单 其他-发单
  public int orderStatus;
  public int page = 1;
  public Unbinder unbinder;
  public OrderAdapter adapter;
  /**
   * Set it before the view is created so that the first refresh in initViews reaches it.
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
  public void initViews(View rootView) {
    // These values exist only when the fragment was made through newInstance. Otherwise
    // getArguments() returns null and this throws.
    orderType = getArguments().getInt("orderType");
    orderStatus = getArguments().getInt("orderStatus");

    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setHasFixedSize(true);

    adapter = new OrderAdapter(R.layout.item_order_list, null);
    adapter.u();
    // page is raised before loadData, which reads it for the request.
    adapter.a(() -> {
      page++;
      loadData();
    }, recyclerView);
    adapter.a((c.e.a.c.a.a_2.g) (baseAdapter, itemView, position) -> {
      Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
      intent.putExtra("identity", orderType);
      // Taken-order rows open details by getOrdersId and sent-order rows by getId. Both go out
      // under "orderId", with orderType sent as "identity".
      intent.putExtra("orderId", orderType == 1001 ? adapter.j(position).getOrdersId() : adapter.j(position).getId());
      startActivity(intent);
    });
    recyclerView.setAdapter(adapter);

    refreshLayout.a(new c.q.a.b.b.a_2(getActivity()));
    refreshLayout.a(refreshlayout -> {
      refreshlayout.a(1000);
      refresh();
    });

    refresh();
  }

  public void refresh() {
    // Reset before loadData, which sends page as the request parameter.
    page = 1;
    loadData();
    if (callBack != null) {
      // The orderId argument is 1 here, not the id of any order.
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

  public final void loadData() {
    if (orderType == 1001) {
      loadOrders();
    } else {
      loadSentOrders();
    }
  }

  public final void loadOrders() {
    HttpHelper.execute(
        (c.n.a.k.a_2) ((c.n.a.k.a_2) c.n.a.a_2
            .a("http://api.example/memberOrdersTake/listWithMember")
            .a("status", orderStatus, new boolean[0]))
            .a("page", page, new boolean[0]),
        new DialogJsonCallback<ResultInfo<List<OrderInfo>>>(null) {
          @Override
          public void b(d_2<ResultInfo<List<OrderInfo>>> response) {
            if (response.a().getSuccess()) {
              // Null data leaves the adapter untouched.
              if (response.a().getData() != null) {
                if (page == 1) {
                  adapter.a(response.a().getData());
                } else {
                  adapter.a(response.a().getData());
                }

                // An empty result inflates view_nodata and hands it to adapter.b.
                if (adapter.a() == 0) {
                  adapter.b(LayoutInflater.from(getActivity()).inflate(R.layout.view_nodata, null));
                }

                // Compares the size of adapter.d() with the server's count. For a count of 25,
                // holding 20 items calls r() and holding 25 calls s().
                if (adapter.d().size() >= response.a().getCount()) {
                  adapter.s();
                } else {
                  adapter.r();
                }
              }
            } else {
              // Failure replies show the server's message, and the list stays unchanged.
              c.u.a.e.a_2.a(getActivity(), response.a().getMessage());
            }
          }
        });
  }

  /**
   * Same handling as loadOrders, against the sent-order endpoint.
   */
  public final void loadSentOrders() {
    HttpHelper.execute(
        (c.n.a.k.a_2) ((c.n.a.k.a_2) c.n.a.a_2
            .a("http://api.example/orders/listPageForMemberSend")
            .a("status", orderStatus, new boolean[0]))
            .a("page", page, new boolean[0]),
        new DialogJsonCallback<ResultInfo<List<OrderInfo>>>(null) {
          @Override
          public void b(d_2<ResultInfo<List<OrderInfo>>> response) {
            if (response.a().getSuccess()) {
              if (response.a().getData() != null) {
                if (page == 1) {
                  adapter.a(response.a().getData());
                } else {
                  adapter.a(response.a().getData());
                }

                if (adapter.a() == 0) {
                  adapter.b(LayoutInflater.from(getActivity()).inflate(R.layout.view_nodata, null));
                }

                if (adapter.d().size() >= response.a().getCount()) {
                  adapter.s();
                } else {
                  adapter.r();
                }
              }
            } else {
              c.u.a.e.a_2.a(getActivity(), response.a().getMessage());
            }
          }
        });
  }

  public interface RefreshCallback {
    void onDataChanged(int orderType, int orderStatus, int orderId, Object object);
  }
}
