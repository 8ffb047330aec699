/*
 * Fills SelectWorkPictureActivity's view fields from a layout and hooks three clickable views to
 * its onViewClicked; unbind later releases both. The constructor stores each typed view on the
 * activity. For the clickable ones it also keeps the untyped View in a field of this class. unbind
 * nulls the ten activity fields, then uses those kept views to remove the listeners. One
 * constructor call per view tree and at most one unbind are expected.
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
 * Binds the picture screen's views. The add, back and confirm clicks all go to onViewClicked,
 * which tells them apart by view id.
 */
public class SelectWorkPictureActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views; this class holds it only so unbind can clear its
     * fields.
     */
    public SelectWorkPictureActivity target;

    /**
     * Views that carry a listener are held here, so unbind can still reach them after the
     * activity's copies are nulled.
     */
    public View rlBarLeftView;
    public View btnPotoView;
    public View btnConfirmView;

    public SelectWorkPictureActivity_ViewBinding(final SelectWorkPictureActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another type throws while binding.
        target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
        // An untyped lookup comes first, then castView. The raw View is needed for the listener
        // and the kept copy, while the field gets the FrameLayout.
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
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The view at this id must be a Button or a subclass of it, or castView throws while
        // binding.
        view = Utils.findRequiredView(source, R.id.btn_poto, "field 'btnPoto' and method 'onViewClicked'");
        target.btnPoto = Utils.castView(view, R.id.btn_poto, "field 'btnPoto'", Button.class);
        btnPotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each doClick passes the tapped view on, so the shared handler sees which of the
                // three was pressed.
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
        // Bound as a plain field; no listener is attached, so taps on it never reach onViewClicked
        // from here.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the field nulling below still has
        // the activity.
        SelectWorkPictureActivity target = this.target;
        // A second unbind() throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same ten fields the constructor set, which lets the views be released even if
        // the activity object lives on.
        target.ivBarLeft = null;
        target.rlBarLeft = null;
        target.tvBarTitle = null;
        target.ivBarRight = null;
        target.tvBarRight = null;
        target.rlBarRight = null;
        target.recyclerView = null;
        target.btnPoto = null;
        target.btnConfirm = null;
        target.llBottom = null;

        // Detaching the listeners stops the views from holding the target through them.
        rlBarLeftView.setOnClickListener(null);
        rlBarLeftView = null;
        btnPotoView.setOnClickListener(null);
        btnPotoView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
