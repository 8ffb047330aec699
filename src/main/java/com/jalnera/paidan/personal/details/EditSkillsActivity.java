/*
 * Lets the member choose professional skills from the full skill catalog and save that choice.
 * onCreate sets up a two-column grid with an empty adapter and starts loadSkills. loadSkills
 * fetches the catalog, marks each skill whose id appears among the member's current skills (read
 * from the intent extra "siklls"), and then fills the adapter. Tapping an item flips its selected
 * flag in place, and the bar's right action collects the selected ids for saveSkills to post. Only
 * a successful save sets RESULT_OK and closes the screen; a failure keeps both the screen and the
 * user's selection.
 */
package com.jalnera.paidan.personal.details;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.http.DialogJsonCallback;
import app.adapter.profile.SkillsAdapter;
import app.util.HttpHelper;
import app.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.PersonalDetailsInfo;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.SkillsBean;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class EditSkillsActivity extends AppCompatActivity {
    @BindView(R.id.iv_bar_left)     public ImageView         ivBarLeft;
    @BindView(R.id.rl_bar_left)     public FrameLayout       rlBarLeft;
    @BindView(R.id.tv_bar_title)    public TextView          tvBarTitle;
    @BindView(R.id.iv_bar_right)    public ImageView         ivBarRight;
    @BindView(R.id.tv_bar_right)    public TextView          tvBarRight;
    @BindView(R.id.rl_bar_right)    public LinearLayout      rlBarRight;
    @BindView(R.id.recyclerView)    public RecyclerView      recyclerView;
    @BindView(R.id.refreshLayout)   public SmartRefreshLayout refreshLayout;

    public SkillsAdapter adapter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_title);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        // The adapter starts without data; rows appear only once the catalog request succeeds.
        adapter = new SkillsAdapter(R.layout.item_skills, null);
        adapter.openLoadAnimation();
        // The selection is stored on the bean itself, so the flag survives scrolling and is read
        // back when saving.
        adapter.setOnItemClickListener((parent, view, position) -> {
            boolean selected = adapter.getItem(position).isSelect();
            adapter.getItem(position).setSelect(!selected);
            // Redraws every row, not just the tapped one.
            adapter.notifyDataSetChanged();
        });

        recyclerView.setAdapter(adapter);

        tvBarTitle.setText("专业技能");
        tvBarRight.setText("保存");
        tvBarRight.setVisibility(View.VISIBLE);

        loadSkills();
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
            //保存
            case R.id.rl_bar_right:
                // Ids are gathered in catalog order. With nothing selected an empty list is still
                // sent, serialized as [].
                List<Integer> skills = new ArrayList<>();
                List<SkillsBean> data = adapter.getData();
                for (SkillsBean bean : data) {
                    if (bean.isSelect()) {
                        skills.add(bean.getId());
                    }
                }
                saveSkills(skills);
                break;
        }
    }

    public final void loadSkills() {
        HttpHelper.execute(OkGo.post("http://api.example/skill/list"), new DialogJsonCallback<ResultInfo<List<SkillsBean>>>(this) {
            @Override public void onSuccess(Response<ResultInfo<List<SkillsBean>>> response) {
                if (response.body().getSuccess()) {
                    List<SkillsBean> skillsBeanList = response.body().getData();
                    // The member's current skills are read from the intent under this exact key,
                    // so the caller must use the same spelling.
                    List<PersonalDetailsInfo.MemberSkillListBean> memberSkills = (List<PersonalDetailsInfo.MemberSkillListBean>) getIntent().getSerializableExtra("siklls");
                    // Each catalog skill is checked against every member skill, so n catalog items
                    // and m member skills cost n times m comparisons. Member skills that are not
                    // in the catalog are ignored.
                    for (SkillsBean bean : skillsBeanList) {
                        for (PersonalDetailsInfo.MemberSkillListBean skillBean : memberSkills) {
                            if (bean.getId()== skillBean.getSkillId()) {
                                bean.setSelect(true);
                            }
                        }
                    }
                    // The marked catalog replaces the adapter's data in one step.
                    adapter.setNewData(skillsBeanList);
                } else {
                    ToastUtils.show(EditSkillsActivity.this, response.body().getMessage());
                }
            }
        });
    }

    public final void saveSkills(List<Integer> list) {
        HttpHelper.execute(OkGo.<ResultInfo<List<SkillsBean>>>post("http://api.example/memberSkill/save")
                .params("skillIdListJson", new Gson().toJson(list)), new DialogJsonCallback<ResultInfo<List<SkillsBean>>>(this) {
            @Override public void onSuccess(Response<ResultInfo<List<SkillsBean>>> response) {
                if (response.body().getSuccess()) {
                    ToastUtils.show(EditSkillsActivity.this, response.body().getMessage());
                    // RESULT_OK tells the caller the skills changed, and finish returns to it only
                    // after the server has accepted the list.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // The server's message is shown and the screen stays open, so the user can
                    // retry with the same selection.
                    ToastUtils.show(EditSkillsActivity.this, response.body().getMessage());
                }
            }
        });
    }
}
