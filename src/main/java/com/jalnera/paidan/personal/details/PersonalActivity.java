/*
 * Shows and edits the current member's profile: avatar, name, phone, rating, verification badge,
 * work scope, brands, business type, certificates, skills and work cases. onCreate binds the
 * views, sets up two image grids and calls loadPersonalInfo, which fetches the profile, keeps it
 * in personalDetails and fills every section. Taps open editor screens with request codes 1 to 6,
 * or the image picker with code 7. onActivityResult then reloads the profile, or applies the
 * business type or avatar change directly. The avatar change runs as a chain: uploadImage sends
 * the picture, and updateAvatar stores the returned path on the server, the view and the cached
 * user.
 */
package com.jalnera.paidan.personal.details;

import androidx.appcompat.app.AppCompatActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelectionModel;
import app.event.MessageEvent;
import app.http.ApiConfig;
import app.http.DialogJsonCallback;
import app.adapter.common.ImgAdapter;
import app.util.ShapeDrawableBuilder;
import app.adapter.profile.CertAuditAdapter;
import app.util.Base64Utils;
import app.util.GlideEngine;
import app.util.HttpHelper;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ImgBean;
import com.jalnera.paidan.bean.IntoTypeInfo;
import com.jalnera.paidan.bean.PersonalDetailsInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.UserBean;
import com.jalnera.paidan.main.MyApplication;
import com.jalnera.paidan.personal.IdApproveActivity;
import com.jalnera.paidan.view.CircleImageView;
import com.jalnera.paidan.view.FlowLayout;
import com.jalnera.paidan.worker.IntoTypeActivity;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 个人详情
 */
public class PersonalActivity extends AppCompatActivity {

  /**
   * ButterKnife fills all these views in bind(), so none of them may be touched before onCreate
   * calls it.
   */
  @BindView(R.id.iv_bar_left)
  public ImageView ivBarLeft;
  @BindView(R.id.tv_bar_title)
  public TextView tvBarTitle;
  @BindView(R.id.iv_head)
  public CircleImageView ivHead;
  @BindView(R.id.tv_name)
  public TextView tvName;
  @BindView(R.id.tv_phone)
  public TextView tvPhone;
  @BindView(R.id.rating_bar)
  public MaterialRatingBar ratingBar;
  @BindView(R.id.tv_score)
  public TextView tvScore;
  @BindView(R.id.tv_approve)
  public TextView tvApprove;
  @BindView(R.id.iv_bar_right)
  public ImageView ivBarRight;
  @BindView(R.id.tv_bar_right)
  public TextView tvBarRight;
  @BindView(R.id.rl_bar_right)
  public LinearLayout rlBarRight;
  @BindView(R.id.flow_scope)
  public FlowLayout flowScope;
  @BindView(R.id.tv_scope)
  public TextView tvScope;
  @BindView(R.id.flow_brand)
  public FlowLayout flowBrand;
  @BindView(R.id.tv_brand)
  public TextView tvBrand;
  @BindView(R.id.flow_business)
  public FlowLayout flowBusiness;
  @BindView(R.id.tv_business)
  public TextView tvBusiness;
  @BindView(R.id.rl_bar_left)
  public FrameLayout rlBarLeft;
  @BindView(R.id.tv_certificate)
  public TextView tvCertificate;
  @BindView(R.id.recyclerView_certificate)
  public RecyclerView recyclerViewCertificate;
  @BindView(R.id.tv_skills)
  public TextView tvSkills;
  @BindView(R.id.flow_skills)
  public FlowLayout flowSkills;
  @BindView(R.id.tv_example)
  public TextView tvExample;
  @BindView(R.id.tv_case)
  public TextView tvCase;
  @BindView(R.id.recyclerView_case)
  public RecyclerView recyclerViewCase;

