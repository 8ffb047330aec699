/*
 * Shows one worker's profile. On creation it reads the integer "id" extra, posts it to the server
 * and, on a successful reply, keeps the returned details and fills the header, the tag flows, the
 * certificate thumbnails and the case photo grid. The kept details object is shared state: the
 * collect, call and team handlers return early until it is set, and the collect and cancel
 * callbacks update its collected flag, so repeated taps on the collection button alternate between
 * the two requests. Tags and images are built in code and appended to FlowLayouts. Tapping an
 * image opens a full-screen preview whose path is the base URL plus the image path.
 */
package com.jalnera.paidan.worker;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;

import app.http.ApiConfig;
import app.http.DialogJsonCallback;
import app.adapter.common.ImgAdapter;
import app.util.HttpHelper;
import app.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import app.util.ShapeDrawableBuilder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ImgBean;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.WorkerDetailsInfo;
import com.jalnera.paidan.main.MyApplication;
import com.jalnera.paidan.view.CircleImageView;
import com.jalnera.paidan.view.FlowLayout;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class WorkerDetailsActivity extends AppCompatActivity {

    @BindView(R.id.rl_bar_left)
    FrameLayout rlBarLeft;
    @BindView(R.id.rl_bar_right)
    LinearLayout rlBarRight;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_bar_left)
    ImageView ivBarLeft;
    @BindView(R.id.iv_bar_right)
    ImageView ivBarRight;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rating_bar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_refused)
    TextView tvRefused;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_case)
    TextView tvCase;
    @BindView(R.id.flow_certificatee)
    FlowLayout flowCertificatee;
    @BindView(R.id.flow_scope)
    FlowLayout flowScope;
    @BindView(R.id.flow_brand)
    FlowLayout flowBrand;
    @BindView(R.id.flow_skills)
    FlowLayout flowSkills;
    @BindView(R.id.flow_take)
    FlowLayout flowTake;
    @BindView(R.id.btn_collection)
    Button btnCollection;
    @BindView(R.id.btn_phone)
    Button btnPhone;
    @BindView(R.id.recyclerView_case)
    RecyclerView recyclerViewCase;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Null until the details request succeeds. Click handlers check it before use, and the collect
     * and cancel callbacks write its collected flag.
     */
    private WorkerDetailsInfo workerDetails;
    /**
     * Taken from the "id" extra and sent as the artisanId parameter of the details request only.
     * The collect and cancel methods take their own parameter of the same name, which hides this
     * field.
     */
    private int artisanId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_details);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        // It must also come before any bound field is touched below.
        ButterKnife.bind(this);

        ImmersionBar.with(this).init();
        tvBarTitle.setText("师傅信息");
        // The title container has no bound field, so it is looked up directly here.
        findViewById(R.id.layout_title).setBackgroundColor(Color.parseColor("#FAE64F"));

        // Defaults to 0 when the extra is missing, and the request is still sent with 0.
        artisanId = getIntent().getIntExtra("id", 0);
        // The request is asynchronous. Until its callback runs, the screen shows only the layout
        // defaults and workerDetails stays null.
        loadWorkerDetails();
    }

    /**
     * tvTeam has no bound field, so it is handled only through this click binding.
     */
    @OnClick({R.id.rl_bar_left, R.id.btn_collection, R.id.btn_phone, R.id.tvTeam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.btn_collection://收藏
                // A tap before the details arrive, or after a failed load, is ignored.
                if(workerDetails==null){
                    return;
                }
                // The current flag picks the request: true sends cancel, false sends save. Both
                // use the member id from the loaded details, not the artisanId field.
                if (workerDetails.isIfCollect()) {
                    cancelCollectWorker(workerDetails.getMember().getId());
                } else {
                    collectWorker(workerDetails.getMember().getId());
                }
                break;
            case R.id.btn_phone:
                if(workerDetails==null){
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + workerDetails.getMember().getPhone()));
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phoneIntent);
                break;
            case R.id.tvTeam:
                if(workerDetails==null){
                    return;
                }
                Intent teamIntent = new Intent(this,TeamDetailsActivity.class);
                // Hands the team object from the loaded details to the team screen under the
                // "team" key.
                teamIntent.putExtra("team",workerDetails.getTeam());
                startActivity(teamIntent);
                break;
        }
    }

    /**
     * 获取师傅信息
     */
    private void loadWorkerDetails() {
        // The worker id is sent as the form parameter artisanId, and the reply is parsed as
        // ResultInfo wrapping WorkerDetailsInfo.
        PostRequest request = OkGo.post("http://server.example/member/getByArtisanId").params("artisanId", artisanId);
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<WorkerDetailsInfo>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<WorkerDetailsInfo>> response) {
                // When success is false, only the server message is toasted and no view is
                // changed.
                if (response.body().getSuccess()) {
                    workerDetails = response.body().getData();

                    RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_worker).centerCrop();
                    // The avatar path is appended to ApiConfig.baseUrl. The worker placeholder
                    // shows while the image loads. Loading goes through the application context
                    // rather than the activity.
                    Glide.with(MyApplication.getAppContext()).load(ApiConfig.baseUrl + workerDetails.getMember().getAvatar()).apply(options).into(ivHead);
                    tvName.setText(workerDetails.getMember().getFullName());
                    ivVip.setVisibility(workerDetails.getMember().isVip() ? View.VISIBLE : View.GONE);
                    // The same appraise value drives both the stars, cast to float, and the score
                    // text with 分 appended.
                    ratingBar.setRating((float) workerDetails.getMember().getAppraise());
                    tvScore.setText(workerDetails.getMember().getAppraise() + "分");

                    // One tag is added for each inner entry of each outer scope entry, as
                    // "city-district". For example, outer entries holding 2 and 1 inner entries
                    // give three tags. Tags are appended and the flow is never cleared, so loading
                    // again would duplicate them.
                    List<WorkerDetailsInfo.MemberScopeListBeanX> scopeList = workerDetails.getMemberScopeList();
                    if (scopeList != null && scopeList.size() > 0) {
                        for (WorkerDetailsInfo.MemberScopeListBeanX scope : scopeList) {
                            List<WorkerDetailsInfo.MemberScopeListBeanX.MemberScopeListBean> scopeMemberList = scope.getMemberScopeList();
                            for (WorkerDetailsInfo.MemberScopeListBeanX.MemberScopeListBean scopeMember : scopeMemberList) {
                                addTagView(flowScope, scopeMember.getCityName()+"-"+scopeMember.getDistrictName(), "#AAAAAA");
                            }
                        }
                    }

                    // The counts are summed across the list. For example, items (A, 3) and (B, 2)
                    // add the tags "A(3)" and "B(2)" and set the total to "5单". A null or empty
                    // list leaves the total at "0单".
                    int takeNum = 0;
                    List<WorkerDetailsInfo.TakeNumberListBean> takeNumberList = workerDetails.getTakeNumberList();
                    if (takeNumberList != null && takeNumberList.size() > 0) {
                        for (WorkerDetailsInfo.TakeNumberListBean takeBean : takeNumberList) {
                            addTagView(flowTake, takeBean.getOrdersTypeItemName() + "(" + takeBean.getTakeNumber() + ")", "#AAAAAA");
                            takeNum += takeBean.getTakeNumber();
                        }
                    }
                    tvNum.setText(takeNum + "单");

                    // One centre-crop options object is shared by every certificate image. Each
                    // image becomes its own tappable thumbnail.
                    List<WorkerDetailsInfo.MemberCertListBean> certList = workerDetails.getMemberCertList();
                    if (certList != null && certList.size() > 0) {
                        RequestOptions optionsCer = new RequestOptions().centerCrop();
                        for (WorkerDetailsInfo.MemberCertListBean certListBean : certList) {
                            addImageView(flowCertificatee, certListBean.getImageUrl(), optionsCer);
                        }
                    }

                    List<WorkerDetailsInfo.MemberSkillListBean> skillList = workerDetails.getMemberSkillList();
                    if (skillList != null && skillList.size() > 0) {
                        for (WorkerDetailsInfo.MemberSkillListBean skillListBean : skillList) {
                            addTagView(flowSkills, skillListBean.getSkillName(), "#AAAAAA");
                        }
                    }

                    List<WorkerDetailsInfo.MemberBrandListBean> brandList = workerDetails.getMemberBrandList();
                    if (brandList != null && brandList.size() > 0) {
                        for (WorkerDetailsInfo.MemberBrandListBean brandListBean : brandList) {
                            addTagView(flowBrand, brandListBean.getBrandName(), "#AAAAAA");
                        }
                    }

                    // The case text is set whenever a case exists. The grid is built only when the
                    // case has at least one image.
                    if (workerDetails.getMemberCase() != null) {
                        tvCase.setText(workerDetails.getMemberCase().getContent());
                        if (workerDetails.getMemberCase().getMemberCaseImageList() != null && workerDetails.getMemberCase().getMemberCaseImageList().size() > 0) {
                            // Copies id and URL into ImgBean because the grid adapter works on
                            // that type.
                            ArrayList<ImgBean> imgBeans = new ArrayList<>();
                            for (WorkerDetailsInfo.MemberCaseBean.MemberCaseImageListBean bean : workerDetails.getMemberCase().getMemberCaseImageList()) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setImageId(bean.getImageId());
                                imgBean.setImageUrl(bean.getImageUrl());
                                imgBeans.add(imgBean);
                            }

                            // Three columns, so for example seven images take three rows.
                            recyclerViewCase.setLayoutManager(new GridLayoutManager(WorkerDetailsActivity.this, 3));
                            recyclerViewCase.setHasFixedSize(true);
                            final ImgAdapter picAdapter = new ImgAdapter(R.layout.item_photo_scene, imgBeans);
                            // The preview list is rebuilt from the adapter's current data on each
                            // tap. The tapped position is passed so the preview opens on that
                            // image.
                            picAdapter.setOnItemClickListener((adapter, view, position) -> {
                                List<ImgBean> imageList = picAdapter.getData();
                                List<LocalMedia> localMediaList = new ArrayList<>();
                                for (ImgBean image : imageList) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(ApiConfig.baseUrl + image.getImageUrl());
                                    localMediaList.add(localMedia);
                                }
                                PictureSelector.create(WorkerDetailsActivity.this)
                                        .themeStyle(R.style.picture_default_style)
                                        .openExternalPreview(position, localMediaList);
                            });
                            recyclerViewCase.setAdapter(picAdapter);
                        }
                    }

                    // Only the collected state is applied here. Otherwise the button keeps its
                    // look from the layout.
                    if (workerDetails.isIfCollect()) {
                        btnCollection.setText("取消收藏");
                        btnCollection.setBackgroundResource(R.drawable.shape_gradient_ea3935_ff7171_0_cor15);
                    }
                } else {
                    ToastUtils.show(WorkerDetailsActivity.this, response.body().getMessage());
                }
            }

        });
    }


    /**
     * 动态在flowLayout里面添加tag
     */
    private void addTagView(FlowLayout flowLayout, String content, String color) {
        // A TextView is created in code for each tag. The single color argument is used for both
        // the text and the outline, so they always match.
        TextView tv = new TextView(this, null);
        tv.setText(content);
        tv.setTextColor(Color.parseColor(color));
        // Text size is in sp by default. The padding and margin values below are raw pixels, so
        // their on-screen size varies with screen density.
        tv.setTextSize(18);
        tv.setPadding(15, 8, 15, 8);
        ShapeDrawableBuilder shapeBuilder = new ShapeDrawableBuilder();
        shapeBuilder.setCornerRadius(5.0F);
        shapeBuilder.setRectangle();
        shapeBuilder.setStrokeColor(color);
        tv.setBackground(shapeBuilder.build());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 10);
        tv.setLayoutParams(params);

        flowLayout.addView(tv);
        // Asks the FlowLayout to lay out again so the new tag gets a position.
        flowLayout.requestLayout();
    }


    /**
     * 动态在flowLayout里面添加图片
     */
    private void addImageView(FlowLayout flowLayout, String url, RequestOptions options) {
        ImageView imageView = new ImageView(this, null);
        // The image URL is the base URL plus the given path, loaded through the application
        // context with the caller's options.
        Glide.with(MyApplication.getAppContext()).load(ApiConfig.baseUrl + url).apply(options).into(imageView);
        // Each thumbnail previews only its own image, so the preview list has one entry and opens
        // at index 0.
        imageView.setOnClickListener(v -> {
            List<LocalMedia> localMediaList = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(ApiConfig.baseUrl + url);
            localMediaList.add(localMedia);
            PictureSelector.create(WorkerDetailsActivity.this)
                    .themeStyle(R.style.picture_default_style)
                    .openExternalPreview(0, localMediaList);
        });
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 10);
        // A fixed 246 by 140 pixel size replaces the WRAP_CONTENT values set above.
        params.width = 246;
        params.height = 140;
        imageView.setLayoutParams(params);
        flowLayout.addView(imageView);
        flowLayout.requestLayout();
    }

    /**
     * 收藏师傅
     */
    private void collectWorker(int artisanId) {
        // The parameter hides the artisanId field. The caller passes the member id from the loaded
        // details.
        PostRequest request = OkGo.post("http://server.example/memberCollect/save").params("artisanId", artisanId);
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    ToastUtils.show(WorkerDetailsActivity.this, response.body().getMessage());
                    // Flipping the flag makes the next tap on the button send the cancel request
                    // instead.
                    workerDetails.setIfCollect(true);
                    btnCollection.setText("取消收藏");
                    btnCollection.setBackgroundResource(R.drawable.shape_gradient_ea3935_ff7171_0_cor15);
                    // RESULT_OK is kept until the activity finishes, so the caller learns that the
                    // favourite state changed. A later successful cancel sets the same result. On
                    // failure only the toast shows, and the flag and button are left unchanged.
                    setResult(RESULT_OK);
                } else {
                    ToastUtils.show(WorkerDetailsActivity.this, response.body().getMessage());
                }
            }
        });
    }


    /**
     * 取消收藏
     */
    private void cancelCollectWorker(int artisanId) {
        // Same flow as collectWorker but posts to the cancel endpoint. On success it undoes the
        // collected state.
        PostRequest request = OkGo.post("http://server.example/memberCollect/cancle").params("artisanId", artisanId);
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if (response.body().getSuccess()) {
                    ToastUtils.show(WorkerDetailsActivity.this, response.body().getMessage());
                    // Resetting the flag sends the next tap back to collectWorker. The text and
                    // gradient return to the uncollected look.
                    workerDetails.setIfCollect(false);
                    btnCollection.setText("立即收藏");
                    btnCollection.setBackgroundResource(R.drawable.shape_gradient_ffa012_ffcb1a_135);
                    // Tells the caller the favourite state changed. On failure only the toast
                    // shows, and the flag and button stay in the collected state.
                    setResult(RESULT_OK);
                } else {
                    ToastUtils.show(WorkerDetailsActivity.this, response.body().getMessage());
                }
            }
        });
    }
}
