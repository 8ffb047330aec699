package com.jalnera.paidan.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;

/**
 * Binds the message detail views. Only the back button has a click handler.
 */
public class MessageDetails_ViewBinding implements Unbinder {
    public MessageDetails target;

    public View rlBarLeftView;

    public MessageDetails_ViewBinding(final MessageDetails target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another type throws while binding.
        target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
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
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageDetails target = this.target;
        // A second unbind() throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBarLeft = null;
        target.rlBarLeft = null;
        target.tvBarTitle = null;
        target.ivBarRight = null;
        target.tvBarRight = null;
        target.rlBarRight = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;

        // Detaching the listeners stops the views from holding the target through them.
        rlBarLeftView.setOnClickListener(null);
        rlBarLeftView = null;
    }
}
