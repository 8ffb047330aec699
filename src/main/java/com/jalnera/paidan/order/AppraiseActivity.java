/*
 * Lets the user rate an order with one to five stars, pick tag phrases offered for that star
 * count, add a free-text comment and submit them. Tags for each star are fetched from the server
 * the first time that star is chosen and cached in appraiseTagsByStar, so the grid adapter always
 * shows the cached list for the current score. Selection is kept on the tag objects themselves,
 * and submitAppraise reads it back from the list for the current score only. A successful save
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.jalnera.paidan.order;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.order.AppraiseTagAdapter;
import app.http.DialogJsonCallback;
import app.util.HttpHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.gyf.immersionbar.ImmersionBar;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.AppraiseInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class AppraiseActivity extends AppCompatActivity{

    @BindView(R.id.iv_bar_left)
    ImageView ivBarLeft;
    @BindView(R.id.rl_bar_left)
    FrameLayout rlBarLeft;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_bar_right)
    ImageView ivBarRight;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.rl_bar_right)
    LinearLayout rlBarRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rating_bar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.et_appraise)
    EditText etAppraise;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_save)
    Button btnSave;

    private int ordersId;
    private int score;
    /**
     * Has exactly five slots, where slot star-1 holds the tags for that star; null means the list
     * has not been loaded yet, or its request failed, in which case it is fetched again next time.
     */
    private List<List<AppraiseInfo>> appraiseTagsByStar;//按分数存储所有评语标签的 list
    private AppraiseTagAdapter tagAdapter;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraise);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("评价");

        ordersId = getIntent().getIntExtra("ordersId",0);

        appraiseTagsByStar = new ArrayList<>();
        // Presizes the list with five nulls so get(score - 1) and the remove/add in loadTagsByStar
        // can address indexes 0 to 4; an empty list would throw on the first access.
        appraiseTagsByStar.addAll(Arrays.asList(null,null,null,null,null));
        ratingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // The cast drops any fraction, so a rating of 3.5 gives score 3 and slot index 2.
                score = (int) rating;

                // a zero rating has no tag list
                if (score == 0) {
                    return;
                }

                // The first visit to a star triggers a server load; a later visit reuses the
                // cached objects, so tags selected earlier under that star are still selected.
                if (appraiseTagsByStar.get(score - 1) == null) {
                    loadTagsByStar(score);
                } else {
                    tagAdapter.setNewData(appraiseTagsByStar.get(score - 1));
                }

            }
        });
        // Tags are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setHasFixedSize(true);
        // Starts with no data; the grid is filled only once a non-zero rating has loaded or found
        // its tags.
        tagAdapter = new AppraiseTagAdapter(R.layout.item_express,null);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag on the data item rather than in the view, which is what
                // submitAppraise later inspects.
                tagAdapter.getItem(position).setSelect(!tagAdapter.getItem(position).isSelect());
                tagAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(tagAdapter);

    }

    @OnClick({R.id.rl_bar_left, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.btn_save:
                submitAppraise();
                break;
        }
    }

    //根据评分加载标签
    private void loadTagsByStar(final int star) {
        HttpHelper.execute(OkGo.post("http://api.example/appraiseTag/listByStar")
                        .params("star",star),
                new DialogJsonCallback<ResultInfo<List<AppraiseInfo>>>(this) {

                    @Override
                    public void onSuccess(Response<ResultInfo<List<AppraiseInfo>>> response) {
                        if (response.body().getSuccess()) {
                            // Removing and then inserting at the same index replaces the slot
                            // while keeping the list at five entries.
                            appraiseTagsByStar.remove(star - 1);
                            appraiseTagsByStar.add(star - 1, response.body().getData());
                            tagAdapter.setNewData(response.body().getData());
                        } else {
                            ToastUtils.show(AppraiseActivity.this, response.body().getMessage());
                        }
                    }
                });
    }

    //提交评价
    private void submitAppraise() {

        // A score of 0 means no star has been chosen yet.
        if (score == 0) {
            ToastUtils.show(this,"请给师傅打个分呗");
            return;
        }

        // Blocks submission while the current star's tags are still unloaded, for example when
        // their request failed.
        if (appraiseTagsByStar.get(score - 1) == null) {
            ToastUtils.show(this,"评价异常");
            return;
        }

        if (appraiseTagsByStar.get(score - 1) == null) {
            ToastUtils.show(this,"评价异常");
            return;
        }


        JsonArray ordersAppraiseTagListJson = new JsonArray();
        // Only tags of the current star are sent; anything selected under a different star is
        // ignored.
        for (AppraiseInfo item : appraiseTagsByStar.get(score - 1)) {
            if (item.isSelect()) {
                JsonObject object = new JsonObject();
                object.addProperty("appraiseTagId",item.getId());
                object.addProperty("appraiseTagName",item.getTagName());
                ordersAppraiseTagListJson.add(object);
            }
        }
        // At least one tag must be selected; the text comment alone is not enough.
        if (ordersAppraiseTagListJson.size() == 0) {
            ToastUtils.show(this,"请给师傅选个评语");
            return;
        }

        // The selected tags go as one JSON array string, each object holding appraiseTagId and
        // appraiseTagName; the comment may be an empty string.
        HttpHelper.execute(OkGo.post("http://api.example/ordersAppraise/save")
                .params("ordersId",ordersId)
                .params("score",score)
                .params("comment",etAppraise.getText().toString())
                .params("ordersAppraiseTagListJson",ordersAppraiseTagListJson.toString()),
                new DialogJsonCallback<ResultInfo<Boolean>>(this) {

                    @Override
                    public void onSuccess(Response<ResultInfo<Boolean>> response) {
                        if (response.body().getSuccess()) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.show(AppraiseActivity.this,response.body().getMessage());
                        }
                    }
                });
    }
}
