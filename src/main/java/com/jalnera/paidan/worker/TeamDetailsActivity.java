/*
 * Shows a worker's team: the team name and a vertical list of members, both taken from the
 * WorkerDetailsInfo.TeamBean passed in the intent under team. No network call is made, so
 * everything displayed comes from that extra. Without the extra, the name and the list stay as the
 * layout declares them.
 */
package com.jalnera.paidan.worker;

import androidx.appcompat.app.AppCompatActivity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.WorkerDetailsInfo;

import java.util.List;

public class TeamDetailsActivity extends AppCompatActivity {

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
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public TeamMemberAdapter teamMemberAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("师傅团队");

        // getSerializableExtra returns null when the extra is missing, and the cast throws if some
        // other serializable type was stored under team.
        WorkerDetailsInfo.TeamBean teamBean = (WorkerDetailsInfo.TeamBean) getIntent().getSerializableExtra("team");
        if (teamBean != null) {
            tvName.setText(teamBean.getTeamName());
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setHasFixedSize(true);
            // item_contact is the row layout whose tv_name, tv_phone and iv_select ids convert
            // fills; the member list comes straight from the bean.
            teamMemberAdapter = new TeamMemberAdapter(R.layout.item_contact,teamBean.getTeamMemberList());
            teamMemberAdapter.openLoadAnimation();

            recyclerView.setAdapter(teamMemberAdapter);
        }

    }

    /**
     * Clicks on rl_bar_right and tvName also reach this method but match no case, so they do
     * nothing; only rl_bar_left closes the screen.
     */
    @OnClick({R.id.rl_bar_left, R.id.rl_bar_right, R.id.tvName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
        }
    }

    /**
     * This is an inner, non-static class, so each instance holds a reference to this activity;
     * convert binds one member to each row.
     */
    public class TeamMemberAdapter extends BaseQuickAdapter<WorkerDetailsInfo.TeamBean.TeamMemberListBean, BaseViewHolder> {



        public TeamMemberAdapter(int layoutResId, List<WorkerDetailsInfo.TeamBean.TeamMemberListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, WorkerDetailsInfo.TeamBean.TeamMemberListBean item) {
            helper.setText(R.id.tv_name,item.getFullName());
            helper.setText(R.id.tv_phone,item.getPhone());

            // The same fixed flag is passed for every row, so the selection icon renders the same
            // way on all member rows.
            helper.setGone(R.id.iv_select,false);
        }
    }
}
