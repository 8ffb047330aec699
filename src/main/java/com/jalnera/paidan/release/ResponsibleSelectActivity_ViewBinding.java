/*
 * Wires ResponsibleSelectActivity's layout into its view fields and sends three clicks to one
 * handler. The constructor finds each id in source and stores the typed view on the activity. For
 * each clickable view it also keeps the untyped View in a field of this class, so unbind can
 * detach that view's listener later. unbind undoes both steps: it nulls every activity field the
 * constructor set, then clears the three listeners. The constructor expects a view tree that
 * contains every id, and unbind is meant to run at most once.
 */
package com.jalnera.paidan.release;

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

/**
 * Binds the responsible-person screen's views. Back, confirm and add all go to onViewClicked.
 */
public class ResponsibleSelectActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills; it is held only so unbind can reach those
     * fields.
     */
    public ResponsibleSelectActivity target;

    /**
     * Untyped copies of the three clickable views. unbind nulls the activity's fields first, so it
     * detaches the listeners through these copies instead.
     */
    public View rlBarLeftView;
    public View tvAddView;
    public View btnConfirmView;

    /**
     * If any lookup throws, the fields assigned before it stay set on the activity and no binding
     * object is returned, so there is nothing to call unbind on.
     */
    public ResponsibleSelectActivity_ViewBinding(final ResponsibleSelectActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another type throws while binding.
        target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
        // The view is found untyped and then cast, so one View serves the typed field, the kept
        // copy and the listener. The description names both the field and onViewClicked, so a
        // failure message points at both.
        view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
        target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
        rlBarLeftView = view;
        // The debouncing listener drops a repeat tap that arrives before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same handler, and p0, the tapped view, is the only
                // thing that tells it which one fired.
                target.onViewClicked(p0);
            }
        });
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.ivBarRight = Utils.findRequiredViewAsType(source, R.id.iv_bar_right, "field 'ivBarRight'", ImageView.class);
        target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
        target.rlBarRight = Utils.findRequiredViewAsType(source, R.id.rl_bar_right, "field 'rlBarRight'", LinearLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before this.target is cleared, so the nulling below still reaches the
        // activity.
        ResponsibleSelectActivity target = this.target;
        // A second unbind() throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the eleven fields the constructor set, no more and no fewer.
        target.ivBarLeft = null;
        target.rlBarLeft = null;
        target.tvBarTitle = null;
        target.ivBarRight = null;
        target.tvBarRight = null;
        target.rlBarRight = null;
        target.tv = null;
        target.iv = null;
        target.tvAdd = null;
        target.btnConfirm = null;
        target.recyclerView = null;

        // Detaching the listeners stops the views from holding the target through them.
        rlBarLeftView.setOnClickListener(null);
        rlBarLeftView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
