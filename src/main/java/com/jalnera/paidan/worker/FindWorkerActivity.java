/*
 * Shows a paged list of workers that can be narrowed by name text, skill tags, business-type tags
 * and a distance radius around the device location. onCreate wires up the list, pull-to-refresh
 * and load-more. It then fetches both tag lists and starts location updates, and the first
 * successful fix triggers the first worker query. The applied filters live in fields (fullName,
 * skillIds, businessTypeIds, distance, location, page) that loadWorkers reads on every post. The
 * confirm, distance and refresh handlers end in reloadFirstPage, while load-more only advances
 * page. Two panels, the tag picker and the distance picker, slide in and out by animating
 * translationY, and opening one closes the other.
 */
package com.jalnera.paidan.worker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import app.adapter.WorkerAdapter;
import app.http.DialogJsonCallback;
import app.location.LocationHelper;
import app.util.ShapeDrawableBuilder;
import app.util.HttpHelper;
import core.helper.app.util.ImageViewUtil;
import app.util.SpUtils;
import app.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.amap.api.location.AMapLocation;
import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.IntoTypeInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.SkillsBean;
import com.jalnera.paidan.bean.UserBean;
import com.jalnera.paidan.bean.WorkerInfo;
import com.jalnera.paidan.personal.details.PersonalActivity;
import com.jalnera.paidan.view.FlowLayout;
import com.google.gson.Gson;
import com.green.hand.mylibrary.CenterEdittext;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 寻找师傅
 */

