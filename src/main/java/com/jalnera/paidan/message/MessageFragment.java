/*
 * Builds the message tab: a segmented bar of three titles above a container in which one
 * MessageListFragment per category is shown at a time. initView fills the bar and selects the
 * first tab. Then, if notifications are off for the app, it offers to open the system settings.
 * Each tab selection runs onTabSelect, which first takes back list fragments the child manager
 * already holds, creates the chosen one the first time, and hides all but the chosen one in a
 * single transaction. The three category fields are shared by onTabSelect and hideFragments.
 */
package com.jalnera.paidan.message;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.flyco.tablayout.SegmentTabLayout;
import com.jalnera.paidan.R;

/**
 * Hosts three MessageListFragment tabs inside R.id.tb and receives tab selections through onTabSelect(int).
 */
public class MessageFragment extends BaseFragment implements OnTabSelectListener {

    @BindView(R.id.segmentTabLayout)
    public SegmentTabLayout segmentTabLayout;
    @BindView(R.id.tb)
    public FrameLayout tb;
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

    /**
     * 标题栏的指示器
     */
    public String[] tabTitles = {"系统", "订单", "资金"};

    // 消息分类Fragment
    public MessageListFragment systemFragment;
    /**
     * Each stays null until its tab is first chosen or until onTabSelect finds a matching list
     * among the child fragments.
     */
    public MessageListFragment orderFragment;
    public MessageListFragment fundFragment;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(View view) {
        // 设置标题
        tvBarTitle.setText("消息通知");
        // The left bar button is hidden; no click handler is bound to it in this fragment.
        ivBarLeft.setVisibility(View.GONE);

        // 设置标题栏
        segmentTabLayout.setTabData(tabTitles);
        segmentTabLayout.setOnTabSelectListener(this);
        // Calling onTabSelect(0) directly puts the first list into the container as soon as the
        // view is set up.
        onTabSelect(0);

        // 跳转到通知，提示用户通知权限是否打开
        checkNotificationPermission();
    }

    /**
     * Kept from onCreateView so that onDestroyView can clear the bindings; unbinding a second time
     * would throw.
     */
    public Unbinder unbinder;

    /**
     * 初始化控件
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view that the base class returns.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * 释放内存
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onTabSelect(int position) {
        // Fragment管理者
        FragmentManager fragmentManager = getChildFragmentManager();
        // Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After a restart the manager already holds the lists made before: each is taken up again by its type.
        for (Fragment f : fragmentManager.getFragments()) {
            if (!(f instanceof MessageListFragment)) continue;
            // The type argument set by MessageListFragment.newInstance tells the three lists
            // apart; a list whose type is outside 1 to 3 is left unassigned.
            switch (f.getArguments().getInt("type")) {
                case 1: systemFragment = (MessageListFragment) f; break;
                case 2: orderFragment = (MessageListFragment) f; break;
                case 3: fundFragment = (MessageListFragment) f; break;
            }
        }
        switch (position) {
            case 0:
                // Example: the first choice of the middle tab adds a new list of type 2 to
                // R.id.tb; a later choice of it finds orderFragment set and only shows it.
                if (systemFragment == null) {
                    systemFragment = MessageListFragment.newInstance(1);
                    transaction.add(R.id.tb, systemFragment);
                }
                // hideFragments also hides the fragment just added, but the show that follows in
                // the same transaction is applied after it, so only the chosen list stays visible.
                hideFragments(transaction);
                transaction.show(systemFragment);
                break;
            case 1:
                if (orderFragment == null) {
                    orderFragment = MessageListFragment.newInstance(2);
                    transaction.add(R.id.tb, orderFragment);
                }
                hideFragments(transaction);
                transaction.show(orderFragment);
                break;
            case 2:
                if (fundFragment == null) {
                    fundFragment = MessageListFragment.newInstance(3);
                    transaction.add(R.id.tb, fundFragment);
                }
                hideFragments(transaction);
                transaction.show(fundFragment);
                break;
        }
        // The add, the hides and the show all take effect together through this one commit.
        transaction.commit();
    }

    /**
     * Choosing the tab that is already shown does nothing.
     */
    @Override
    public void onTabReselect(int position) {

    }

    /**
     * 隐藏所有Fragment
     */
    public final void hideFragments(FragmentTransaction transaction) {
        // Fragments not yet created are skipped, so this works before all three tabs have been
        // opened.
        if (systemFragment != null) {
            transaction.hide(systemFragment);
        }
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
        if (fundFragment != null) {
            transaction.hide(fundFragment);
        }
    }

    public final void checkNotificationPermission() {
        // Nothing is shown when notifications are already enabled; otherwise the dialog appears
        // each time initView runs.
        boolean isOpened = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        if (!isOpened) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("为了您的正常体验，建议打开消息通知");
            builder.setPositiveButton("确定", (dialog, which) -> {
                try {
                    String pkg = getActivity().getPackageName();
                    PackageManager pm = getActivity().getPackageManager();
                    ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    // From Android 8.0 the app's notification page is addressed with the package
                    // extra. Versions 5.0 to 7.1 use the app_package and app_uid extras, and older
                    // versions get the action with no extras.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //8.0及以上可以跳转到该应用的“通知”页
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                        intent.putExtra(Notification.EXTRA_CHANNEL_ID, info.uid);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {  //5.0-7.1 可实现
                        intent.putExtra("app_package", pkg);
                        intent.putExtra("app_uid", info.uid);
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 跳转到该应用的“应用详情”页
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
               }
            });
            // A null listener makes the cancel button simply close the dialog.
            builder.setNegativeButton("取消", null);
            AlertDialog permissionDialog = builder.create();
            // Dialog buttons exist only after show(), so the text size is changed afterwards.
            permissionDialog.show();
            // 按钮字体大小修改
            permissionDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
            // 按钮字体大小修改
            permissionDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
        }
    }
}
