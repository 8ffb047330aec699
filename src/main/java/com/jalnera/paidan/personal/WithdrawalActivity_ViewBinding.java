/*
 * Connects WithdrawalActivity's thirteen view fields to the views of an inflated layout, and
 * routes the back area and the confirm button to the activity's onViewClicked. The constructor
 * does all lookups at once and unbind() reverses them. The two View fields exist so unbind() can
 * reach the views whose listeners it must detach.
 */
package com.jalnera.paidan.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;

/**
 * Binds the withdrawal screen's views. Back and confirm both go to onViewClicked.
 */
public class WithdrawalActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). The listeners capture the constructor
     * parameter, not this field, so clearing it alone releases nothing from the views.
     */
    public WithdrawalActivity target;

    /**
     * Held apart from target.rlBarLeft because unbind() nulls the activity's fields before it
     * detaches the listeners.
     */
    public View rlBarLeftView;
    public View btnConfirmView;

    public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another type throws while binding.
        target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
        // Clickable views are fetched untyped first, so the same View can be cast for the field
        // and also kept for unbind(); the quoted text names the member in the error raised when
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
        target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
        rlBarLeftView = view;
        // The debouncing listener drops a repeat tap that arrives before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.ivBarRight = Utils.findRequiredViewAsType(source, R.id.iv_bar_right, "field 'ivBarRight'", ImageView.class);
        target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
        target.rlBarRight = Utils.findRequiredViewAsType(source, R.id.rl_bar_right, "field 'rlBarRight'", LinearLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvLines = Utils.findRequiredViewAsType(source, R.id.tv_lines, "field 'tvLines'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
        // Confirm uses the same two-step lookup and the same handler as the back area, so
        // onViewClicked must tell them apart by id.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first, because this.target is nulled next and the local is what the
        // field clearing below uses.
        WithdrawalActivity target = this.target;
        // A second unbind() throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree, so reading them
        // after unbind() yields null.
        target.ivBarLeft = null;
        target.rlBarLeft = null;
        target.tvBarTitle = null;
        target.ivBarRight = null;
        target.tvBarRight = null;
        target.rlBarRight = null;
        target.iv = null;
        target.tv = null;
        target.tvTotal = null;
        target.tvLines = null;
        target.etAmount = null;
        target.tvTitleSub = null;
        target.btnConfirm = null;

        // Detaching the listeners stops the views from holding the target through them.
        rlBarLeftView.setOnClickListener(null);
        rlBarLeftView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
