/*
 * Shows orders as five status tabs. A NavigationSubTitle strip picks the tab, and onItemSelected
 * lazily creates, hides and shows one child OrderListFragment per status inside the tb container.
 * Tab positions 0 to 4 map to statuses 1 to 5. Each child gets this fragment as its callback, and
 * a reported change reloads the per-status counts shown on the strip. Views are bound in
 * onCreateView and released in onDestroyView, and the count callback checks for that.
 */
package com.jalnera.paidan.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;

import com.jalnera.paidan.R;
import app.base.BaseFragment;
import com.jalnera.paidan.bean.OrderNumInfo;
import com.jalnera.paidan.bean.ResultInfo;
import app.http.JsonCallback;
import app.util.HttpHelper;
import com.jalnera.paidan.view.NavigationSubTitle;

public class ReleaseOrderFragment extends BaseFragment implements NavigationSubTitle.OnItemSelectedListener, OrderListFragment.RefreshCallback {

    @BindView(R.id.navigationSubTitle)
    public NavigationSubTitle navigationSubTitle;
    @BindView(R.id.tb)
    public FrameLayout tb;

    public Unbinder unbinder;
    /**
     * Tab index 0 to 4 last passed to onItemSelected; refreshCurrentFragment picks its child by
     * it.
     */
    public int currentPosition = 0;

    /**
     * Child lists for statuses 1 to 5, each null until its tab is first selected or until
     * onItemSelected finds it again among the child fragments.
     */
    public OrderListFragment receiveFragment;
    public OrderListFragment constructionNotStartedFragment;
    public OrderListFragment constructionStartedFragment;
    public OrderListFragment acceptanceFragment;
    public OrderListFragment finishFragment;

    @Override
    public int getLayoutId() {
        // The layout must contain the navigationSubTitle and tb ids, or binding throws.
        return R.layout.fragment_release_order;
    }

    @Override
    public void initView(View parentView) {
        // Title order matches positions 0 to 4 in onItemSelected, and so statuses 1 to 5.
        String[] titles = {"待接单", "待施工", "施工中", "待验收", "已完工"};
        navigationSubTitle.setTitles(titles);
        navigationSubTitle.setListener(this);
        navigationSubTitle.setCurrentItem(0);
    }

    /**
     * Queues a hide for every child created so far into the caller's transaction; the caller then
     * shows one child in the same transaction, so that child is the visible one after commit.
     */
    public final void hideAllFragments(FragmentTransaction ft) {
        if (receiveFragment != null) ft.hide(receiveFragment);
        if (constructionNotStartedFragment != null) ft.hide(constructionNotStartedFragment);
        if (constructionStartedFragment != null) ft.hide(constructionStartedFragment);
        if (acceptanceFragment != null) ft.hide(acceptanceFragment);
        if (finishFragment != null) ft.hide(finishFragment);
    }

    /**
     * Takes no arguments and puts nothing in a Bundle.
     */
    public static ReleaseOrderFragment newInstance() {
        ReleaseOrderFragment fragment = new ReleaseOrderFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by super.onCreateView and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls navigationSubTitle and tb, which the count callback tests before it
        // touches the strip.
        unbinder.unbind();
    }

