/*
 * Hosts four order lists for order type 1001, one per status tab, under a navigation bar that also
 * shows a count beneath each tab. Selecting a tab creates its list on first use, registers this
 * fragment as that list's RefreshCallback, hides all lists and shows the chosen one. Every list
 * refresh calls onDataChanged, which reloads the per-status counts from the server into the bar.
 * refreshCurrentFragment reloads the list that currentPosition names.
 */
package com.jalnera.paidan.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.BaseFragment;
import app.http.JsonCallback;
import app.util.HttpHelper;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.OrderNumInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.view.NavigationSubTitle;

public class ReceiveOrderFragment extends BaseFragment implements NavigationSubTitle.OnItemSelectedListener, OrderListFragment.RefreshCallback {
  @BindView(R.id.navigationSubTitle)
  public NavigationSubTitle navigationSubTitle;
  @BindView(R.id.tb)
  public FrameLayout tb;

  public Unbinder unbinder;

  /**
   * One list per tab. Position 0 uses status 2, 1 uses 3, 2 uses 4 and 3 uses 5; the same numbers
   * are used to find kept lists again in onItemSelected.
   */
  public OrderListFragment notStartedFragment;
  public OrderListFragment startedFragment;
  public OrderListFragment acceptanceFragment;
  public OrderListFragment finishedFragment;

  /**
   * Tab index from 0 to 3, written by onItemSelected and passed to the bar in initView.
   */
  public int currentPosition = 0;

  public static ReceiveOrderFragment newInstance() {
    ReceiveOrderFragment fragment = new ReceiveOrderFragment();
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_receive_order;
  }

  @Override
  public void initView(View rootView) {
    // Four titles to match the four cases in onItemSelected and the four counts given to
    // setSubText.
    String[] titles = {"待施工", "施工中", "待验收", "已完工"};
    navigationSubTitle.setTitles(titles);
    navigationSubTitle.setListener(this);
    navigationSubTitle.setCurrentItem(currentPosition);
  }

  /**
   * Hides every list created so far, including the one about to be shown; the show that follows in
   * the same transaction wins, because a transaction's operations apply in order.
   */
  public final void hideFragments(FragmentTransaction trans) {
    if (notStartedFragment != null) {
      trans.hide(notStartedFragment);
    }

    if (startedFragment != null) {
      trans.hide(startedFragment);
    }

    if (acceptanceFragment != null) {
      trans.hide(acceptanceFragment);
    }

    if (finishedFragment != null) {
      trans.hide(finishedFragment);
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

  @Override
  public void onItemSelected(int position) {
    currentPosition = position;
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction trans = fragmentManager.beginTransaction();
    // After a restart the manager already holds the lists made before: each is taken up again by its status.
    for (Fragment child : fragmentManager.getFragments()) {
      if (!(child instanceof OrderListFragment)) continue;
      ((OrderListFragment) child).setCallBack(this);
      // The status argument decides which field a child fills; a status other than 2 to 5 leaves
      // all four fields unchanged.
      switch (child.getArguments().getInt("orderStatus")) {
        case 2: notStartedFragment = (OrderListFragment) child; break;
        case 3: startedFragment = (OrderListFragment) child; break;
        case 4: acceptanceFragment = (OrderListFragment) child; break;
        case 5: finishedFragment = (OrderListFragment) child; break;
      }
    }

    switch (position) {
      case 0:
        if (notStartedFragment == null) {
          // Type 1001 makes the list use the taken-orders endpoint, and 2 is the status it sends
          // to the server.
          notStartedFragment = OrderListFragment.newInstance(1001, 2);
          notStartedFragment.setCallBack(this);
          trans.add(R.id.tb, notStartedFragment);
        }
        hideFragments(trans);
        trans.show(notStartedFragment);
        break;

      case 1:
        if (startedFragment == null) {
          startedFragment = OrderListFragment.newInstance(1001, 3);
          startedFragment.setCallBack(this);
          trans.add(R.id.tb, startedFragment);
        }
        hideFragments(trans);
        trans.show(startedFragment);
        break;

      case 2:
        if (acceptanceFragment == null) {
          acceptanceFragment = OrderListFragment.newInstance(1001, 4);
          acceptanceFragment.setCallBack(this);
          trans.add(R.id.tb, acceptanceFragment);
        }
        hideFragments(trans);
        trans.show(acceptanceFragment);
        break;

      case 3:
        if (finishedFragment == null) {
          finishedFragment = OrderListFragment.newInstance(1001, 5);
          finishedFragment.setCallBack(this);
          trans.add(R.id.tb, finishedFragment);
        }
        hideFragments(trans);
        trans.show(finishedFragment);
        break;
    }
    // commit schedules the transaction, so the add, the hides and the show take effect together.
    trans.commit();
  }

  /**
   * One request returns all four counts, which go to setSubText in tab order: not started,
   * started, acceptance, finished.
   */
  public void loadOrderCounts() {
    HttpHelper.execute(
        OkGo.post("http://api.example/memberOrdersTake/countForOrdersStatus"),
        new JsonCallback<ResultInfo<OrderNumInfo>>() {
          @Override
          public void onSuccess(Response<ResultInfo<OrderNumInfo>> response) {
            // Without this check a reply that arrives after unbind would touch a nulled field.
            if (navigationSubTitle == null) return; // the view is gone (unbound) by now
            // A null body or null data leaves the counts already shown.
            if (response.body() != null && response.body().getData() != null) {
              OrderNumInfo numInfo = response.body().getData();
              navigationSubTitle.setSubText(
                  numInfo.getConstructionNotStarted(),
                  numInfo.getConstructionStarted(),
                  numInfo.getConstructionAcceptance(),
                  numInfo.getFinish());
            }
          }
        });
  }

  /**
   * Refreshing the current list also calls onDataChanged through its callback, so the counts
   * reload too.
   */
  public void refreshCurrentFragment() {
    switch (currentPosition) {
      case 0:
        notStartedFragment.refresh();
        break;

      case 1:
        startedFragment.refresh();
        break;

      case 2:
        acceptanceFragment.refresh();
        break;

      case 3:
        finishedFragment.refresh();
        break;
    }
  }

  @Override
  public void onDataChanged(int identity, int orderStatus, int orderId, Object object) {
    // Every argument is ignored: a change in any list reloads all four counts.
    loadOrderCounts();
  }
}
