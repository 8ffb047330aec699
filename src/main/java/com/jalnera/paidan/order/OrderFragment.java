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

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.base.BaseFragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.jalnera.paidan.R;

/**
 * Hosts two child fragments in the R.id.tb container, switched by the segment tabs. Each child is
 * created on its first selection and kept afterwards.
 */
public class OrderFragment extends BaseFragment implements OnTabSelectListener {
  @BindView(R.id.segmentTabLayout)
  public SegmentTabLayout segmentTabLayout;
  @BindView(R.id.tb)
  public FrameLayout tb;

  /**
   * The index order must match the switch in onTabSelect(int): 0 is ReceiveOrderFragment and 1 is
   * ReleaseOrderFragment.
   */
  public String[] tabTitles = {"我接的单", "我发的单"};
  public ReceiveOrderFragment receiveFragment;
  public ReleaseOrderFragment releaseFragment;
  public int currentPosition = 0;

  public Unbinder unbinder;

  public static OrderFragment newInstance() {
    OrderFragment fragment = new OrderFragment();
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_order;
  }

  @Override
  public void initView(View rootView) {
    segmentTabLayout.setTabData(tabTitles);
    segmentTabLayout.setOnTabSelectListener(this);
    // Selecting the stored position again brings back the last chosen tab when the view is
    // rebuilt.
    onTabSelect(currentPosition);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // The bound fields are set only here, after super.onCreateView returns.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  // Called when a tab is selected: shows the fragment of that tab
  @Override
  public void onTabSelect(int position) {
    currentPosition = position;
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction trans = fragmentManager.beginTransaction();
    // After a restart the manager already holds the children made before: they are taken up again.
    for (Fragment child : fragmentManager.getFragments()) {
      if (child instanceof ReceiveOrderFragment) receiveFragment = (ReceiveOrderFragment) child;
      if (child instanceof ReleaseOrderFragment) releaseFragment = (ReleaseOrderFragment) child;
    }

    switch (position) {
      case 0:
        // The fragment goes to trans.add only when it is first created. Later selections reuse the
        // kept instance.
        if (receiveFragment == null) {
          receiveFragment = ReceiveOrderFragment.newInstance();
          trans.add(R.id.tb, receiveFragment);
        }
        // hideFragments runs on every existing child, including the chosen one, before trans.show is
        // applied to it.
        hideFragments(trans);
        trans.show(receiveFragment);
        break;

      case 1:
        if (releaseFragment == null) {
          releaseFragment = ReleaseOrderFragment.newInstance();
          trans.add(R.id.tb, releaseFragment);
        }

        hideFragments(trans);
        trans.show(releaseFragment);
        break;
    }
    trans.commit();
  }

  // Nothing to do here
  @Override
  public void onTabReselect(int position) {

  }

  public final void hideFragments(FragmentTransaction trans) {
    if (receiveFragment != null) {
      trans.hide(receiveFragment);
    }

    if (releaseFragment != null) {
      trans.hide(releaseFragment);
    }
  }

  /**
   * Does nothing when the current tab's fragment has not been created yet.
   */
  public void refreshCurrentFragment() {
    switch (currentPosition) {
      case 0:
        if (receiveFragment != null) {
          receiveFragment.refreshCurrentFragment();
        }
        break;

      case 1:
        if (releaseFragment != null) {
          releaseFragment.refreshCurrentFragment();
        }
        break;
    }
  }
}