    @Override
    public void onItemSelected(int position) {
        // Stored first so refreshCurrentFragment targets this tab.
        currentPosition = position;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // After a restart the manager already holds the lists made before: each is taken up again by its status.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            // getArguments is read without a null check, so every OrderListFragment here must
            // carry an orderStatus argument.
            if (!(child instanceof OrderListFragment)) continue;
            ((OrderListFragment) child).setCallBack(this);
            // Status 1 to 5 picks the field; any other value leaves all five fields as they are.
            switch (child.getArguments().getInt("orderStatus")) {
                case 1: receiveFragment = (OrderListFragment) child; break;
                case 2: constructionNotStartedFragment = (OrderListFragment) child; break;
                case 3: constructionStartedFragment = (OrderListFragment) child; break;
                case 4: acceptanceFragment = (OrderListFragment) child; break;
                case 5: finishFragment = (OrderListFragment) child; break;
            }
        }
        // Example: position 2 with no list yet creates OrderListFragment.newInstance(1002, 3),
        // sets this fragment as its callback and adds it to tb, then hides all children, the new
        // one included, and shows it. A later selection of 2 skips the add.
        switch (position) {
            case 0://待接单
                if (receiveFragment == null) {
                    receiveFragment = OrderListFragment.newInstance(1002, 1);
                    receiveFragment.setCallBack(this);
                    ft.add(R.id.tb, receiveFragment);
                }
                // The hide runs after the add and before the show, so the show wins within the
                // transaction and the new child ends up visible.
                hideAllFragments(ft);
                ft.show(receiveFragment);
                break;
            case 1://"待施工"
                if (constructionNotStartedFragment == null) {
                    constructionNotStartedFragment = OrderListFragment.newInstance(1002, 2);
                    constructionNotStartedFragment.setCallBack(this);
                    ft.add(R.id.tb, constructionNotStartedFragment);
                }
                hideAllFragments(ft);
                ft.show(constructionNotStartedFragment);
                break;
            case 2://"施工中"
                if (constructionStartedFragment == null) {
                    constructionStartedFragment = OrderListFragment.newInstance(1002, 3);
                    constructionStartedFragment.setCallBack(this);
                    ft.add(R.id.tb, constructionStartedFragment);
                }
                hideAllFragments(ft);
                ft.show(constructionStartedFragment);
                break;
            case 3://"待验收"
                if (acceptanceFragment == null) {
                    acceptanceFragment = OrderListFragment.newInstance(1002, 4);
                    acceptanceFragment.setCallBack(this);
                    ft.add(R.id.tb, acceptanceFragment);
                }
                hideAllFragments(ft);
                ft.show(acceptanceFragment);
                break;
            case 4://"已完工"
                if (finishFragment == null) {
                    finishFragment = OrderListFragment.newInstance(1002, 5);
                    finishFragment.setCallBack(this);
                    ft.add(R.id.tb, finishFragment);
                }
                hideAllFragments(ft);
                ft.show(finishFragment);
                break;
        }
        // One commit applies the add, the hides and the show together; a position outside 0 to 4
        // commits an empty transaction.
        ft.commit();
    }

    /**
     * Posts for the order counts per status and writes the five counts to the strip in tab order:
     * wait, not started, started, acceptance, finish.
     */
    public void loadOrderCounts() {
        HttpHelper.execute(OkGo.post("http://api.example/orders/countForStatus")
                , new JsonCallback<ResultInfo<OrderNumInfo>>() {
                    @Override
                    public void onSuccess(Response<ResultInfo<OrderNumInfo>> response) {
                        if (navigationSubTitle == null) return; // the view is gone (unbound) by now
                        // A missing body or missing data leaves the counts already shown.
                        if (response.body() != null && response.body().getData() != null) {
                            OrderNumInfo numInfo = response.body().getData();
                            navigationSubTitle.setSubText(numInfo.getWait(), numInfo.getConstructionNotStarted()
                                    , numInfo.getConstructionStarted(), numInfo.getConstructionAcceptance(),
                                    numInfo.getFinish());
                        }
                    }
                });
    }

    /**
     * Calls refresh on the child for currentPosition; that child exists once its tab has been
     * selected.
     */
    public void refreshCurrentFragment() {
        switch (currentPosition) {
            case 0:
                receiveFragment.refresh();
                break;
            case 1:
                constructionNotStartedFragment.refresh();
                break;
            case 2:
                constructionStartedFragment.refresh();
                break;
            case 3:
                acceptanceFragment.refresh();
                break;
            case 4:
                finishFragment.refresh();
                break;
        }
    }


    @Override
    public void onDataChanged(int type, int status, int order, Object obj) {
        // Every change a child reports, whatever its arguments, reloads only the counts; the lists
        // themselves are not refreshed here.
        loadOrderCounts();
    }
}
