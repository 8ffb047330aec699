/*
 * Puts a LockMoneyActivity's views into its fields when built, and takes them out again in
 * unbind(). The constructor looks up each id under the source view and stores the result on the
 * target. For the two bar containers it also keeps the raw view here, so that unbind() can later
 * remove their click listeners. After unbind() every field this class set is null, so the target
 * must not read them again.
 */
package com.jalnera.paidan.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the locked-funds screen's views. Both bar ends go to onViewClicked, which tells them apart
 * by view id.
 */
public class LockMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind(); a null here is how a second
     * unbind() is caught.
     */
    public LockMoneyActivity target;

    /**
     * Kept only so unbind() can reach the listener it set; null once unbound.
     */
    public View rlBarRightView;
    public View rlBarLeftView;

    public LockMoneyActivity_ViewBinding(final LockMoneyActivity target, View source) {
        this.target = target;

        // Reused for each view that gets a listener, because one reference must be cast into the
        // field and also receive setOnClickListener.
        View view;
        // Every lookup is required: a missing id or a view of another type throws while binding.
        target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.ivBarRight = Utils.findRequiredViewAsType(source, R.id.iv_bar_right, "field 'ivBarRight'", ImageView.class);
        target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
        // Looked up as a plain View first, so the listener goes on it whatever the field's type;
        // castView then requires a LinearLayout, while the left end below must be a FrameLayout.
        view = Utils.findRequiredView(source, R.id.rl_bar_right, "field 'rlBarRight' and method 'onViewClicked'");
        target.rlBarRight = Utils.castView(view, R.id.rl_bar_right, "field 'rlBarRight'", LinearLayout.class);
        rlBarRightView = view;
        // The debouncing listener drops a repeat tap that arrives before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view; its id is what onViewClicked checks.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
        target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
        rlBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LockMoneyActivity target = this.target;
        // Without this check, a second call would reach rlBarRightView, already null, and fail
        // with a NullPointerException instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBarLeft = null;
        target.tvBarTitle = null;
        target.ivBarRight = null;
        target.tvBarRight = null;
        target.rlBarRight = null;
        target.rlBarLeft = null;
        target.tvTotal = null;
        target.tvTitleSub = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Detaching the listeners stops the views from holding the target through them.
        rlBarRightView.setOnClickListener(null);
        rlBarRightView = null;
        rlBarLeftView.setOnClickListener(null);
        rlBarLeftView = null;
    }
}
