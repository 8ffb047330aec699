/*
 * Edits a list of logistics entries passed in by the caller. Rows can be removed, and new ones can
 * be picked from a company list fetched from the server when the screen opens. The fetched list
 * waits in expressList until the add button opens a selection dialog over it. Each pick is
 * appended to expressInfos, which the back button returns as the result.
 */
package com.jalnera.paidan.release;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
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

import app.client.core.dialog.ExpressSelectDialog;
import app.adapter.common.ExpressAdapter;
import app.http.DialogJsonCallback;
import app.util.HttpHelper;
import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ExpressInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SelectExpressActivity extends AppCompatActivity {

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

    public ExpressAdapter expressAdapter;
    /**
     * The caller's list read from the intent. The add dialog changes it in place, and it is sent
     * back as the result.
     */
    public ArrayList<ExpressInfo> expressInfos;
    /**
     * Starts empty so the add dialog has a list to show even before the request completes.
     */
    public List<ExpressInfo> expressList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_info);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("物流信息");
        tvBarRight.setText("增加");
        tvBarRight.setVisibility(View.VISIBLE);

        expressInfos = (ArrayList<ExpressInfo>) getIntent().getSerializableExtra("ExpressInfo");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        expressAdapter = new ExpressAdapter(R.layout.item_express_number, expressInfos);
        expressAdapter.openLoadAnimation();
        // tapping an item's delete icon removes it from the list
        expressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            expressAdapter.remove(position);
        });
        recyclerView.setAdapter(expressAdapter);
        // load the express companies offered in the add dialog
        HttpHelper.execute(OkGo.post("http://api.example/sysDictData/listForExpressCompany"), new DialogJsonCallback<ResultInfo<List<ExpressInfo>>>(this) {

            // Runs on a successful HTTP response. When the body reports failure, expressList keeps
            // its previous value.
            @Override
            public void onSuccess(Response<ResultInfo<List<ExpressInfo>>> response) {
                if (response.body().getSuccess())
                    expressList = response.body().getData();
            }
        });
    }


    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaving through the back area returns RESULT_OK together with the edited list.
            case R.id.rl_bar_left:
                Intent intent = new Intent();
                intent.putExtra("ExpressInfo", expressInfos);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_bar_right:
                ExpressSelectDialog selectDialog = new ExpressSelectDialog(this, 1);
                // The same company objects are reused on every opening, so their select flags are
                // reset first and the dialog opens with nothing chosen.
                for (ExpressInfo expressInfo : expressList) {
                    expressInfo.setSelect(false);
                }
                selectDialog.setData(expressList);
                // Each chosen company is appended as it is, so picking the same one twice adds it
                // twice.
                selectDialog.setOnSelectListener((expressInfo, type) -> {
                    expressInfos.add(expressInfo);
                    // Refreshes the rows after the append to expressInfos.
                    expressAdapter.notifyDataSetChanged();
                });
                selectDialog.show();
                break;
        }
    }
}
