/*
 * Shows the user's team name and member list, and lets the user rename the team, add members and
 * delete them, each through a server request. onCreate binds the views, sets up the list adapter
 * and calls loadTeam. A successful loadTeam stores the result in team, shows its name and then
 * calls loadMembers, so the list is filled only after the team has arrived. The team field is
 * shared state: the add-member confirm handler reads it and refuses to send while it is null or
 * its id is 0. All five requests go through HttpHelper with a DialogJsonCallback tied to this
 * activity, and each one shows the server's message as a toast when the success flag is false.
 */
package com.jalnera.paidan.personal;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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
import app.util.HttpHelper;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ResultInfo;
import com.jalnera.paidan.bean.TeamInfo;
import com.jalnera.paidan.bean.TeamMemberInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 我的团队
 */
public class MyTeamActivity extends AppCompatActivity {

    /**
     * Title-bar views. ButterKnife fills these during bind in onCreate, and the binding class sets
     * them back to null on unbind.
     */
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
    /**
     * Shows the team name from loadTeam, and is also a click target that opens the rename dialog
     * through onViewClicked.
     */
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Starts with no data. loadMembers replaces its whole list, and deleteMember removes single
     * rows from it.
     */
    public MemberAdapter memberAdapter;
    /**
     * Null until the first successful loadTeam and replaced on each reload; its id is what
     * addMember sends as teamId.
     */
    public TeamInfo team;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        // Must follow setContentView, because binding looks the views up by id in the inflated
        // layout; every bound field is null before this call.
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();

