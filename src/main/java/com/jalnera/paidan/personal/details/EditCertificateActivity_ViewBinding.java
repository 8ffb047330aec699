/*
 * Connects EditCertificateActivity to its layout. The constructor looks up each required view by
 * id, casts it, and assigns it to the matching field on the activity. The back button, the add
 * button and the panel backdrop get debounced click listeners that forward to onViewClicked.
 * unbind undoes all of this and can run only once.
 */
package com.jalnera.paidan.personal.details;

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

public class EditCertificateActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is cleared by unbind, which then refuses to run a second time.
     */
    public EditCertificateActivity target;
    /**
     * The three clickable views are kept here so unbind can remove their listeners.
     */
    public View rlBarLeftView;
    public View rlBarRightView;
    public View viewClickView;

    public EditCertificateActivity_ViewBinding(final EditCertificateActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookups fail when the id is missing from the layout or the view
        // has the wrong type.
        target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
        target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
        rlBarLeftView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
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
        // The backdrop is stored as a plain View, so no cast is needed.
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

    /**
     * Clears every bound field and listener. A second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        EditCertificateActivity target = this.target;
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

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        rlBarLeftView.setOnClickListener(null);
        rlBarLeftView = null;
        rlBarRightView.setOnClickListener(null);
        rlBarRightView = null;
        viewClickView.setOnClickListener(null);
        viewClickView = null;
    }
}
