package com.jalnera.paidan.personal.details;

import a.a.k.d_2;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.d.a.s.f_2;
import c.k.a.h;
import c.m.a.a.p;
import app.error.ErrorCode;
import app.http.ApiConfig;
import app.http.DialogJsonCallback;
import app.adapter.common.ImgAdapter;
import core.base.app.shape.ShapeDrawableBuilder;
import app.adapter.profile.CertAuditAdapter;
import core.base.app.util.Base64Utils;
import core.base.app.util.HttpHelper;
import core.base.app.util.UserCache;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 个人详情
 */
public class PersonalActivity extends d_2 {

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

  public PersonalDetailsInfo personalDetails;
  public CertAuditAdapter certificateAdapter;
  public ImgAdapter caseAdapter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal);
    ButterKnife.bind(this);
    h.b(this).w();
    tvBarTitle.setText("个人详情");
    //设置资质选项布局
    recyclerViewCertificate.setLayoutManager(new GridLayoutManager(this, 3));
    recyclerViewCertificate.setHasFixedSize(true);
    // Both adapters start with no data and are filled when loadPersonalInfo succeeds.
    certificateAdapter = new CertAuditAdapter(R.layout.item_certificate_show, null);
    certificateAdapter.a((c.e.a.c.a.a_2.g) (adapter, view, position) -> {
      List<PersonalDetailsInfo.MemberCertListBean> mList = certificateAdapter.d();
      List<c.m.a.a.g0.b_2> localMediaList = new ArrayList<>();
      for (PersonalDetailsInfo.MemberCertListBean mc : mList) {
        c.m.a.a.g0.b_2 localMedia = new c.m.a.a.g0.b_2();
        localMedia.e(ApiConfig.BASE_URL + mc.getImageUrl());
        localMediaList.add(localMedia);
      }
      // Every certificate image goes into the preview list in adapter order, so position opens the
      // tapped image and the rest can be swiped through. Each URL is built from BASE_URL plus the
      // stored relative path.
      c.m.a.a.q.a(this).b(R.style.picture_default_style).a(position, localMediaList);
    });
    recyclerViewCertificate.setAdapter(certificateAdapter);
    //设置案例布局
    recyclerViewCase.setLayoutManager(new GridLayoutManager(this, 3));
    recyclerViewCase.setHasFixedSize(true);
    caseAdapter = new ImgAdapter(R.layout.item_photo_scene, null);
    caseAdapter.a((c.e.a.c.a.a_2.g) (adapter, view, position) -> {
      List<ImgBean> mList = caseAdapter.d();
      List<c.m.a.a.g0.b_2> localMediaList = new ArrayList<>();
      for (ImgBean mc : mList) {
        c.m.a.a.g0.b_2 localMedia = new c.m.a.a.g0.b_2();
        localMedia.e(ApiConfig.BASE_URL + mc.getImageUrl());
        localMediaList.add(localMedia);
      }
      // Works like the certificate preview: the full case image list, opened at the tapped
      // position.
      c.m.a.a.q.a(this).b(R.style.picture_default_style).a(position, localMediaList);
    });
    recyclerViewCase.setAdapter(caseAdapter);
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
        p selectionModel = c.m.a.a.q.a(this).a(c.m.a.a.d0.a_2.c());
        selectionModel.e(1);
        selectionModel.b(true);
        selectionModel.a(true);
        selectionModel.d(100);
        // 7 is the request code that onActivityResult handles as the picked-avatar result.
        selectionModel.a(7);
        break;
      case R.id.tv_name:
        final EditText editText = new EditText(PersonalActivity.this);
        a.a.k.c_2.a_2 builder = new a.a.k.c_2.a_2(PersonalActivity.this);
        builder.b("新昵称");
        builder.b(editText);
        builder.b("确定", (dialog, which) -> {
          String nameString = editText.getText().toString();
          // Only the exact empty string is rejected; any other text, including spaces, is sent as
          // the new name.
          if (TextUtils.equals(nameString, "")) {
            c.u.a.e.a_2.a(this, "请输入内容");
            return;
          }
          updateName(nameString);
        });
        builder.a("取消", null);
        a.a.k.c_2 dialog1 = builder.a();
        dialog1.show();
        dialog1.b(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
        dialog1.b(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
        break;
      case R.id.tv_approve:
        //进入认证界
        intent = new Intent(this, IdApproveActivity.class);
        startActivity(intent);
        break;
      case R.id.tv_scope:
        // Scope, brand, certificate, skills and case screens open only after the details have
        // loaded, since they are handed the loaded lists. The request codes used are 3, 5, 1, 2
        // and 6.
        if (personalDetails == null) {
          return;
        }
        intent = new Intent(this, EditScopeActivity.class);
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
        // The business screen opens even before the details load, with selectId 0 when there is no
        // loaded business.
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
    HttpHelper.execute(c.n.a.a_2.a("http://api.example/member/getForSelf"),
        new DialogJsonCallback<ResultInfo<PersonalDetailsInfo>>(this) {
          @Override public void b(c.n.a.j.d_2<ResultInfo<PersonalDetailsInfo>> response) {
            if (response.a().getSuccess()) {
              personalDetails = response.a().getData();
              f_2 options = new f_2().b(R.drawable.ic_no_order).b();
              c.d.a.c_2.e(MyApplication.getAppContext()).a(ApiConfig.BASE_URL + personalDetails.getMember().getAvatar()).a(options).a(ivHead);
              String fullName = personalDetails.getMember().getFullName();
              // When the full name is empty, the phone number is shown in its place.
              tvName.setText(TextUtils.isEmpty(fullName) ? personalDetails.getMember().getPhone() : fullName);
              tvPhone.setText(personalDetails.getMember().getPhone());
              // The score is shown twice: as stars and as text with "分", for example 4.5 gives
              // "4.5分".
              ratingBar.setRating((float) personalDetails.getMember().getAppraise());
              tvScore.setText(personalDetails.getMember().getAppraise() + "分");
              tvApprove.setText(personalDetails.getMember().isAuthentication() ? "认证通过" : "未通过");
              Drawable approveBackground;
              // The badge is orange when the user is authenticated and grey when not. Both
              // versions use a corner radius of 3.
              if (personalDetails.getMember().isAuthentication()) {
                ShapeDrawableBuilder checkedBuilder = new ShapeDrawableBuilder();
                checkedBuilder.setSolidColor("#ffa012");
                checkedBuilder.setRadius(3);
                approveBackground = checkedBuilder.build();
              } else {
                ShapeDrawableBuilder uncheckedBuilder = new ShapeDrawableBuilder();
                uncheckedBuilder.setSolidColor("#e6e6e6");
                uncheckedBuilder.setRadius(3);
                approveBackground = uncheckedBuilder.build();
              }
              tvApprove.setBackground(approveBackground);
              //处理工作范围
              List<PersonalDetailsInfo.MemberScopeListBeanX> scopeList = personalDetails.getMemberScopeList();
              if (scopeList != null && scopeList.size() > 0) {
                // Each outer scope entry holds its own list of areas. Each area becomes a
                // "city-district" tag, so city A with district B reads "A-B".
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
              // The certificate adapter is replaced only when the server sends a list. A null list
              // leaves the earlier items in place.
              if (certList != null) {
                certificateAdapter.a(certList);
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
                  caseAdapter.a(imgBeans);
                }
              }
            } else {
              // On failure the server message is shown and the fields keep what they already held.
              c.u.a.e.a_2.a(PersonalActivity.this, response.a().getMessage());
            }
          }
        });
  }

  //添加标签
  public final void addTag(FlowLayout flowLayout, String tagName, String color) {
    TextView textView = new TextView(this, null);
    textView.setText(tagName);
    // The color must be a string Color.parseColor accepts, such as "#AAAAAA". It sets both the
    // text and the border color.
    textView.setTextColor(Color.parseColor(color));
    textView.setTextSize(18);
    textView.setPadding(15, 8, 15, 8);
    ShapeDrawableBuilder drawableDrawableBuilder = new ShapeDrawableBuilder();
    drawableDrawableBuilder.setRadius(5);
    drawableDrawableBuilder.setStroke();
    drawableDrawableBuilder.setStrokeColor(color);
    textView.setBackground(drawableDrawableBuilder.build());
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMargins(10, 0, 10, 10);
    textView.setLayoutParams(params);
    // Each call adds one tag and never clears the row; callers clear it first when they need a
    // fresh set.
    flowLayout.addView(textView);
    flowLayout.requestLayout();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 1:
        case 2:
        case 3:
        case 5:
        case 6:
          // These five results clear every tag row before reloading, because loadPersonalInfo only
          // appends tags and never clears them; without this the reload would show each tag twice.
          flowScope.removeAllViews();
          flowBrand.removeAllViews();
          flowSkills.removeAllViews();
          flowBusiness.removeAllViews();
          loadPersonalInfo();
          break;
        case 4:
          IntoTypeInfo intoType = (IntoTypeInfo) data.getSerializableExtra("IntoType");
          PersonalDetailsInfo.MemberBusinessListBean businessBean = new PersonalDetailsInfo.MemberBusinessListBean();
          businessBean.setBusinessTypeId(intoType.getId());
          businessBean.setBusinessName(intoType.getBusinessName());
          if (personalDetails != null) {
            if (personalDetails.getMemberBusinessList() == null) {
              personalDetails.setMemberBusinessList(new ArrayList<>());
            }
            // The new business goes in at index 0 because the tv_business click reads only get(0)
            // as selectId, so reopening the picker preselects this choice. If the data has not
            // loaded yet, the list is left alone and only the tag and the save call happen.
            personalDetails.getMemberBusinessList().add(0, businessBean);
          }
          // The business row always ends up with just the one picked tag, even when the loaded
          // list held several.
          flowBusiness.removeAllViews();
          addTag(flowBusiness, intoType.getBusinessName(), "#AAAAAA");
          saveBusiness(intoType.getId());
          break;
        case 7:
          List<c.m.a.a.g0.b_2> selectList = c.m.a.a.q.a(data);
          // If the picker returns no selection, nothing is uploaded. Only the first item is used,
          // as the picker is set to 1 above.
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

  public final void saveBusiness(int id) {
    // The single id is sent as a JSON array, for example id 12 becomes "[12]".
    HttpHelper.execute((c.n.a.k.a_2) c.n.a.a_2.a("http://api.example/memberBusiness/save").a("businessTypeIdListJson", new Gson().toJson(Arrays.asList(id)), new boolean[0]),
        new DialogJsonCallback<ResultInfo<String>>(this) {
          @Override public void b(c.n.a.j.d_2<ResultInfo<String>> response) {
            // Success and failure both just show the server message; the tag was already drawn
            // before this request.
            if (response.a().getSuccess()) {
              c.u.a.e.a_2.a(PersonalActivity.this, response.a().getMessage());
            } else {
              c.u.a.e.a_2.a(PersonalActivity.this, response.a().getMessage());
            }
          }
        });
  }

  public final void updateName(String name) {
    //上传服务器，修改昵称
    HttpHelper.execute((c.n.a.k.a_2) c.n.a.a_2.a("http://api.example/member/updateFullName").a("fullName", name, new boolean[0]), new DialogJsonCallback<ResultInfo<String>>(this) {
      @Override public void b(c.n.a.j.d_2<ResultInfo<String>> response) {
        if (response.a().getSuccess()) {
          c.u.a.e.a_2.a(PersonalActivity.this, response.a().getMessage());
          tvName.setText(name);
          //本地修改
          UserBean userBean = UserCache.getInstance().get("user_info", UserBean.class);
          userBean.setFullName(name);
          UserCache.getInstance().put("user_info", userBean);
          f.a.a.c_2.b().a(new ErrorCode(100102));
        } else {
          c.u.a.e.a_2.a(PersonalActivity.this, response.a().getMessage());
        }
      }
    });
  }

  public final void updateAvatar(String headUrl) {
    HttpHelper.execute((c.n.a.k.a_2) c.n.a.a_2.a("http://api.example/member/updateAvatar").a("avatar", headUrl, new boolean[0]), new DialogJsonCallback<ResultInfo<String>>(this) {
      @Override public void b(c.n.a.j.d_2<ResultInfo<String>> response) {
        if (response.a().getSuccess()) {
          c.u.a.e.a_2.a(PersonalActivity.this, response.a().getMessage());
          f_2 options = new f_2().b(R.drawable.ic_no_order).b();
          // headUrl comes back without the BASE_URL prefix. It is prefixed only for loading the
          // image and is kept unprefixed in the cache, the same way loadPersonalInfo reads
          // getAvatar().
          c.d.a.c_2.e(MyApplication.getAppContext()).a(ApiConfig.BASE_URL + headUrl).a(options).a(ivHead);
          //本地修改
          UserBean userBean = UserCache.getInstance().get("user_info", UserBean.class);
          userBean.setAvatar(headUrl);
          UserCache.getInstance().put("user_info", userBean);
          f.a.a.c_2.b().a(new ErrorCode(100102));
        } else {
          c.u.a.e.a_2.a(PersonalActivity.this, response.a().getMessage());
        }
      }
    });
  }

  public final void uploadImage(c.m.a.a.g0.b_2 media) {
    // The picked file's path from media.b() is Base64-encoded and sent with imageType 1.
    HttpHelper.execute((c.n.a.k.a_2) ((c.n.a.k.a_2) c.n.a.a_2.a("http://api.example/image/imageBase64Upload").a("imageBase64", Base64Utils.encode(media.b()), new boolean[0])).a("imageType", 1, new boolean[0]),
        new DialogJsonCallback<ResultInfo<ImgBean>>(this) {
          @Override public void b(c.n.a.j.d_2<ResultInfo<ImgBean>> response) {
            if (response.a().getSuccess()) {
              // The avatar changes in two requests: upload the picked image, then save the
              // returned URL. Nothing on screen or in the cache changes unless both succeed.
              updateAvatar(response.a().getData().getImageUrl());
            } else {
              c.u.a.e.a_2.a(PersonalActivity.this, response.a().getMessage());
            }
          }
        });
  }

}