public class FindWorkerActivity extends AppCompatActivity {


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
    @BindView(R.id.ll_head)
    public LinearLayout llHead;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_choose)
    public LinearLayout llChoose;
    @BindView(R.id.iv_choose)
    public ImageView ivChoose;
    @BindView(R.id.tv_choose)
    public TextView tvChoose;
    @BindView(R.id.ll_conditions)
    public LinearLayout llConditions;
    @BindView(R.id.iv_conditions)
    public ImageView ivConditions;
    @BindView(R.id.tv_conditions)
    public TextView tvConditions;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Guard flag: 0 until the first successful location fix, then 1, so only that first fix
     * reloads the list and later fixes just update location.
     */
    public int locationLoaded;
    /**
     * Radius sent as the distance parameter; null for the unlimited option, "10000" for the 10 km
     * option and "100000" for the 100 km option.
     */
    public String distance;

    /**
     * 1-based page number sent to the server; page 1 replaces the adapter data and any higher page
     * appends to it.
     */
    public int page = 1;
    public WorkerAdapter adapter;

    @BindView(R.id.flow_skills)
    public FlowLayout flowSkills;
    @BindView(R.id.tv_reset)
    public TextView tvReset;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.popupWindow_body)
    public LinearLayout popupWindowBody;
    @BindView(R.id.view_click)
    public View viewClick;
    @BindView(R.id.popupWindow)
    public RelativeLayout popupWindow;


    /**
     * Tag models for the skill picker; each bean's select flag is the picker state, toggled in
     * place by the tag views and read on confirm.
     */
    public List<SkillsBean> skills = new ArrayList<>();
    /**
     * Applied filters, captured from the picker only on confirm. The two id lists stay null until
     * the first confirm, so Gson sends the JSON text null for them.
     */
    public String fullName;
    public List<Integer> skillIds;
    public List<Integer> businessTypeIds;

    @BindView(R.id.etSearch)
    public CenterEdittext etSearch;

    @BindView(R.id.flow_business)
    public FlowLayout flowBusiness;
    public List<IntoTypeInfo> businessTypes = new ArrayList<>();
    /**
     * Last known location; starts from the launching intent's extra and is replaced by each
     * successful fix, with 0.0 coordinates sent while it is null.
     */
    public AMapLocation location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_worker);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();

        // Lets a location passed by the caller be used before this screen's own fix arrives.
        location = getIntent().getParcelableExtra("aMapLocation");


        tvBarTitle.setText("寻找师傅");
        findViewById(R.id.layout_title).setBackgroundColor(Color.parseColor("#FAE64F"));

        ShapeDrawableBuilder resetBackground = new ShapeDrawableBuilder();
        resetBackground.setRectangle();
        resetBackground.setStroke(1, "#FFA713");
        resetBackground.setCornerRadius(5);
        resetBackground.setSolidColor("#ffffff");
        tvReset.setBackground(resetBackground.build());
        ShapeDrawableBuilder confirmBackground = new ShapeDrawableBuilder();
        confirmBackground.setRectangle();
        confirmBackground.setCornerRadius(5);
        confirmBackground.setSolidColor("#EA3935");
        tvConfirm.setBackground(confirmBackground.build());

        ShapeDrawableBuilder searchBackground = new ShapeDrawableBuilder();
        searchBackground.setCornerRadius(5);
        searchBackground.setSolidColor("#ffffff");
        etSearch.setBackground(searchBackground.build());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // The adapter starts with no data; the first loadWorkers response fills it.
        adapter = new WorkerAdapter(R.layout.item_worker_list,null);
        adapter.openLoadAnimation();
        // Load-more advances to the next page and appends; the success handler later calls
        // loadMoreEnd or loadMoreComplete to stop or rearm it.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadWorkers();
        },recyclerView);
        adapter.setOnItemClickListener((listAdapter, view, position) -> {
            // Compares the signed-in user's stored id with the tapped worker. The user's own entry
            // opens the personal page, and any other opens the details screen with the worker id
            // as the "id" extra.
            UserBean userInfo = SpUtils.getInstance().get("user_info", UserBean.class);
            if(userInfo.getId() == adapter.getItem(position).getId())  {
                startActivity(new Intent(FindWorkerActivity.this, PersonalActivity.class));
            }else {
                Intent intent = new Intent(FindWorkerActivity.this, WorkerDetailsActivity.class);
                intent.putExtra("id", adapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);



        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // The header is dismissed after a fixed 1000 ms delay, independent of when the request
        // finishes, and the list restarts at page 1.
        refreshLayout.setOnRefreshListener(layout -> {
            layout.finishRefresh(1000);
            reloadFirstPage();
        });

        // Both tag lists load in parallel with location; their tags appear in the picker when each
        // response arrives.
        loadSkills();
        loadBusinessTypes();

        // Each successful fix refreshes location, but only the first one starts a query, as set by
        // the locationLoaded check. On failure a toast is shown and coarse location permission is
        // requested with request code 1 if it is not yet granted.
        LocationHelper.getInstance().start(this,((cityName, aMapLocation, success) -> {
            if (success) {
                location = aMapLocation;
                if (locationLoaded == 0) {
                    locationLoaded = 1;
                    reloadFirstPage();
                }
            } else {
                ToastUtils.show(FindWorkerActivity.this, "定位失败");
                if (ContextCompat.checkSelfPermission(FindWorkerActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(FindWorkerActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                }
            }
        }));
    }

    /**
     * Entry point for any filter change: resets paging so the response replaces the list instead
     * of appending.
     */
    public final void reloadFirstPage() {
        page = 1;
        loadWorkers();
    }

    /**
     * One handler for both panels, their backdrops, the back button and the three distance
     * options; the switch dispatches on the clicked view id.
     */
    @OnClick({R.id.ll_choose,R.id.ll_conditions, R.id.tv_reset, R.id.tv_confirm, R.id.view_bg, R.id.view_click,R.id.rl_bar_left,R.id.tvDis0,R.id.tvDis10,R.id.tvDis100, R.id.view_click2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_click://隐藏选择弹窗
                hideChoosePopup();
                break;
            // Toggles the tag panel and closes the distance panel if it is open. A panel only
            // becomes GONE when its hide animation ends, so during the 300 ms slide-out it still
            // counts as visible here.
            case R.id.ll_choose:
                //选择弹窗
                if(popupWindow.getVisibility() == View.VISIBLE) {
                    hideChoosePopup();
                }else{
                    showChoosePopup();
                }
                //隐藏条件弹窗
                if(popupWindow2.getVisibility() == View.VISIBLE) {
                    hideConditionsPopup();
                }
                break;
            // Mirror of the case above: toggles the distance panel and closes the tag panel.
            case R.id.ll_conditions:
                //条件弹窗
                if(popupWindow2.getVisibility() == View.VISIBLE) {
                    hideConditionsPopup();
                }else{
                    showConditionsPopup();
                }
                //隐藏选择弹窗
                if(popupWindow.getVisibility() == View.VISIBLE) {
                    hideChoosePopup();
                }
                break;
            case R.id.rl_bar_left:
                finish();
                break;
            // Each distance option highlights itself, clears the other two, sets distance, closes
            // the panel and reloads from page 1, so a distance pick applies at once without
            // confirm.
            case R.id.tvDis0:
                //不限距离
                tvDis0.setBackgroundColor(Color.parseColor("#a0ffa012"));
                tvDis10.setBackgroundColor(Color.parseColor("#00000000"));
                tvDis100.setBackgroundColor(Color.parseColor("#00000000"));
                distance=null;
                hideConditionsPopup();
                reloadFirstPage();
                break;
            case R.id.tvDis10:
                //10公里内
                tvDis0.setBackgroundColor(Color.parseColor("#00000000"));
                tvDis10.setBackgroundColor(Color.parseColor("#a0ffa012"));
                tvDis100.setBackgroundColor(Color.parseColor("#00000000"));
                distance="10000";
                hideConditionsPopup();
                reloadFirstPage();
                break;
            case R.id.tvDis100:
                //100公里内
                tvDis0.setBackgroundColor(Color.parseColor("#00000000"));
                tvDis10.setBackgroundColor(Color.parseColor("#00000000"));
                tvDis100.setBackgroundColor(Color.parseColor("#a0ffa012"));
                distance="100000";
                hideConditionsPopup();
                reloadFirstPage();
                break;
            case R.id.view_click2:
                hideConditionsPopup();
                break;
            // Reset only clears the search box and the tag selection flags and redraws the tags.
            // The applied filters and the list are unchanged until confirm is pressed.
            case R.id.tv_reset:
                etSearch.setText("");
                for (SkillsBean skill : skills) {
                    skill.setSelect(false);
                }
                renderSkillTags();

                for (IntoTypeInfo businessType : businessTypes) {
                    businessType.setSelect(false);
                }
                renderBusinessTags();

                break;
            // Confirm copies the picker state into the applied filter fields. Fresh id lists are
            // built from the beans whose select flag is set, then the list reloads from page 1.
            // For example, selecting skills 3 and 7 sends skillIdListJson as [3,7].
            case R.id.tv_confirm:
                fullName = etSearch.getText().toString();
                skillIds = new ArrayList<>();
                for (SkillsBean skill : skills) {
                    if (skill.isSelect()) skillIds.add(skill.getId());
                }

                businessTypeIds = new ArrayList<>();
                for (IntoTypeInfo businessType : businessTypes) {
                    if (businessType.isSelect()) businessTypeIds.add(businessType.getId());
                }
                hideChoosePopup();
                reloadFirstPage();
                break;
        }
    }

    /**
     * Highlights the tab in white, makes the panel visible and slides its body down from one
     * body-height above its resting place to 0 over 300 ms.
     */
    public final void showChoosePopup() {

        tvChoose.setTextColor(Color.parseColor("#ffffff"));
        ImageViewUtil.setImageTint(ivChoose, Color.parseColor("#ffffff"));

        popupWindow.setVisibility(View.VISIBLE);

        // The slide distance is the body's laid-out height at the moment of the call.
        int height = popupWindowBody.getHeight();
        ObjectAnimator ani = ObjectAnimator.ofFloat(popupWindowBody, "translationY", -height, 0);
        ani.setDuration(300);
        ani.start();

    }

    /**
     * Restores the grey tab colour and slides the body up by its height. The panel is set to GONE
     * only in onAnimationEnd, so it stays on screen until the slide finishes.
     */
    public final void hideChoosePopup() {

        tvChoose.setTextColor(Color.parseColor("#666666"));
        ImageViewUtil.setImageTint(ivChoose, Color.parseColor("#666666"));

        int height = popupWindowBody.getHeight();
        ObjectAnimator ani = ObjectAnimator.ofFloat(popupWindowBody, "translationY", 0, -height);
        ani.setDuration(300);
        ani.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                popupWindow.setVisibility(View.GONE);
            }
        });
        ani.start();
    }

    @BindView(R.id.tvDis0)
    public TextView tvDis0;
    @BindView(R.id.tvDis10)
    public TextView tvDis10;
    @BindView(R.id.tvDis100)
    public TextView tvDis100;
    @BindView(R.id.popupWindow_body2)
    public LinearLayout popupWindowBody2;
    @BindView(R.id.popupWindow2)
    public RelativeLayout popupWindow2;
    /**
     * Same slide-in as showChoosePopup, applied to the distance panel and its tab.
     */
    public final void showConditionsPopup() {
        tvConditions.setTextColor(Color.parseColor("#ffffff"));
        ImageViewUtil.setImageTint(ivConditions, Color.parseColor("#ffffff"));

        popupWindow2.setVisibility(View.VISIBLE);

        int height = popupWindowBody2.getHeight();
        ObjectAnimator ani = ObjectAnimator.ofFloat(popupWindowBody2, "translationY", -height, 0);
        ani.setDuration(300);
        ani.start();
    }

    /**
     * Same slide-out as hideChoosePopup, applied to the distance panel; popupWindow2 becomes GONE
     * when the animation ends.
     */
    public final void hideConditionsPopup() {
        tvConditions.setTextColor(Color.parseColor("#666666"));
        ImageViewUtil.setImageTint(ivConditions, Color.parseColor("#666666"));

        int height = popupWindowBody2.getHeight();
        ObjectAnimator ani = ObjectAnimator.ofFloat(popupWindowBody2, "translationY", 0, -height);
        ani.setDuration(300);
        ani.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                popupWindow2.setVisibility(View.GONE);
            }
        });
        ani.start();
    }

    /**
     * Posts the current filter fields and page. districtId is always sent empty, and the id lists
     * are sent as JSON arrays.
     */
    public final void loadWorkers() {
        HttpHelper.execute(OkGo.post("http://server.example/member/listByIfArtisan")
                .params("fullName", fullName)
                .params("districtId", "")
                .params("skillIdListJson", new Gson().toJson(skillIds))
                .params("businessTypeIdListJson", new Gson().toJson(businessTypeIds))
                .params("page", page)
                .params("longitude",location!=null?location.getLongitude():0.0)
                .params("latitude",location!=null?location.getLatitude():0.0)
                .params("distance",distance), new DialogJsonCallback<ResultInfo<List<WorkerInfo>>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<List<WorkerInfo>>> response) {
                // Only a successful body with non-null data touches the adapter. A failure shows
                // the server message, and success with null data leaves the list and load-more
                // state untouched.
                if (response.body().getSuccess()) {
                    if (response.body().getData() != null) {
                        // Page 1 replaces the list, so a filter change or refresh drops earlier
                        // results; later pages append.
                        if (page == 1) {
                            adapter.setNewData(response.body().getData());
                        } else {
                            adapter.addData(response.body().getData());
                        }
                        // When adapter.getItemCount() returns 0 after the update, the view_nodata
                        // layout is passed to adapter.setEmptyView.
                        if(adapter.getItemCount() == 0) {
                            adapter.setEmptyView(LayoutInflater.from(FindWorkerActivity.this).inflate(R.layout.view_nodata,null));
                        }
                        // The loaded item count is compared with the server's total count. That
                        // decides between adapter.loadMoreEnd() and adapter.loadMoreComplete().
                        if (adapter.getData().size() >= response.body().getCount()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                } else {
                    ToastUtils.show(FindWorkerActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Fetches the skill tags once at startup; a successful response replaces skills wholesale and
     * redraws the tag row.
     */
    public final void loadSkills() {
        HttpHelper.execute(OkGo.post("http://server.example/skill/list"), new DialogJsonCallback<ResultInfo<List<SkillsBean>>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<List<SkillsBean>>> response) {
                if (response.body().getSuccess()) {
                    // The new beans start with whatever select flags the server data carries.
                    skills = response.body().getData();
                    renderSkillTags();
                }
            }
        });
    }


    /**
     * Rebuilds the skill tag row from scratch, one TextView per bean, so it always reflects the
     * current select flags; reset depends on this.
     */
    public final void renderSkillTags() {

        flowSkills.removeAllViews();

        for (SkillsBean skill : skills) {
            // Each tag is coloured from its bean's flag: orange text with orange stroke and pale
            // fill when selected, grey text on white otherwise.
            TextView textView = new TextView(this, null);
            textView.setText(skill.getSkillName());
            textView.setTextSize(20);
            textView.setPadding(30, 15, 30, 15);
            textView.setTextColor(Color.parseColor(skill.isSelect() ? "#FFA31F" : "#666666"));
            ShapeDrawableBuilder tagBackground = new ShapeDrawableBuilder();
            tagBackground.setCornerRadius(5);
            tagBackground.setRectangle();
            tagBackground.setStrokeColor(skill.isSelect() ? "#FFA713" : "#ffffff");
            tagBackground.setSolidColor(skill.isSelect() ? "#FFFAD5" : "#ffffff");
            textView.setBackground(tagBackground.build());
            // The click flips the bean's flag and restyles only this view with a new drawable. No
            // redraw is needed, and confirm later reads the flag from the bean.
            textView.setOnClickListener(v -> {

                skill.setSelect(!skill.isSelect());
                textView.setTextColor(Color.parseColor(skill.isSelect() ? "#FFA31F" : "#666666"));
                ShapeDrawableBuilder toggledBackground = new ShapeDrawableBuilder();
                toggledBackground.setCornerRadius(5);
                toggledBackground.setRectangle();
                toggledBackground.setStrokeColor(skill.isSelect() ? "#FFA713" : "#ffffff");
                toggledBackground.setSolidColor(skill.isSelect() ? "#FFFAD5" : "#ffffff");
                textView.setBackground(toggledBackground.build());

            });
            // Margins are set as MarginLayoutParams so the flow container can space the tags 20 px
            // apart horizontally and 15 px vertically.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(20, 15, 20, 15);
            textView.setLayoutParams(lp);
            flowSkills.addView(textView);
            // Layout is requested after each added tag so the flow container re-measures as the
            // row grows.
            flowSkills.requestLayout();
        }

    }


    /**
     * Fetches business types once at startup; a successful response replaces businessTypes and
     * redraws its tag row.
     */
    public final void loadBusinessTypes() {
        HttpHelper.execute(OkGo.post("http://server.example/businessType/list"), new DialogJsonCallback<ResultInfo<List<IntoTypeInfo>>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<List<IntoTypeInfo>>> response) {
                if (response.body().getSuccess()) {
                    businessTypes = response.body().getData();
                    renderBusinessTags();
                }
            }
        });
    }


    /**
     * Rebuilds the business tag row from scratch with the same styling and toggle behaviour as
     * renderSkillTags, using each type's name and select flag.
     */
    public final void renderBusinessTags() {
        flowBusiness.removeAllViews();

        for (IntoTypeInfo businessType : businessTypes) {
            TextView textView = new TextView(this, null);
            textView.setText(businessType.getBusinessName());
            textView.setTextSize(20);
            textView.setPadding(30, 15, 30, 15);
            textView.setTextColor(Color.parseColor(businessType.isSelect() ? "#FFA31F" : "#666666"));
            ShapeDrawableBuilder tagBackground = new ShapeDrawableBuilder();
            tagBackground.setCornerRadius(5);
            tagBackground.setRectangle();
            tagBackground.setStrokeColor(businessType.isSelect() ? "#FFA713" : "#ffffff");
            tagBackground.setSolidColor(businessType.isSelect() ? "#FFFAD5" : "#ffffff");
            textView.setBackground(tagBackground.build());
            // Flips the type's select flag and restyles just this tag; the flag is read again on
            // confirm and cleared on reset.
            textView.setOnClickListener(v -> {

                businessType.setSelect(!businessType.isSelect());
                textView.setTextColor(Color.parseColor(businessType.isSelect() ? "#FFA31F" : "#666666"));
                ShapeDrawableBuilder toggledBackground = new ShapeDrawableBuilder();
                toggledBackground.setCornerRadius(5);
                toggledBackground.setRectangle();
                toggledBackground.setStrokeColor(businessType.isSelect() ? "#FFA713" : "#ffffff");
                toggledBackground.setSolidColor(businessType.isSelect() ? "#FFFAD5" : "#ffffff");
                textView.setBackground(toggledBackground.build());

            });
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(20, 15, 20, 15);
            textView.setLayoutParams(lp);
            flowBusiness.addView(textView);
            flowBusiness.requestLayout();
        }
    }

}
