/*
 * Connects WorkerAuthenticationActivity to its layout. The constructor assigns nineteen view
 * fields and routes nine clickable views to the single onViewClicked handler, and unbind clears
 * both. flowCertificatee, flowScope and flowBrand are bound as this app's FlowLayout without
 * listeners, each right after the text view that shares its name. etName and etPhone get fields
 * only, so typing in them never reaches onViewClicked through this class. Every lookup is
 * required, so a layout missing any id fails in the constructor rather than later at a null field.
 */
package com.jalnera.paidan.worker;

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
import com.jalnera.paidan.view.FlowLayout;

/**
 * Binds WorkerAuthenticationActivity's view fields; every clickable view calls onViewClicked.
 */
public class WorkerAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which nulls it.
     */
    private WorkerAuthenticationActivity target;

    /**
     * This field and the eight below keep the nine clickable views untyped, so unbind can remove
     * their listeners after the activity's fields are gone.
     */
    private View rlBarLeftView;

    private View ivIdcardFrontView;

    private View ivIdcardReverseView;

    private View tvCertificateeView;

    private View tvIntoTypeView;

    private View tvLocationView;

    private View tvScopeView;

    private View tvBrandView;

    private View btnSubmitView;

    /**
     * If a lookup throws partway, the fields and listeners set before it remain in place and no
     * binding object is returned.
     */
    public WorkerAuthenticationActivity_ViewBinding(final WorkerAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
        target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
        rlBarLeftView = view;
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
        // Calling setOnClickListener also makes a view clickable, so these ImageViews and the
        // TextViews below respond to taps without extra setup.
        view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIdcardFront' and method 'onViewClicked'");
        target.ivIdcardFront = Utils.castView(view, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
        ivIdcardFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener hands the tapped view to the same handler, so that view's id is
                // what separates the nine actions.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse' and method 'onViewClicked'");
        target.ivIdcardReverse = Utils.castView(view, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", ImageView.class);
        ivIdcardReverseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_certificatee, "field 'tvCertificatee' and method 'onViewClicked'");
        target.tvCertificatee = Utils.castView(view, R.id.tv_certificatee, "field 'tvCertificatee'", TextView.class);
        tvCertificateeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // castView and findRequiredViewAsType throw if the view at this id is not a FlowLayout or
        // a subclass of it.
        target.flowCertificatee = Utils.findRequiredViewAsType(source, R.id.flow_certificatee, "field 'flowCertificatee'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_into_type, "field 'tvIntoType' and method 'onViewClicked'");
        target.tvIntoType = Utils.castView(view, R.id.tv_into_type, "field 'tvIntoType'", TextView.class);
        tvIntoTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        tvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scope, "field 'tvScope' and method 'onViewClicked'");
        target.tvScope = Utils.castView(view, R.id.tv_scope, "field 'tvScope'", TextView.class);
        tvScopeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flowScope = Utils.findRequiredViewAsType(source, R.id.flow_scope, "field 'flowScope'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
        target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        tvBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flowBrand = Utils.findRequiredViewAsType(source, R.id.flow_brand, "field 'flowBrand'", FlowLayout.class);
        // No listener is attached, so input in these two fields does not pass through
        // onViewClicked.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The last of the nine listeners; like the others, it is detached in unbind.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkerAuthenticationActivity target = this.target;
        // A repeated unbind throws here instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all nineteen fields the constructor assigned, in the same order.
        target.ivBarLeft = null;
        target.rlBarLeft = null;
        target.tvBarTitle = null;
        target.ivBarRight = null;
        target.tvBarRight = null;
        target.rlBarRight = null;
        target.ivIdcardFront = null;
        target.ivIdcardReverse = null;
        target.tvCertificatee = null;
        target.flowCertificatee = null;
        target.tvIntoType = null;
        target.tvLocation = null;
        target.tvScope = null;
        target.flowScope = null;
        target.tvBrand = null;
        target.flowBrand = null;
        target.etName = null;
        target.etPhone = null;
        target.btnSubmit = null;

        // Each listener captured the activity through the constructor parameter, so detaching all
        // nine is what lets the views stop referencing it.
        rlBarLeftView.setOnClickListener(null);
        rlBarLeftView = null;
        ivIdcardFrontView.setOnClickListener(null);
        ivIdcardFrontView = null;
        ivIdcardReverseView.setOnClickListener(null);
        ivIdcardReverseView = null;
        tvCertificateeView.setOnClickListener(null);
        tvCertificateeView = null;
        tvIntoTypeView.setOnClickListener(null);
        tvIntoTypeView = null;
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
        tvScopeView.setOnClickListener(null);
        tvScopeView = null;
        tvBrandView.setOnClickListener(null);
        tvBrandView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
