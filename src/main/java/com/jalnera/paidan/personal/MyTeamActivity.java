package com.jalnera.paidan.personal;

import a.a.k.c_2;
import a.a.k.d_2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http.DialogJsonCallback;
import app.shared.core.dialog.AddMemberDialog;
import app.shared.core.util.HttpHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.k.a.h;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.TeamInfo;
import com.jalnera.paidan.bean.TeamMemberInfo;

import java.util.List;

/**
 * 我的团队
 */
public class MyTeamActivity extends d_2 {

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
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public MemberAdapter memberAdapter;
    public TeamInfo team;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);
        h.b(this).w();

        tvBarTitle.setText("团队管理");
        tvBarRight.setText("添加师傅");
        tvBarRight.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        memberAdapter = new MemberAdapter(R.layout.item_team_member, null);
        memberAdapter.u();
        memberAdapter.a((c.e.a.c.a.a_2.f_2) (adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btnDelete:
                    deleteMember(position);
                    break;
            }
        });
        recyclerView.setAdapter(memberAdapter);

        loadTeam();
    }

    public class MemberAdapter extends c.e.a.c.a.a_2<TeamMemberInfo, c.e.a.c.a.b_2> {
        public MemberAdapter(int layoutResId, List<TeamMemberInfo> data) {
            super(layoutResId, data);
        }

        @Override
        public void a(c.e.a.c.a.b_2 helper, TeamMemberInfo item) {
            helper.a(R.id.tv_name, item.getFullName());
            helper.a(R.id.tv_phone, item.getPhone());
            helper.a(R.id.btnDelete);
        }
    }


    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right, R.id.tvName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.rl_bar_right://添加
                AddMemberDialog dialog = new AddMemberDialog(this);
                dialog.a("添加师傅");
                dialog.a(info -> {
                    if (team == null || team.getId() == 0) {
                        c.u.a.e.a_2.a(this, "请先创建团队");
                        return;
                    }
                    addMember(info.getFullName(), info.getPhone(), team.getId());
                });
                dialog.show();
                break;
            case R.id.tvName:
                EditText input = new EditText(this);
                c_2.a_2 b = new c_2.a_2(this);
                b.b("团队名称");
                b.b(input);
                b.b("确定", (dialog1, which) -> {
                    String editText = input.getText().toString();
                    if (TextUtils.equals(editText, "")) {
                        c.u.a.e.a_2.a(this, "请输入内容");
                    } else {
                        saveTeamName(editText);
                    }
                });
                b.a("取消", null);
                final c_2 matchDialog = b.a();
                matchDialog.show();
                matchDialog.b(-1).setTextSize(22);
                matchDialog.b(-2).setTextSize(22);
                break;
        }
    }

    //加载团队信息
    public final void loadTeam() {
        HttpHelper.a(c.n.a.a_2.a("http://dispatch.example/team/get")
                , new DialogJsonCallback<ResultInfo<TeamInfo>>(MyTeamActivity.this) {
                    @Override
                    public void b(c.n.a.j.d_2<ResultInfo<TeamInfo>> response) {
                        if (response.a().getSuccess()) {
                            team = response.a().getData();
                            tvName.setText(team.getTeamName());
                            loadMembers();
                        } else {
                            c.u.a.e.a_2.a(MyTeamActivity.this, response.a().getMessage());
                        }
                    }
                });
    }

    public final void saveTeamName(String name) {
        HttpHelper.a(c.n.a.a_2.a("http://dispatch.example/team/save")
                .a("teamName", name, new boolean[0])
                , new DialogJsonCallback<ResultInfo<String>>(MyTeamActivity.this) {
                    @Override
                    public void b(c.n.a.j.d_2<ResultInfo<String>> response) {
                        if (response.a().getSuccess()) {
                            c.u.a.e.a_2.a(MyTeamActivity.this, response.a().getMessage());
                            loadTeam();
                        } else {
                            c.u.a.e.a_2.a(MyTeamActivity.this, response.a().getMessage());
                        }
                    }
                });
    }

    //加载成员
    public final void loadMembers() {
        HttpHelper.a(c.n.a.a_2.a("http://dispatch.example/teamMember/list")
                , new DialogJsonCallback<ResultInfo<List<TeamMemberInfo>>>(MyTeamActivity.this) {
                    @Override
                    public void b(c.n.a.j.d_2<ResultInfo<List<TeamMemberInfo>>> response) {
                        if (response.a().getSuccess()) {
                            memberAdapter.a(response.a().getData());
                        } else {
                            c.u.a.e.a_2.a(MyTeamActivity.this, response.a().getMessage());
                        }
                    }
                });
    }

    public final void addMember(String fullName, String phone, int teamId) {
        HttpHelper.a(c.n.a.a_2.a("http://dispatch.example/teamMember/save")
                .a("fullName", fullName, new boolean[0])
                .a("phone", phone, new boolean[0])
                .a("teamId", teamId, new boolean[0])
                , new DialogJsonCallback<ResultInfo<String>>(MyTeamActivity.this) {
                    @Override
                    public void b(c.n.a.j.d_2<ResultInfo<String>> response) {
                        if (response.a().getSuccess()) {
                            c.u.a.e.a_2.a(MyTeamActivity.this, response.a().getMessage());
                            loadMembers();
                        } else {
                            c.u.a.e.a_2.a(MyTeamActivity.this, response.a().getMessage());
                        }
                    }
                });
    }

    //删除成员
    public final void deleteMember(final int position) {
        HttpHelper.a(c.n.a.a_2.a("http://dispatch.example/teamMember/delete")
                .a("id", memberAdapter.j(position).getId(), new boolean[0])
                , new DialogJsonCallback<ResultInfo<String>>(MyTeamActivity.this) {
                    @Override
                    public void b(c.n.a.j.d_2<ResultInfo<String>> response) {
                        if (response.a().getSuccess()) {
                            c.u.a.e.a_2.a(MyTeamActivity.this, response.a().getMessage());
                            memberAdapter.l(position);
                        } else {
                            c.u.a.e.a_2.a(MyTeamActivity.this, response.a().getMessage());
                        }
                    }
                });
    }

}