        tvBarTitle.setText("团队管理");
        // The right-hand bar text becomes the "add member" action; taps land on its container
        // rl_bar_right, which onViewClicked handles.
        tvBarRight.setText("添加师傅");
        tvBarRight.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // Passing null data gives an empty list until loadMembers calls setNewData.
        memberAdapter = new MemberAdapter(R.layout.item_team_member, null);
        memberAdapter.openLoadAnimation();
        // Child-click events arrive only for views registered with addOnClickListener in convert,
        // which here is just btnDelete, so a row's delete button goes straight to deleteMember
        // with that row's position.
        memberAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btnDelete:
                    deleteMember(position);
                    break;
            }
        });
        recyclerView.setAdapter(memberAdapter);

        // Runs after the adapter is attached, because its success path ends in loadMembers, which
        // writes into memberAdapter.
        loadTeam();
    }

    /**
     * Binds each TeamMemberInfo to one item_team_member row, showing the full name and phone.
     */
    public class MemberAdapter extends BaseQuickAdapter<TeamMemberInfo, BaseViewHolder> {
        public MemberAdapter(int layoutResId, List<TeamMemberInfo> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TeamMemberInfo item) {
            helper.setText(R.id.tv_name, item.getFullName());
            helper.setText(R.id.tv_phone, item.getPhone());
            // Registers the delete button so the item-child listener set in onCreate receives its
            // clicks.
            helper.addOnClickListener(R.id.btnDelete);
        }
    }


    /**
     * One handler for three click targets (back, add member, team name), told apart by view id.
     */
    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right, R.id.tvName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.rl_bar_right://添加
                AddMemberDialog dialog = new AddMemberDialog(this);
                dialog.setTitle("添加师傅");
                dialog.setOnConfirmListener(info -> {
                    // Without a loaded team there is no id to attach the member to, so the request
                    // is not sent; an id of 0 is treated the same as no team.
                    if (team == null || team.getId() == 0) {
                        ToastUtils.show(this, "请先创建团队");
                        return;
                    }
                    addMember(info.getFullName(), info.getPhone(), team.getId());
                });
                dialog.show();
                break;
            case R.id.tvName:
                EditText input = new EditText(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("团队名称");
                builder.setView(input);
                // An exactly empty name is rejected with a toast. The dialog still closes, because
                // an AlertDialog positive button dismisses it by default.
                builder.setPositiveButton("确定", (dialog1, which) -> {
                    String teamName = input.getText().toString();
                    if (TextUtils.equals(teamName, "")) {
                        ToastUtils.show(this, "请输入内容");
                    } else {
                        saveTeamName(teamName);
                    }
                });
                builder.setNegativeButton("取消", null);
                final AlertDialog nameDialog = builder.create();
                nameDialog.show();
                // getButton returns the buttons only after show() has created them, so the
                // text-size changes must come after show.
                nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(22);
                nameDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(22);
                break;
        }
    }

    //加载团队信息
    public final void loadTeam() {
        // Fetches the current team. On success it stores the team, shows its name and chains into
        // loadMembers.
        HttpHelper.execute(OkGo.post("http://dispatch.example/team/get")
                , new DialogJsonCallback<ResultInfo<TeamInfo>>(MyTeamActivity.this) {
                    @Override
                    public void onSuccess(Response<ResultInfo<TeamInfo>> response) {
                        if (response.body().getSuccess()) {
                            team = response.body().getData();
                            tvName.setText(team.getTeamName());
                            loadMembers();
                        } else {
                            ToastUtils.show(MyTeamActivity.this, response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the new name. On success it reloads the team, so tvName shows the name as the server
     * stores it rather than the typed text.
     */
    public final void saveTeamName(String name) {
        HttpHelper.execute(OkGo.<ResultInfo<String>>post("http://dispatch.example/team/save")
                .params("teamName", name)
                , new DialogJsonCallback<ResultInfo<String>>(MyTeamActivity.this) {
                    @Override
                    public void onSuccess(Response<ResultInfo<String>> response) {
                        if (response.body().getSuccess()) {
                            ToastUtils.show(MyTeamActivity.this, response.body().getMessage());
                            loadTeam();
                        } else {
                            ToastUtils.show(MyTeamActivity.this, response.body().getMessage());
                        }
                    }
                });
    }

    //加载成员
    public final void loadMembers() {
        // Fetches the member list and replaces the adapter's data wholesale with setNewData.
        HttpHelper.execute(OkGo.post("http://dispatch.example/teamMember/list")
                , new DialogJsonCallback<ResultInfo<List<TeamMemberInfo>>>(MyTeamActivity.this) {
                    @Override
                    public void onSuccess(Response<ResultInfo<List<TeamMemberInfo>>> response) {
                        if (response.body().getSuccess()) {
                            memberAdapter.setNewData(response.body().getData());
                        } else {
                            ToastUtils.show(MyTeamActivity.this, response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * On success it reloads the full member list from the server instead of inserting a row
     * locally, so the new member appears with server-side data.
     */
    public final void addMember(String fullName, String phone, int teamId) {
        HttpHelper.execute(OkGo.<ResultInfo<String>>post("http://dispatch.example/teamMember/save")
                .params("fullName", fullName)
                .params("phone", phone)
                .params("teamId", teamId)
                , new DialogJsonCallback<ResultInfo<String>>(MyTeamActivity.this) {
                    @Override
                    public void onSuccess(Response<ResultInfo<String>> response) {
                        if (response.body().getSuccess()) {
                            ToastUtils.show(MyTeamActivity.this, response.body().getMessage());
                            loadMembers();
                        } else {
                            ToastUtils.show(MyTeamActivity.this, response.body().getMessage());
                        }
                    }
                });
    }

    //删除成员
    public final void deleteMember(final int position) {
        // The member id is read from the adapter row at this position when the request is built.
        // On success the same captured position is removed locally instead of reloading the list.
        HttpHelper.execute(OkGo.<ResultInfo<String>>post("http://dispatch.example/teamMember/delete")
                .params("id", memberAdapter.getItem(position).getId())
                , new DialogJsonCallback<ResultInfo<String>>(MyTeamActivity.this) {
                    @Override
                    public void onSuccess(Response<ResultInfo<String>> response) {
                        if (response.body().getSuccess()) {
                            ToastUtils.show(MyTeamActivity.this, response.body().getMessage());
                            memberAdapter.remove(position);
                        } else {
                            ToastUtils.show(MyTeamActivity.this, response.body().getMessage());
                        }
                    }
                });
    }

}
