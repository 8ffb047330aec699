/*
 * Shows the contacts passed in by the caller and lets the user toggle a selection flag on each or
 * add new ones through a dialog. The whole list goes back as the activity result. The list lives
 * only in the adapter: taps change flags on its items, the dialog appends to it, and the confirm
 * button returns its current data.
 */
package com.jalnera.paidan.release;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.client.core.dialog.ResponsibleDialog;
import app.adapter.common.ContactAdapter;
import com.gyf.immersionbar.ImmersionBar;
import app.util.ToastUtils;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ContactInfo;

import java.io.Serializable;
import java.util.List;

public class ResponsibleSelectActivity extends AppCompatActivity {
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
    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.tv_add)
    public TextView tvAdd;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Owns the contact list that is shown and later returned. It is created in onCreate, so the
     * click handlers rely on onCreate having run.
     */
    public ContactAdapter contactAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_responsible_select);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("添加负责人");

        // The caller passes its current contacts under the key contactInfos, the same key under
        // which the result is returned.
        List<ContactInfo> contactInfos = (List<ContactInfo>) getIntent().getSerializableExtra("contactInfos");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        contactAdapter = new ContactAdapter(R.layout.item_contact, contactInfos);
        contactAdapter.openLoadAnimation();
        // tapping an item's select icon toggles its selection
        contactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            boolean select = contactAdapter.getItem(position).isSelect();
            contactAdapter.getItem(position).setSelect(!select);
            // Redraws every row so the toggled item's select icon updates.
            contactAdapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(contactAdapter);
    }

    @OnClick({R.id.rl_bar_left, R.id.btn_confirm, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.btn_confirm:
                Intent intent = new Intent();
                // All entries go back, selected or not; the select flag on each entry carries the
                // user's choice.
                intent.putExtra("contactInfos", (Serializable) contactAdapter.getData());
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.tv_add:
                ResponsibleDialog selectDialog = new ResponsibleDialog(this);
                // Runs when the dialog confirms a new contact. A name already in the list is
                // rejected with a toast, and the list is left unchanged.
                selectDialog.setOnConfirmListener(contactInfo -> {
                    List<ContactInfo> data = contactAdapter.getData();
                    for (ContactInfo existingContact : data) {
                        // TextUtils.equals is null-safe and treats two null names as equal, so a
                        // second contact without a name is rejected too.
                        if (TextUtils.equals(contactInfo.getFullName(),existingContact.getFullName())){
                            ToastUtils.show(this,"已经有同名负责人了");
                            return;
                        }
                    }
                    // Appends the new contact at the end of the list and refreshes the view.
                    contactAdapter.addData(contactInfo);
                });
                selectDialog.show();
                break;
        }
    }
}
