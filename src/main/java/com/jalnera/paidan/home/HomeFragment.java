/*
 * Connects the home screen's five entry views to their activities and starts a location lookup as
 * soon as the view is built. The callback stores only successful fixes in location, so a failed
 * lookup keeps the earlier value, or null. onClick reads that field when it opens
 * FindWorkerActivity and attaches it as the "aMapLocation" extra only if a fix has arrived by
 * then.
 */
package com.jalnera.paidan.home;

import android.content.Intent;
import android.view.View;

import app.base.BaseFragment;
import app.location.LocationHelper;

import com.amap.api.location.AMapLocation;
import com.jalnera.paidan.R;
import com.jalnera.paidan.message.ArticleListActivity;
import com.jalnera.paidan.receive.GrabOrderWaitActivity;
import com.jalnera.paidan.release.ReleaseOrderActivity;
import com.jalnera.paidan.worker.FindWorkerActivity;
import com.jalnera.paidan.worker.InviteWorkerActivity;

/**
 * The 首页 tab: entries to release an order, browse open orders, find and invite workers, and read
 * the announcements.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Written by the LocationHelper callback and read in onClick; stays null until the first
     * successful fix.
     */
    public AMapLocation location;

    /**
     * Takes no arguments and puts no Bundle on the fragment.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_release_order).setOnClickListener(this);
        view.findViewById(R.id.tv_grab_order).setOnClickListener(this);
        view.findViewById(R.id.tv_find_worker).setOnClickListener(this);
        view.findViewById(R.id.tv_article).setOnClickListener(this);
        view.findViewById(R.id.tv_invite_worker).setOnClickListener(this);

        // The last known fix goes to FindWorkerActivity, which also locates on its own.
        LocationHelper.getInstance().start(getActivity(), (cityName, aMapLocation, success) -> {
            // Failed results are ignored, so a later failure never replaces an earlier good fix.
            if (success) {
                location = aMapLocation;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Branches on the clicked view's id; each case starts one activity, and an id not
        // registered in initView falls to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_release_order:
                startActivity(new Intent(getActivity(), ReleaseOrderActivity.class));
                break;
            case R.id.tv_grab_order:
                startActivity(new Intent(getActivity(), GrabOrderWaitActivity.class));
                break;
            case R.id.tv_find_worker:
                Intent intent = new Intent(getActivity(), FindWorkerActivity.class);
                // A tap before the first fix opens FindWorkerActivity with no "aMapLocation" extra
                // at all, rather than with a null one.
                if (location != null) {
                    intent.putExtra("aMapLocation", location);
                }
                startActivity(intent);
                break;
            case R.id.tv_article:
                startActivity(new Intent(getActivity(), ArticleListActivity.class));
                break;
            case R.id.tv_invite_worker:
                startActivity(new Intent(getActivity(), InviteWorkerActivity.class));
                break;
            default:
                break;
        }
    }
}
