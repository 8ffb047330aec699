/*
 * Connects GrabOrderWaitActivity's nine view fields to an inflated layout, and routes taps on both
 * title-bar areas and the confirm button to onViewClicked. The constructor binds the fields.
 * unbind() clears the activity's fields, then detaches the three listeners through the View
 * references it kept.
 */
package com.jalnera.paidan.receive;

import android.view.View;
import android.widget.Button;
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
 * Binds GrabOrderWaitActivity's view fields; both title-bar areas and the confirm button call
 * onViewClicked.
 */
public class GrabOrderWaitActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind() and used as the already-unbound marker; the listeners capture the
     * constructor parameter instead.
     */
    private GrabOrderWaitActivity target;

    /**
     * Private references to the three clickable views, kept so unbind() can still reach them after
     * nulling the activity's fields.
     */
    private View rlBarLeftView;

    private View rlBarRightView;

    private View btnConfirmView;

    public GrabOrderWaitActivity_ViewBinding(final GrabOrderWaitActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required, so a missing id or a view of the wrong class throws here and
        // leaves the activity partly bound.
        target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
        // Clickable views are fetched as plain View and cast afterwards, so the same object serves
        // both the activity field and the kept reference.
        view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
        target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
        rlBarLeftView = view;
        // DebouncingOnClickListener ignores a repeat tap that comes before the first is handled.
        // All three listeners call the same onViewClicked, which must branch by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.ivBarRight = Utils.findRequiredViewAsType(source, R.id.iv_bar_right, "field 'ivBarRight'", ImageView.class);
        target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bar_right, "field 'rlBarRight' and method 'onViewClicked'");
        target.rlBarRight = Utils.castView(view, R.id.rl_bar_right, "field 'rlBarRight'", LinearLayout.class);
        rlBarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // refreshLayout is bound like any plain view; this class sets no refresh listener on it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
        GrabOrderWaitActivity target = this.target;
        // Calling unbind() twice throws, since target is already null on the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBarLeft = null;
        target.rlBarLeft = null;
        target.tvBarTitle = null;
        target.ivBarRight = null;
        target.tvBarRight = null;
        target.rlBarRight = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.btnConfirm = null;

        // Listeners are removed after the fields are cleared, using the kept views, so nothing in
        // the view tree points back at the activity through them.
        rlBarLeftView.setOnClickListener(null);
        rlBarLeftView = null;
        rlBarRightView.setOnClickListener(null);
        rlBarRightView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
