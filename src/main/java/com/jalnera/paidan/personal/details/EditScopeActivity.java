/*
 * Lets the user view, add and remove the districts that make up a member's service scope. onCreate
 * takes the scope groups passed in the intent extra "scope" and flattens them into one list of
 * district entries, shown in a single-column list. The title bar's right action opens an address
 * picker, and a child click inside any row starts a delete. Adds and deletes go to the server
 * first, and the shared adapter list changes only in the success callback, so the list on screen
 * follows what the server accepted. Each success also sets RESULT_OK so the caller can tell the
 * scope changed, while this screen stays open for more edits.
 */
package com.jalnera.paidan.personal.details;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.http.DialogJsonCallback;
import app.client.core.dialog.AddressPickerDialog;
import app.adapter.profile.MemberScopeAdapter;
import app.util.HttpHelper;
import app.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.PersonalDetailsInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditScopeActivity extends AppCompatActivity {
    @BindView(R.id.iv_bar_left)     public ImageView        ivBarLeft;
    @BindView(R.id.rl_bar_left)     public FrameLayout      rlBarLeft;
    @BindView(R.id.tv_bar_title)    public TextView         tvBarTitle;
    @BindView(R.id.iv_bar_right)    public ImageView        ivBarRight;
    @BindView(R.id.tv_bar_right)    public TextView         tvBarRight;
    @BindView(R.id.rl_bar_right)    public LinearLayout     rlBarRight;
    @BindView(R.id.recyclerView)    public RecyclerView     recyclerView;
    @BindView(R.id.refreshLayout)   public SmartRefreshLayout refreshLayout;

    /**
     * Holds the only local copy of the district entries. deleteScope reads rows from it by
     * position, the duplicate check scans it, and both network callbacks write to it.
     */
    public MemberScopeAdapter adapter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        // The extra may be absent, giving null; the check below then leaves the list empty instead
        // of failing.
        List<PersonalDetailsInfo.MemberScopeListBeanX> scopeList = (List<PersonalDetailsInfo.MemberScopeListBeanX>) getIntent().getSerializableExtra("scope");
        List<PersonalDetailsInfo.MemberScopeListBeanX.MemberScopeListBean> list = new ArrayList<>();
        if (scopeList!=null&&scopeList.size()>0) {
            // Each group's entries are appended in group order, so groups with 2 and 3 districts
            // give one list of 5 rows.
            for (PersonalDetailsInfo.MemberScopeListBeanX scope : scopeList) {
                List<PersonalDetailsInfo.MemberScopeListBeanX.MemberScopeListBean> scopeMemberList = scope.getMemberScopeList();
                list.addAll(scopeMemberList);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new MemberScopeAdapter(R.layout.item_service_scope, list);
        adapter.openLoadAnimation();
        // A click on any child view inside a row deletes that row's district, using the position
        // at the time of the click.
        adapter.setOnItemChildClickListener((parent, view, position) -> deleteScope(position));

        recyclerView.setAdapter(adapter);

        tvBarTitle.setText("服务范围");
        tvBarRight.setText("添加");
        tvBarRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_bar_left,
            R.id.rl_bar_right
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.rl_bar_left:
                finish();
                break;
            //添加
            case R.id.rl_bar_right:
                // A new picker is made on each tap, so the listener below closes over this
                // instance for the dismiss call.
                AddressPickerDialog aDialog = new AddressPickerDialog(this);
                aDialog.setOnSelectListener((province, city, district) -> {
                    // Duplicates are found by district id alone, through TextUtils.equals, which
                    // treats two null ids as equal; names and parent ids are not compared.
                    for (PersonalDetailsInfo.MemberScopeListBeanX.MemberScopeListBean info : adapter.getData()) {
                        if (TextUtils.equals(info.getDistrictId(), district.getI())) {
                            ToastUtils.show(this, "请勿重复添加");
                            // Returning here skips both the save and the dismiss, so the picker
                            // stays open for another choice.
                            return;
                        }
                    }
                    PersonalDetailsInfo.MemberScopeListBeanX.MemberScopeListBean bean = new PersonalDetailsInfo.MemberScopeListBeanX.MemberScopeListBean();
                    bean.setProvinceId(province.getI());
                    bean.setProvinceName(province.getN());
                    bean.setCityId(city.getI());
                    bean.setCityName(city.getN());
                    bean.setDistrictId(district.getI());
                    bean.setDistrictName(district.getN());
                    // The bean is not added to the list yet; saveScope adds it only if the server
                    // reports success.
                    saveScope(bean);
                    aDialog.dismiss();
                });
                aDialog.show();
                break;
        }
    }

    public final void deleteScope(int position) {
        final PersonalDetailsInfo.MemberScopeListBeanX.MemberScopeListBean bean = adapter.getItem(position);
        // The delete endpoint takes a list, so the single id is wrapped: a district id "D" is sent
        // as the JSON text ["D"].
        List<String> idList = Arrays.asList(bean.getDistrictId());
        HttpHelper.execute(OkGo.<ResultInfo<String>>post("http://api.example/memberScope/deleteByDistrictIdList")
                .params("districtIdListJson", new Gson().toJson(idList)), new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    ToastUtils.show(EditScopeActivity.this, response.body().getMessage());
                    // Marks the result as changed for the caller; later successes just set it
                    // again.
                    setResult(Activity.RESULT_OK);
                    // Uses the position captured when the row was clicked to drop that row once
                    // the server confirms the delete.
                    adapter.remove(position);
                } else {
                    ToastUtils.show(EditScopeActivity.this, response.body().getMessage());

                }
            }
        });
    }

    public final void saveScope(PersonalDetailsInfo.MemberScopeListBeanX.MemberScopeListBean bean) {
        // The save endpoint also takes an array, so one object holding the six id and name fields
        // goes into a one-element array, which is sent as a string.
        JsonArray memberScopeListJson = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("provinceId",bean.getProvinceId());
        jsonObject.addProperty("provinceName",bean.getProvinceName());
        jsonObject.addProperty("cityId",bean.getCityId());
        jsonObject.addProperty("cityName",bean.getCityName());
        jsonObject.addProperty("districtId",bean.getDistrictId());
        jsonObject.addProperty("districtName",bean.getDistrictName());
        memberScopeListJson.add(jsonObject);

        HttpHelper.execute(OkGo.<ResultInfo<String>>post("http://api.example/memberScope/save")
                .params("memberScopeListJson", memberScopeListJson.toString()), new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    ToastUtils.show(EditScopeActivity.this, response.body().getMessage());
                    setResult(Activity.RESULT_OK);
                    // The row is appended only here, after success, so a failed save leaves the
                    // list unchanged and only shows the server's message.
                    adapter.addData(bean);
                } else {
                    ToastUtils.show(EditScopeActivity.this, response.body().getMessage());

                }
            }
        });
    }
}
