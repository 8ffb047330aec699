package com.jalnera.paidan.release;

import a.a.k.c_2;
import a.a.k.d_2;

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
import app.shared.core.util.HttpHelper;
import c.k.a.h;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.BrandInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.green.hand.mylibrary.CenterEdittext;

import java.util.List;

/**
 * Brand picker screen. Both ways of choosing end with RESULT_OK and the name in the "brandName"
 * extra, so callers only need to read that key.
 */
public class BrandSelectActivity extends d_2 {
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

    public BrandAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks up every annotated view
        // in it.
        setContentView(R.layout.activity_band_select);
        ButterKnife.bind(this);

        h.b(this).w();

        tvBarTitle.setText("品牌选择");
        findViewById(R.id.layout_title).setBackgroundColor(Color.parseColor("#ffffff"));
        tvBarRight.setVisibility(View.VISIBLE);
        tvBarRight.setText("其它品牌");

        // 品牌列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new BrandAdapter(R.layout.item_brand, null);
        adapter.u();
        // Tapping a row returns that row's brand name at once and closes the screen.
        adapter.a((c.e.a.c.a.a_2.g) (baseQuickAdapter, view, i) -> {
            Intent intent = new Intent();
            intent.putExtra("brandName", adapter.j(i).getBrand_name());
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
                // Every keystroke sends a new request with the whole current text. Pinyin is
                // always empty from this screen. Clearing the field sends an empty name, the same
                // as the first load.
                loadBrands("",s.toString().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 加载品牌
        loadBrands("","");
    }

    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.rl_bar_right:
                final EditText input = new EditText(this);
                c_2.a_2 builder = new c_2.a_2(this);
                builder.b("请输入您的品牌名称");
                builder.b(input);
                // Only an exactly empty entry is rejected, so whitespace-only text is returned as
                // a brand name. On rejection no result is set and the screen stays open.
                builder.b("确定", (dialog, ij) -> {
                    String brandName = input.getText().toString();
                    if (TextUtils.equals("", brandName)) {
                        c.u.a.e.a_2.a(this, "还没输入呢");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("brandName", brandName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                });
                builder.a("取消", null);
                c_2 nameDialog = builder.a();
                nameDialog.show();
                nameDialog.b(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                nameDialog.b(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                break;
        }
    }

    /**
     * Both values go out as query parameters. Every caller here passes an empty pinyin.
     */
    public final void loadBrands(String pinyin,String  brandName) {
        HttpHelper.a(c.n.a.a_2.a("http://brand-service.example/brand/list")
                .a("pinyin", pinyin, new boolean[0])
                .a("brandName", brandName, new boolean[0]), new DialogJsonCallback<ResultInfo<List<BrandInfo>>>(this) {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<List<BrandInfo>>> response) {
                // The list changes only when the response reports success. Otherwise the previous
                // list stays on screen.
                if (response.a().getSuccess()){
                    adapter.a(response.a().getData());
                }
            }
        });
    }
}
