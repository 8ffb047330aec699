/*
 * Connects EditCaseActivity's nine view fields to an inflated layout. Taps on the back area, the
 * right title-bar area and the save button all go to one onViewClicked, which must branch on view
 * id. Lookups run in the constructor; unbind() nulls the fields and then detaches the three
 * listeners through the View references kept for that purpose.
 */
package com.jalnera.paidan.personal.details;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Binds the case editor's views. Back, add-image and save all go to onViewClicked.
 */
public class EditCaseActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(). The anonymous listeners hold the constructor's final parameter instead,
     * which is why they are removed explicitly.
     */
    public EditCaseActivity target;

    /**
     * Kept for unbind(), which has already nulled the matching activity fields by the time it
     * detaches the listeners.
     */
    public View rlBarLeftView;
    public View rlBarRightView;
    public View btnSaveView;

    public EditCaseActivity_ViewBinding(final EditCaseActivity target, View source) {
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
        // Here the whole right title-bar container is clickable, not its icon or text; taps land
        // on the LinearLayout.
        view = Utils.findRequiredView(source, R.id.rl_bar_right, "field 'rlBarRight' and method 'onViewClicked'");
        target.rlBarRight = Utils.castView(view, R.id.rl_bar_right, "field 'rlBarRight'", LinearLayout.class);
        rlBarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain fields use the one-step typed lookup; only views that need a listener are fetched
        // raw and cast separately.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etAppraise is bound last, after the save button; the order has no effect, because each
        // lookup searches source by its own id.
        target.etAppraise = Utils.findRequiredViewAsType(source, R.id.et_appraise, "field 'etAppraise'", EditText.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the method go on clearing fields after this.target is set to null.
        EditCaseActivity target = this.target;
        // A second unbind() throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBarLeft = null;
        target.rlBarLeft = null;
        target.tvBarTitle = null;
        target.ivBarRight = null;
        target.tvBarRight = null;
        target.rlBarRight = null;
        target.recyclerView = null;
        target.btnSave = null;
        // Any use of these activity fields after unbind() meets null.
        target.etAppraise = null;

        // Detaching the listeners stops the views from holding the target through them.
        rlBarLeftView.setOnClickListener(null);
        rlBarLeftView = null;
        rlBarRightView.setOnClickListener(null);
        rlBarRightView = null;
        // Each view's listener is removed before its reference is dropped, so the view can still
        // be reached.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
