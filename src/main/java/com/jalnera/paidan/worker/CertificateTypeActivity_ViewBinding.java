/*
 * Connects CertificateTypeActivity to its layout with ButterKnife. The constructor looks up each
 * view by id, casts it to the field's type and assigns it to the activity. The three clickable
 * views get listeners that forward to onViewClicked, and their references are kept so unbind can
 * remove those listeners. unbind clears every field and may be called only once.
 */
package com.jalnera.paidan.worker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;

public class CertificateTypeActivity_ViewBinding implements Unbinder {
    public CertificateTypeActivity target;
    /**
     * Kept so unbind can clear the click listeners of these views after the activity's fields are
     * nulled.
     */
    public View rlBarLeftView;
    public View rlBarRightView;
    public View viewClickView;

    public CertificateTypeActivity_ViewBinding(CertificateTypeActivity target, View source) {
        this.target = target;

        target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
        View view;
        // The description string names the field and method bound to this id and is used in the
        // error when the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
        target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
        rlBarLeftView = view;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one;
        // doClick forwards the rest to the activity.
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
        view = Utils.findRequiredView(source, R.id.view_click, "field 'viewClick' and method 'onViewClicked'");
        // viewClick is declared as a plain View, so no cast is needed.
        target.viewClick = view;
        viewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerView_type, "field 'recyclerViewType'", RecyclerView.class);
        target.popupWindow = Utils.findRequiredViewAsType(source, R.id.popupWindow, "field 'popupWindow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CertificateTypeActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBarLeft = null;
        target.rlBarLeft = null;
        target.tvBarTitle = null;
        target.ivBarRight = null;
        target.tvBarRight = null;
        target.rlBarRight = null;
        target.recyclerView = null;
        target.viewClick = null;
        target.recyclerViewType = null;
        target.popupWindow = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // calling back into it.
        rlBarLeftView.setOnClickListener(null);
        rlBarLeftView = null;
        rlBarRightView.setOnClickListener(null);
        rlBarRightView = null;
        viewClickView.setOnClickListener(null);
        viewClickView = null;
    }
}
