/*
 * Wires the views of an AppraiseActivity's layout into its fields and routes taps on the back area
 * and the save button to its single onViewClicked handler. The constructor looks each view up in
 * source, so it must run after the layout is in place; unbind() reverses it by clearing every
 * field, detaching both listeners and forgetting the target, after which a second call throws.
 */
package com.jalnera.paidan.order;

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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binds AppraiseActivity's view fields; the back area and the save button both call onViewClicked.
 */
public class AppraiseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); that null is how a repeated unbind() is
     * detected.
     */
    private AppraiseActivity target;

    /**
     * Kept apart from the target's fields so unbind() can still detach the listener after those
     * fields are nulled.
     */
    private View rlBarLeftView;

    private View btnSaveView;

    public AppraiseActivity_ViewBinding(final AppraiseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required and typed: an absent id, or a view that is not the named class,
        // throws while binding, with the quoted description in the message.
        target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
        // castView checks the view already found against FrameLayout, so one lookup serves both
        // the field and the click listener.
        target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
        rlBarLeftView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances, so after a
        // tap on either bound view further taps are ignored until the main thread runs its next
        // queued task.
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
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MaterialRatingBar.class);
        target.etAppraise = Utils.findRequiredViewAsType(source, R.id.et_appraise, "field 'etAppraise'", EditText.class);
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
    }

    @Override
    public void unbind() {
        AppraiseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBarLeft = null;
        target.rlBarLeft = null;
        target.tvBarTitle = null;
        target.ivBarRight = null;
        target.tvBarRight = null;
        target.rlBarRight = null;
        target.tvName = null;
        target.ratingBar = null;
        target.etAppraise = null;
        target.recyclerView = null;
        target.btnSave = null;

        rlBarLeftView.setOnClickListener(null);
        rlBarLeftView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
