/*
 * Binds WorkerDetailsActivity's layout: twenty-six typed view fields, plus click listeners on the
 * back area, btnCollection, btnPhone and tvTeam. Most of the bound views get a field only. They
 * include a CircleImageView, a MaterialRatingBar from an external library, five FlowLayouts and a
 * RecyclerView. tvTeam is bound for its click alone and has no field on the activity. unbind nulls
 * the twenty-six fields and then detaches the four listeners through the untyped views kept in
 * this class.
 */
package com.jalnera.paidan.worker;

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
import com.jalnera.paidan.view.CircleImageView;
import com.jalnera.paidan.view.FlowLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binds WorkerDetailsActivity's view fields; the back area, the collect and phone buttons and
 * tvTeam (which has no field) call onViewClicked.
 */
public class WorkerDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; a null value means the bindings are already cleared.
     */
    private WorkerDetailsActivity target;

    /**
     * Untyped copies of the four clickable views, the only way unbind reaches tvTeam, which has no
     * activity field.
     */
    private View rlBarLeftView;

    private View btnCollectionView;

    private View btnPhoneView;

    private View tvTeamView;

    public WorkerDetailsActivity_ViewBinding(final WorkerDetailsActivity target, View source) {
        this.target = target;

        View view;
        // rlBarLeft is looked up before ivBarLeft here. Each lookup is independent, so the order
        // only decides which fields are already set if a later lookup throws.
        view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
        target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
        rlBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same handler with the tapped view, which is how it
                // tells them apart.
                target.onViewClicked(p0);
            }
        });
        target.rlBarRight = Utils.findRequiredViewAsType(source, R.id.rl_bar_right, "field 'rlBarRight'", LinearLayout.class);
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
        target.ivBarRight = Utils.findRequiredViewAsType(source, R.id.iv_bar_right, "field 'ivBarRight'", ImageView.class);
        target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
        // The layout must use this app's CircleImageView and the library's MaterialRatingBar (or
        // subclasses) at these ids, or the typed lookup throws.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MaterialRatingBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvRefused = Utils.findRequiredViewAsType(source, R.id.tv_refused, "field 'tvRefused'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvCase = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'tvCase'", TextView.class);
        // Five FlowLayouts are bound as plain fields; none gets a listener here.
        target.flowCertificatee = Utils.findRequiredViewAsType(source, R.id.flow_certificatee, "field 'flowCertificatee'", FlowLayout.class);
        target.flowScope = Utils.findRequiredViewAsType(source, R.id.flow_scope, "field 'flowScope'", FlowLayout.class);
        target.flowBrand = Utils.findRequiredViewAsType(source, R.id.flow_brand, "field 'flowBrand'", FlowLayout.class);
        target.flowSkills = Utils.findRequiredViewAsType(source, R.id.flow_skills, "field 'flowSkills'", FlowLayout.class);
        target.flowTake = Utils.findRequiredViewAsType(source, R.id.flow_take, "field 'flowTake'", FlowLayout.class);
        // Both buttons need their untyped View kept, because they carry listeners that unbind must
        // clear.
        view = Utils.findRequiredView(source, R.id.btn_collection, "field 'btnCollection' and method 'onViewClicked'");
        target.btnCollection = Utils.castView(view, R.id.btn_collection, "field 'btnCollection'", Button.class);
        btnCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onViewClicked'");
        target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", Button.class);
        btnPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewCase = Utils.findRequiredViewAsType(source, R.id.recyclerView_case, "field 'recyclerViewCase'", RecyclerView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // The description names only the method, since no field receives this view; tvTeamView is
        // the only reference held to it.
        view = Utils.findRequiredView(source, R.id.tvTeam, "method 'onViewClicked'");
        tvTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkerDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so a second unbind stops at the null check above.
        this.target = null;

        // Nulls the twenty-six fields the constructor assigned. tvTeam is not among them because
        // it never had one.
        target.rlBarLeft = null;
        target.rlBarRight = null;
        target.tvBarTitle = null;
        target.ivBarLeft = null;
        target.ivBarRight = null;
        target.tvBarRight = null;
        target.ivHead = null;
        target.tvName = null;
        target.ratingBar = null;
        target.tvScore = null;
        target.tvNum = null;
        target.tvDistance = null;
        target.tvIntegral = null;
        target.tvRefused = null;
        target.ivVip = null;
        target.tvCase = null;
        target.flowCertificatee = null;
        target.flowScope = null;
        target.flowBrand = null;
        target.flowSkills = null;
        target.flowTake = null;
        target.btnCollection = null;
        target.btnPhone = null;
        target.recyclerViewCase = null;
        target.ll = null;
        target.llBottom = null;

        // The anonymous listeners captured the constructor's target, so removing all four is what
        // stops the views from referencing the activity.
        rlBarLeftView.setOnClickListener(null);
        rlBarLeftView = null;
        btnCollectionView.setOnClickListener(null);
        btnCollectionView = null;
        btnPhoneView.setOnClickListener(null);
        btnPhoneView = null;
        tvTeamView.setOnClickListener(null);
        tvTeamView = null;
    }
}
