/*
 * Hosts the four main tabs and keeps a bottom tab bar and a swipeable pager in step with each
 * other. onCreate builds the fragment list and the tab entries in the same order as titles and the
 * icon arrays, so index i means the same tab everywhere. Between onCreate and onDestroy the
 * activity listens on the default EventBus. Depending on the event code it closes itself, asks for
 * location permission, or refreshes the order and personal tabs. A timeout intent resets to the
 * first tab and opens the signed-out screen, and Back must be pressed twice within two seconds to
 * leave.
 */
package com.jalnera.paidan.main;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import com.flyco.tablayout.CommonTabLayout;
import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.TabEntity;
import com.jalnera.paidan.home.HomeFragment;
import com.jalnera.paidan.login.UnLoginActivity;
import com.jalnera.paidan.message.MessageFragment;
import com.jalnera.paidan.order.OrderFragment;
import com.jalnera.paidan.personal.PersonalFragment;
import com.tencent.bugly.beta.Beta;

import app.event.MessageEvent;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.commonTabLayout)
    public CommonTabLayout commonTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;


    public HomeFragment homeFragment;
    public OrderFragment orderFragment;
    public MessageFragment messageFragment;
    public PersonalFragment personalFragment;
    /**
     * Time of the last Back press that only showed the toast. It starts at 0, so the first press
     * never exits.
     */
    public long lastBackPressTime;
    /**
     * Pages in tab order. The adapter takes its size and items from this list.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels. Their count drives the tab entry loop, so they must line up with both icon
     * arrays and the fragment list.
     */
    public String[] titles = {"首页", "订单", "消息", "我的"};

    public int[] unselectedIcons = {R.drawable.ic_home_un, R.drawable.ic_order_un, R.drawable.ic_message_un, R.drawable.ic_personal_un};
    public int[] selectedIcons = {R.drawable.ic_home, R.drawable.ic_order, R.drawable.ic_message, R.drawable.ic_personal};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent whose flag equals timeout does anything, and TextUtils.equals copes with
        // a missing flag. The pager and the tab bar both move to the first tab before the
        // signed-out screen opens on top.
        if (intent != null) {

            String flag = intent.getStringExtra("flag");
            if (TextUtils.equals("timeout", flag)) {
                commonTabLayout.setCurrentTab(0);
                viewPager.setCurrentItem(0);
                Intent loginIntent = new Intent(this, UnLoginActivity.class);
                startActivity(loginIntent);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();

        // Paired with the unregister in onDestroy. While the activity exists, onEvent receives
        // MessageEvent posts on the main thread.
        EventBus.getDefault().register(this);
        // New instances are made first and then replaced by any restored instance found below, so
        // the list ends up with one fragment for each tab type.
        homeFragment = HomeFragment.newInstance();
        orderFragment = OrderFragment.newInstance();
        messageFragment = MessageFragment.newInstance();
        personalFragment = PersonalFragment.newInstance();
        // After a restart the pager shows the tabs that the manager restored: these are the ones used.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
            if (fragment instanceof OrderFragment) orderFragment = (OrderFragment) fragment;
            if (fragment instanceof MessageFragment) messageFragment = (MessageFragment) fragment;
            if (fragment instanceof PersonalFragment) personalFragment = (PersonalFragment) fragment;
        }
        fragments.add(homeFragment);
        fragments.add(orderFragment);
        fragments.add(messageFragment);
        fragments.add(personalFragment);

        // Builds one tab entry per title, pairing it with the selected and unselected icon at the
        // same index.
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], selectedIcons[i], unselectedIcons[i]));
        }

        initTabs();
        // Asks Bugly's Beta module for an upgrade check, once per creation of this activity.
        Beta.checkUpgrade(false, false);
    }

    public final void initTabs() {

        commonTabLayout.setTabData(tabEntities);
        // Tab clicks move the pager, and the page listener below moves the tab bar back. Whichever
        // control the user touches, the other follows.
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Keeps the bottom tabs in sync with the swiped page
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter serves pages from the fragments list, so initTabs must run after onCreate
        // has filled that list.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

        // 1002 finishes the activity. 1001 asks for location and refreshes both the personal and
        // order tabs. 100101 refreshes only the orders, and 100102 only the personal tab. Null
        // checks guard the fragment fields, and any other code is ignored.
        switch (event.getCode()) {
            case 1002:
                finish();
                break;
            case 1001:
                requestLocationPermission();
                if (personalFragment != null) {
                    personalFragment.reloadUserAndAccount();
                }
                if (orderFragment != null) {
                    orderFragment.refreshCurrentFragment();
                }
                break;
            case 100101:
                if (orderFragment != null) {
                    orderFragment.refreshCurrentFragment();
                }
                break;
            case 100102:
                if (personalFragment != null) {
                    personalFragment.reloadUserAndAccount();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Override
    public void onBackPressed() {
        // Example: after a toast-only press at t=10000 ms, a press before t=12000 exits. A press
        // at 12500 shows the toast again and becomes the new reference time.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            ToastUtils.show(this,"再点击一次返回退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * Pager adapter over the activity's fragments list and titles array. As an inner class, it
     * reads both from the enclosing activity, so its page count is the list size.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    public void requestLocationPermission() {
        // Requests coarse location, with request code 1, only when it is not already granted.
        // Otherwise no request is made.
        int hasLocationPermission = ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);
        }
    }
}
