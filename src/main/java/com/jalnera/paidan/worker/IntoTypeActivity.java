/*
 * Shows business types fetched from the server in a three-column grid, lets the user pick one, and
 * returns it to the calling activity. The caller can pass an id under selectId. When the list
 * arrives, any matching item is marked selected and recorded in selectedInfo before the adapter
 * receives the data. Taps keep a single item selected, and the confirm button returns a result
 * only once selectedInfo is set.
 */
package com.jalnera.paidan.worker;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.IntoTypeAdapter;
import app.http.DialogJsonCallback;
import app.util.HttpHelper;
import com.gyf.immersionbar.ImmersionBar;
import app.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.IntoTypeInfo;
import com.jalnera.paidan.bean.ResultInfo;

import java.util.List;

public class IntoTypeActivity extends AppCompatActivity {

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
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public IntoTypeAdapter adapter;
    /**
     * Defaults to 0 when the caller passes no selectId, so an item whose id is 0 would then be
     * preselected.
     */
    public int selectedId;
    public IntoTypeInfo selectedInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_into_type);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("入驻类目");

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        // Starts with no data; the request below supplies it through setNewData, so there is
        // nothing to tap until the list arrives.
        adapter = new IntoTypeAdapter(R.layout.item_into_type, null);
        adapter.openLoadAnimation();
        // Inside the lambda, adapter is the listener's parameter, which shadows the field. Every
        // flag is cleared before the tapped one is set, and notifyDataSetChanged redraws all cells
        // so the previously selected cell updates too.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //设置选中
            for (IntoTypeInfo intoTypeInfo : (List<IntoTypeInfo>) adapter.getData()) {
                intoTypeInfo.setSelect(false);
            }
            ((IntoTypeInfo) adapter.getData().get(position)).setSelect(true);
            adapter.notifyDataSetChanged();
            // A tap sets selectedInfo; an item preselected through selectId sets it when the list comes.
            selectedInfo = (IntoTypeInfo) adapter.getData().get(position);
        });
        recyclerView.setAdapter(adapter);


        // Read before the request is sent; the callback compares each returned id with this value.
        selectedId = getIntent().getIntExtra("selectId", 0);


        HttpHelper.execute(OkGo.post("http://api.example/businessType/list"), new DialogJsonCallback<ResultInfo<List<IntoTypeInfo>>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<List<IntoTypeInfo>>> response) {
                if (response.body().getSuccess()) {
                    for (IntoTypeInfo bean : response.body().getData()) {
                        // If several returned items share selectedId, all of them are marked but
                        // selectedInfo ends on the last one. With no match, selectedInfo stays
                        // null until a tap.
                        if (bean.getId() == selectedId) {
                            bean.setSelect(true);
                            selectedInfo = bean;
                        }
                    }
                    adapter.setNewData(response.body().getData());
                } else {
                    // On a failure reported by the server, the grid stays empty and the server's
                    // message is shown.
                    ToastUtils.show(IntoTypeActivity.this, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.rl_bar_left, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.btn_confirm:
                if (selectedInfo == null){
                    ToastUtils.show(this, "请选择一个精通业务");
                    return;
                }
                Intent intent = new Intent();
                // The caller receives the chosen item under the key IntoType with RESULT_OK;
                // leaving through rl_bar_left sets no result.
                intent.putExtra("IntoType", selectedInfo);
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }
}
