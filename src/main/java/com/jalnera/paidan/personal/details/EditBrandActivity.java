/*
 * Edits the member's service brands. The list arrives in the "brand" extra and is shown through
 * MemberBrandAdapter, and a child click in a row deletes that brand on the server. The top-right
 * "添加" opens BrandSelectActivity to pick one more; the picked name returns through
 * onActivityResult, is checked against names already listed, and is saved by saveBrand. The save
 * reply supplies the id that a later delete needs. Each successful delete or save sets RESULT_OK
 * to tell the caller the list changed, and the adapter's data changes only after the server
 * confirms.
 */
package com.jalnera.paidan.personal.details;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.profile.MemberBrandAdapter;
import app.http.DialogJsonCallback;
import app.util.HttpHelper;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.PersonalDetailsInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.release.BrandSelectActivity;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.model.Response;

import java.util.Arrays;
import java.util.List;

public class EditBrandActivity extends AppCompatActivity {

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
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public MemberBrandAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        // Unchecked cast: the starter must put a Serializable list of MemberBrandListBean under
        // "brand".
        List<PersonalDetailsInfo.MemberBrandListBean> brandListBeanList = (List<PersonalDetailsInfo.MemberBrandListBean>) getIntent().getSerializableExtra("brand");
        recyclerView.setLayoutManager(new LinearLayoutManager(EditBrandActivity.this));
        recyclerView.setHasFixedSize(true);
        adapter = new MemberBrandAdapter(R.layout.item_service_scope, brandListBeanList);
        adapter.openLoadAnimation();
        // tapping an item deletes that brand
        adapter.setOnItemChildClickListener((adapter, view, position) -> deleteBrand(position));
        recyclerView.setAdapter(adapter);
        tvBarTitle.setText("服务品牌");
        tvBarRight.setText("添加");
        tvBarRight.setVisibility(View.VISIBLE);
    }

    /**
     * position indexes the adapter at click time and is reused to remove the row once the server
     * agrees. The id goes as a one-element JSON array, so an id of 7 is sent as "[7]".
     */
    public final void deleteBrand(int position) {
        PersonalDetailsInfo.MemberBrandListBean item = adapter.getItem(position);
        PostRequest request = OkGo.post("http://api.example/memberBrand/deleteByIdList")
                .params("idListJson", new Gson().toJson(Arrays.asList(item.getId())));
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<String>>(EditBrandActivity.this) {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    ToastUtils.show(EditBrandActivity.this, response.body().getMessage());
                    // The result carries no data; it only marks that something changed, and later
                    // successes set the same value again.
                    setResult(RESULT_OK);
                    adapter.remove(position);
                } else {
                    ToastUtils.show(EditBrandActivity.this, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Only the name is sent; on success the row is added to the adapter locally rather than
     * reloaded from the server.
     */
    public final void saveBrand(PersonalDetailsInfo.MemberBrandListBean item) {
        PostRequest request = OkGo.post("http://api.example/memberBrand/save")
                .params("brandName", item.getBrandName());
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<Integer>>(EditBrandActivity.this) {
            @Override
            public void onSuccess(Response<ResultInfo<Integer>> response) {
                if (response.body().getSuccess()) {
                    ToastUtils.show(EditBrandActivity.this, response.body().getMessage());
                    setResult(RESULT_OK);
                    // The returned id is stored before the row is added, so deleteBrand can later
                    // send it.
                    item.setId(response.body().getData());
                    adapter.addData(item);
                } else {
                    ToastUtils.show(EditBrandActivity.this, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            // Request code 1 is the one onActivityResult matches.
            case R.id.rl_bar_right:
                intent = new Intent(EditBrandActivity.this, BrandSelectActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored. With RESULT_OK, data is expected to
        // carry "brandName".
        if (resultCode == RESULT_OK && requestCode == 1) {
            String brandName = data.getStringExtra("brandName");
            List<PersonalDetailsInfo.MemberBrandListBean> memberBrandListBeans = adapter.getData();
            // Names are compared with TextUtils.equals, which handles null. With rows "A" and "B",
            // picking "B" shows the toast and sends nothing.
            for (int i = 0; i < memberBrandListBeans.size(); i++) {
                if (TextUtils.equals(memberBrandListBeans.get(i).getBrandName(), brandName)) {
                    ToastUtils.show(EditBrandActivity.this, "请勿重复选择");
                    return;
                }
            }
            // The new bean has only a name until saveBrand fills in the id from the server reply.
            PersonalDetailsInfo.MemberBrandListBean memberBrandListBean = new PersonalDetailsInfo.MemberBrandListBean();
            memberBrandListBean.setBrandName(brandName);
            saveBrand(memberBrandListBean);
        }
    }
}
