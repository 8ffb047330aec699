/*
 * Shows a list of brands fetched from the server and returns the chosen name to the calling
 * activity. Typing in the search box re-queries the server with the text as the brand name filter,
 * and each successful reply replaces the adapter's list. Tapping a row, or entering a custom name
 * in the dialog opened from the right title-bar button, puts the name in the "brandName" extra,
 * sets RESULT_OK and finishes. Views must be bound and the adapter created before any load,
 * because the response callback writes straight into the adapter.
 */
package com.jalnera.paidan.release;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.common.BrandAdapter;
import app.http.DialogJsonCallback;
import app.util.HttpHelper;
import app.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.BrandInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.green.hand.mylibrary.CenterEdittext;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class BrandSelectActivity extends AppCompatActivity {
    @BindView(R.id.iv_bar_left)
    public ImageView ivBarLeft;
    @BindView(R.id.rl_bar_left)
    public FrameLayout rlBarLeft;
    @BindView(R.id.tv_bar_title)
    public TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    public TextView tvBarRight;
    @BindView(R.id.iv_bar_right)
    public ImageView ivBarRight;
    @BindView(R.id.rl_bar_right)
    public LinearLayout rlBarRight;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.et_brand)
    public CenterEdittext etBrand;

    /**
     * Starts with no data and has its whole list replaced by each successful loadBrands reply.
     */
    public BrandAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_select);
        // Every view field below stays null until this binding runs, so it must come before any
        // use of them.
        ButterKnife.bind(this);

        ImmersionBar.with(this).init();

        tvBarTitle.setText("品牌选择");
        findViewById(R.id.layout_title).setBackgroundColor(Color.parseColor("#ffffff"));
        tvBarRight.setVisibility(View.VISIBLE);
        tvBarRight.setText("其它品牌");

        // 品牌列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new BrandAdapter(R.layout.item_brand, null);
        adapter.openLoadAnimation();
        // The position indexes the adapter's current list, so the name returned comes from the
        // most recent search result shown.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("brandName", adapter.getItem(position).getBrand_name());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        recyclerView.setAdapter(adapter);

        // 品牌搜索
        etBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so each keystroke sends its own request; the pinyin filter
                // is always empty from here.
                loadBrands("",s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 加载品牌
        loadBrands("","");
    }

    /**
     * Both title-bar containers share this handler; the switch on view id picks finish or the
     * custom-name dialog.
     */
    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.rl_bar_right:
                // A new input field is built each time, so earlier text is never carried into the
                // next dialog.
                final EditText input = new EditText(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请输入您的品牌名称");
                builder.setView(input);
                builder.setPositiveButton("确定", (dialog, which) -> {
                    String brandName = input.getText().toString();
                    // Only exactly empty text is rejected; a name of only spaces such as " " is
                    // still returned. The positive button closes the dialog anyway, so after the
                    // toast the user stays on the list.
                    if (TextUtils.equals("", brandName)) {
                        ToastUtils.show(this, "还没输入呢");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("brandName", brandName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                });
                builder.setNegativeButton("取消", null);
                AlertDialog nameDialog = builder.create();
                nameDialog.show();
                // The buttons exist only once the dialog is shown, so the text size is set after
                // show().
                nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                nameDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                break;
        }
    }

    /**
     * Sends both filters as form parameters in a POST request.
     */
    public final void loadBrands(String pinyin,String  brandName) {
        HttpHelper.execute(OkGo.<ResultInfo<List<BrandInfo>>>post("http://brand-service.example/brand/list")
                .params("pinyin", pinyin)
                .params("brandName", brandName), new DialogJsonCallback<ResultInfo<List<BrandInfo>>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<List<BrandInfo>>> response) {
                // When the body reports failure, the list is left as it was.
                if (response.body().getSuccess()){
                    adapter.setNewData(response.body().getData());
                }
            }
        });
    }
}