  /**
   * Null until the first successful loadPersonalInfo response; click handlers that hand profile
   * lists to editors return early while it is null, and onActivityResult case 4 edits its business
   * list in place.
   */
  public PersonalDetailsInfo personalDetails;
  /**
   * Backs the certificate grid; loadPersonalInfo replaces its data, and a tap reads the same data
   * to build the preview list.
   */
  public CertAuditAdapter certificateAdapter;
  /**
   * Backs the case image grid, filled from the member case's image list converted to ImgBean.
   */
  public ImgAdapter caseAdapter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal);
    // Must run before any bound view is used, including the title set just below.
    ButterKnife.bind(this);
    ImmersionBar.with(this).init();
    tvBarTitle.setText("个人详情");
    //设置资质选项布局
    recyclerViewCertificate.setLayoutManager(new GridLayoutManager(this, 3));
    recyclerViewCertificate.setHasFixedSize(true);
    // Starts with no data; the certificate list arrives later through setNewData in
    // loadPersonalInfo.
    certificateAdapter = new CertAuditAdapter(R.layout.item_certificate_show, null);
    certificateAdapter.setOnItemClickListener((adapter, view, position) -> {
      List<PersonalDetailsInfo.MemberCertListBean> mList = certificateAdapter.getData();
      List<LocalMedia> localMediaList = new ArrayList<>();
      for (PersonalDetailsInfo.MemberCertListBean cert : mList) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(ApiConfig.baseUrl + cert.getImageUrl());
        localMediaList.add(localMedia);
      }
      // Every certificate image goes into the preview list in adapter order, so position opens the
      // tapped image and the rest can be swiped through. Each URL is ApiConfig.baseUrl plus the
      // stored relative path.
      PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(position, localMediaList);
    });
    recyclerViewCertificate.setAdapter(certificateAdapter);
    //设置案例布局
    recyclerViewCase.setLayoutManager(new GridLayoutManager(this, 3));
    recyclerViewCase.setHasFixedSize(true);
    caseAdapter = new ImgAdapter(R.layout.item_photo_scene, null);
    // Same preview approach as the certificate grid: all case images in adapter order, opened at
    // the tapped position.
    caseAdapter.setOnItemClickListener((adapter, view, position) -> {
      List<ImgBean> mList = caseAdapter.getData();
      List<LocalMedia> localMediaList = new ArrayList<>();
      for (ImgBean image : mList) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(ApiConfig.baseUrl + image.getImageUrl());
        localMediaList.add(localMedia);
      }
      PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(position, localMediaList);
    });
    recyclerViewCase.setAdapter(caseAdapter);
    // Called last, so both adapters and every bound view exist when the response fills them.
    loadPersonalInfo();
  }

  @OnClick({
      R.id.iv_head, R.id.tv_name, R.id.tv_approve, R.id.tv_scope, R.id.tv_brand, R.id.tv_business,
      R.id.rl_bar_left, R.id.tv_skills, R.id.tv_certificate, R.id.tv_example
  }) public void onViewClicked(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.iv_head:
        //选择图片
        PictureSelectionModel selectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        selectionModel.imageEngine(GlideEngine.createGlideEngine());
        selectionModel.selectionMode(PictureConfig.SINGLE);
        selectionModel.isCamera(true);
        selectionModel.isCompress(true);
        selectionModel.minimumCompressSize(100);
        selectionModel.forResult(7);
        break;
      case R.id.tv_name:
        // Typed text goes to updateName; empty text only shows a toast, and the dialog closes
        // anyway because the positive button dismisses it. Text made only of spaces is not treated
        // as empty.
        final EditText editText = new EditText(PersonalActivity.this);
        AlertDialog.Builder builder = new AlertDialog.Builder(PersonalActivity.this);
        builder.setTitle("新昵称");
        builder.setView(editText);
        builder.setPositiveButton("确定", (dialog, which) -> {
          String nameString = editText.getText().toString();
          if (TextUtils.equals(nameString, "")) {
            ToastUtils.show(this, "请输入内容");
            return;
          }
          updateName(nameString);
        });
        builder.setNegativeButton("取消", null);
        AlertDialog nameDialog = builder.create();
        nameDialog.show();
        // getButton returns the buttons only once the dialog has been shown, so the text sizes are
        // set after show().
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
        nameDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
        break;
      case R.id.tv_approve:
        //进入认证界
        intent = new Intent(this, IdApproveActivity.class);
        startActivity(intent);
        break;
      case R.id.tv_scope:
        // Editors need the loaded lists, so a tap before the profile loads, or after a failed
        // load, does nothing.
        if (personalDetails == null) {
          return;
        }
        intent = new Intent(this, EditScopeActivity.class);
        // The current list goes to the editor as a Serializable extra; a RESULT_OK reply makes
        // onActivityResult clear the tags and reload the profile.
        intent.putExtra("scope", (Serializable) personalDetails.getMemberScopeList());
        startActivityForResult(intent, 3);
        break;
      case R.id.tv_brand:
        if (personalDetails == null) {
          return;
        }
        intent = new Intent(this, EditBrandActivity.class);
        intent.putExtra("brand", (Serializable) personalDetails.getMemberBrandList());
        startActivityForResult(intent, 5);
        break;
      case R.id.tv_business:
        // Unlike the other editors this one opens without a loaded profile; selectId stays 0 when
        // there is no business entry, otherwise it is the first entry's id, which onActivityResult
        // case 4 keeps up to date.
        int businessId = 0;
        if (personalDetails != null && personalDetails.getMemberBusinessList() != null && personalDetails.getMemberBusinessList().size() > 0) {
          businessId = personalDetails.getMemberBusinessList().get(0).getBusinessTypeId();
        }
        intent = new Intent(this, IntoTypeActivity.class);
        intent.putExtra("selectId", businessId);
        startActivityForResult(intent, 4);
        break;
      case R.id.tv_certificate:
        if (personalDetails == null) {
          return;
        }
        intent = new Intent(this, EditCertificateActivity.class);
        intent.putExtra("CerInfo", (Serializable) personalDetails.getMemberCertList());
        startActivityForResult(intent, 1);
        break;
      case R.id.tv_skills:
        if (personalDetails == null) {
          return;
        }
        intent = new Intent(this, EditSkillsActivity.class);
        intent.putExtra("siklls", (Serializable) personalDetails.getMemberSkillList());
        startActivityForResult(intent, 2);
        break;
      case R.id.tv_example:
        if (personalDetails == null) {
          return;
        }
        intent = new Intent(this, EditCaseActivity.class);
        // The case is passed as a single object rather than a list; request code 6 leads to a full
        // reload.
        intent.putExtra("case", personalDetails.getMemberCase());
        startActivityForResult(intent, 6);
        break;
      case R.id.rl_bar_left:
        finish();
        break;
      default:
        break;
    }
  }

  public final void loadPersonalInfo() {
    // On success the data is stored in personalDetails before drawing, since click handlers and
    // onActivityResult read that field; every section is then built from it.
    HttpHelper.execute(OkGo.post("http://api.example/member/getForSelf"),
        new DialogJsonCallback<ResultInfo<PersonalDetailsInfo>>(this) {
          @Override public void onSuccess(Response<ResultInfo<PersonalDetailsInfo>> response) {
            if (response.body().getSuccess()) {
              personalDetails = response.body().getData();
              RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_no_order).centerCrop();
              // The placeholder shows while the avatar loads; the application context is used for
              // Glide instead of the activity.
              Glide.with(MyApplication.getAppContext()).load(ApiConfig.baseUrl + personalDetails.getMember().getAvatar()).apply(options).into(ivHead);
              String fullName = personalDetails.getMember().getFullName();
              // Falls back to the phone number when fullName is null or empty, so a member without
              // a name shows the phone in both tvName and tvPhone.
              tvName.setText(TextUtils.isEmpty(fullName) ? personalDetails.getMember().getPhone() : fullName);
              tvPhone.setText(personalDetails.getMember().getPhone());
              // The rating bar takes the score as a float, while the label appends the raw value,
              // e.g. a score of 4.5 gives "4.5分".
              ratingBar.setRating((float) personalDetails.getMember().getAppraise());
              tvScore.setText(personalDetails.getMember().getAppraise() + "分");
              tvApprove.setText(personalDetails.getMember().isAuthentication() ? "认证通过" : "未通过");
              Drawable approveBackground;
              // Verified members get a rounded orange badge, others a rounded light grey one, both
              // with corner radius 3.
              if (personalDetails.getMember().isAuthentication()) {
                ShapeDrawableBuilder checkedBuilder = new ShapeDrawableBuilder();
                checkedBuilder.setSolidColor("#ffa012");
                checkedBuilder.setCornerRadius(3);
                approveBackground = checkedBuilder.build();
              } else {
                ShapeDrawableBuilder uncheckedBuilder = new ShapeDrawableBuilder();
                uncheckedBuilder.setSolidColor("#e6e6e6");
                uncheckedBuilder.setCornerRadius(3);
                approveBackground = uncheckedBuilder.build();
              }
              tvApprove.setBackground(approveBackground);
              //处理工作范围
              List<PersonalDetailsInfo.MemberScopeListBeanX> scopeList = personalDetails.getMemberScopeList();
              // addTag only appends, so a reload needs the flow layouts cleared first, as
              // onActivityResult does. Each scope group yields one tag per district, e.g. city A
              // with district B gives the tag "A-B".
              if (scopeList != null && scopeList.size() > 0) {
                for (PersonalDetailsInfo.MemberScopeListBeanX scopeBean : scopeList) {
                  List<PersonalDetailsInfo.MemberScopeListBeanX.MemberScopeListBean> scopeMemberList = scopeBean.getMemberScopeList();
                  for (PersonalDetailsInfo.MemberScopeListBeanX.MemberScopeListBean scope : scopeMemberList) {
                    addTag(flowScope, scope.getCityName() + "-" + scope.getDistrictName(), "#AAAAAA");
                  }
                }
              }
              //处理品牌
              List<PersonalDetailsInfo.MemberBrandListBean> brandList = personalDetails.getMemberBrandList();
              if (brandList != null && brandList.size() > 0) {
                for (PersonalDetailsInfo.MemberBrandListBean brandBean : brandList) {
                  addTag(flowBrand, brandBean.getBrandName(), "#AAAAAA");
                }
              }
              //处理行业
              List<PersonalDetailsInfo.MemberBusinessListBean> businessList = personalDetails.getMemberBusinessList();
              if (businessList != null && businessList.size() > 0) {
                for (PersonalDetailsInfo.MemberBusinessListBean businessBean : businessList) {
                  addTag(flowBusiness, businessBean.getBusinessName(), "#AAAAAA");
                }
              }
              //处理资质
              List<PersonalDetailsInfo.MemberCertListBean> certList = personalDetails.getMemberCertList();
              // setNewData replaces the grid contents; a null list leaves the certificates shown
              // before.
              if (certList != null) {
                certificateAdapter.setNewData(certList);
              }
              //处理技能
              List<PersonalDetailsInfo.MemberSkillListBean> skillList = personalDetails.getMemberSkillList();
              if (skillList != null && skillList.size() > 0) {
                for (PersonalDetailsInfo.MemberSkillListBean skillBean : skillList) {
                  addTag(flowSkills, skillBean.getSkillName(), "#AAAAAA");
                }
              }
              //处理案例
              if (personalDetails.getMemberCase() != null) {
                tvCase.setText(personalDetails.getMemberCase().getContent());
                if (personalDetails.getMemberCase().getMemberCaseImageList() != null) {
                  ArrayList<ImgBean> imgBeans = new ArrayList<>();
                  for (PersonalDetailsInfo.MemberCaseBean.MemberCaseImageListBean imageListBean : personalDetails.getMemberCase().getMemberCaseImageList()) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setImageId(imageListBean.getImageId());
                    imgBean.setImageUrl(imageListBean.getImageUrl());
                    imgBeans.add(imgBean);
                  }
                  caseAdapter.setNewData(imgBeans);
                }
              }
            } else {
              // On failure personalDetails keeps its previous value and only the server message is
              // shown.
              ToastUtils.show(PersonalActivity.this, response.body().getMessage());
            }
          }
        });
  }

  //添加标签
  public final void addTag(FlowLayout flowLayout, String tagName, String color) {
    // One tag is a TextView whose text and border share the given color; Color.parseColor throws
    // on a string it cannot parse, so callers pass a hex form such as "#AAAAAA".
    TextView textView = new TextView(this, null);
    textView.setText(tagName);
    textView.setTextColor(Color.parseColor(color));
    textView.setTextSize(18);
    textView.setPadding(15, 8, 15, 8);
    ShapeDrawableBuilder borderBuilder = new ShapeDrawableBuilder();
    borderBuilder.setCornerRadius(5);
    borderBuilder.setStrokeColor(color);
    textView.setBackground(borderBuilder.build());
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Left, right and bottom margins of 10 with none on top space the tags in the FlowLayout;
    // MarginLayoutParams is used so these margins are carried by the view.
    params.setMargins(10, 0, 10, 10);
    textView.setLayoutParams(params);
    flowLayout.addView(textView);
    flowLayout.requestLayout();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled editors or pickers change nothing; only RESULT_OK replies are handled.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 1:
        case 2:
        case 3:
        case 5:
        case 6:
          // Certificates, skills, scope, brand and case edits all trigger a full reload. The four
          // tag layouts are cleared first because loadPersonalInfo appends tags, while the two
          // grids are replaced by setNewData.
          flowScope.removeAllViews();
          flowBrand.removeAllViews();
          flowSkills.removeAllViews();
          flowBusiness.removeAllViews();
          loadPersonalInfo();
          break;
        case 4:
          // The business type is applied locally instead of by reload: a bean is built from the
          // returned IntoType, shown as the only tag and then saved to the server.
          IntoTypeInfo intoType = (IntoTypeInfo) data.getSerializableExtra("IntoType");
          PersonalDetailsInfo.MemberBusinessListBean businessBean = new PersonalDetailsInfo.MemberBusinessListBean();
          businessBean.setBusinessTypeId(intoType.getId());
          businessBean.setBusinessName(intoType.getBusinessName());
          if (personalDetails != null) {
            if (personalDetails.getMemberBusinessList() == null) {
              personalDetails.setMemberBusinessList(new ArrayList<>());
            }
            // Inserting at index 0 makes it the entry onViewClicked reads for selectId, e.g.
            // picking id 12 preselects 12 on the next tap; older entries stay behind it in the
            // list.
            personalDetails.getMemberBusinessList().add(0, businessBean);
          }
          // Only the new type is shown, even though earlier entries remain in personalDetails.
          flowBusiness.removeAllViews();
          addTag(flowBusiness, intoType.getBusinessName(), "#AAAAAA");
          saveBusiness(intoType.getId());
          break;
        case 7:
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          // If the picker returns no selection, nothing is uploaded. Only the first item is used,
          // as the picker is set to single selection above.
          if (selectList == null || selectList.size() == 0) {
            return;
          }
          uploadImage(selectList.get(0));
          break;
        default:
          break;
      }
    }
  }

  /**
   * Sends the single id as a JSON array, e.g. 12 becomes "[12]". Success and failure both just
   * show the server message; the tag already shown is not reverted on failure.
   */
  public final void saveBusiness(int id) {
    HttpHelper.execute(OkGo.post("http://api.example/memberBusiness/save").params("businessTypeIdListJson", new Gson().toJson(Arrays.asList(id))),
        new DialogJsonCallback<ResultInfo<String>>(this) {
          @Override public void onSuccess(Response<ResultInfo<String>> response) {
            if (response.body().getSuccess()) {
              ToastUtils.show(PersonalActivity.this, response.body().getMessage());
            } else {
              ToastUtils.show(PersonalActivity.this, response.body().getMessage());
            }
          }
        });
  }

  /**
   * On success the new name is shown, written into the cached user_info, and MessageEvent 100102
   * is posted on the default EventBus so its subscribers see the change. On failure only the
   * message is shown and nothing local changes.
   */
  public final void updateName(String name) {
    //上传服务器，修改昵称
    HttpHelper.execute(OkGo.post("http://api.example/member/updateFullName").params("fullName", name), new DialogJsonCallback<ResultInfo<String>>(this) {
      @Override public void onSuccess(Response<ResultInfo<String>> response) {
        if (response.body().getSuccess()) {
          ToastUtils.show(PersonalActivity.this, response.body().getMessage());
          tvName.setText(name);
          //本地修改
          UserBean userBean = SpUtils.getInstance().get("user_info", UserBean.class);
          userBean.setFullName(name);
          SpUtils.getInstance().put("user_info", userBean);
          EventBus.getDefault().post(new MessageEvent(100102));
        } else {
          ToastUtils.show(PersonalActivity.this, response.body().getMessage());
        }
      }
    });
  }

  /**
   * Last step of the avatar change begun in uploadImage. On success it reloads ivHead, updates the
   * cached user_info and posts MessageEvent 100102, the same as a name change; on failure the old
   * avatar stays.
   */
  public final void updateAvatar(String headUrl) {
    HttpHelper.execute(OkGo.post("http://api.example/member/updateAvatar").params("avatar", headUrl), new DialogJsonCallback<ResultInfo<String>>(this) {
      @Override public void onSuccess(Response<ResultInfo<String>> response) {
        if (response.body().getSuccess()) {
          ToastUtils.show(PersonalActivity.this, response.body().getMessage());
          RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_no_order).centerCrop();
          // headUrl comes back without the baseUrl prefix. It is prefixed only for loading the
          // image and is kept unprefixed in the cache, the same way loadPersonalInfo reads
          // getAvatar().
          Glide.with(MyApplication.getAppContext()).load(ApiConfig.baseUrl + headUrl).apply(options).into(ivHead);
          //本地修改
          UserBean userBean = SpUtils.getInstance().get("user_info", UserBean.class);
          userBean.setAvatar(headUrl);
          SpUtils.getInstance().put("user_info", userBean);
          EventBus.getDefault().post(new MessageEvent(100102));
        } else {
          ToastUtils.show(PersonalActivity.this, response.body().getMessage());
        }
      }
    });
  }

  /**
   * First step of the avatar change: a successful upload passes the returned image path to
   * updateAvatar, while a failed one ends the chain with the server message.
   */
  public final void uploadImage(LocalMedia media) {
    // The picked file's path from media.getCompressPath() is Base64-encoded and sent with imageType 1.
    HttpHelper.execute(OkGo.post("http://api.example/image/imageBase64Upload").params("imageBase64", Base64Utils.imageToBase64(media.getCompressPath())).params("imageType", 1),
        new DialogJsonCallback<ResultInfo<ImgBean>>(this) {
          @Override public void onSuccess(Response<ResultInfo<ImgBean>> response) {
            if (response.body().getSuccess()) {
              updateAvatar(response.body().getData().getImageUrl());
            } else {
              ToastUtils.show(PersonalActivity.this, response.body().getMessage());
            }
          }
        });
  }

}
