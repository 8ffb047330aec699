/*
 * Binds each view field of BrandSelectActivity by looking up its id in a source view. It wires the
 * two title-bar containers to onViewClicked through debouncing click listeners. unbind later
 * clears those fields and listeners.
 */
package com.jalnera.paidan.release;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;
import com.green.hand.mylibrary.CenterEdittext;

public class BrandSelectActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, which uses null as the sign that bindings are already cleared.
     */
    public BrandSelectActivity target;

    /**
     * Kept so unbind can detach the click listener, which holds a reference to the target.
     */
    public View rlBarLeftView;
    public View rlBarRightView;

    public BrandSelectActivity_ViewBinding(final BrandSelectActivity target, View source) {
        this.target = target;

        View view;
        target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
        // A required lookup: if the id is missing it fails with the given description naming the
        // field and method.
        view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
        // Checks that the found view is a FrameLayout before it is assigned to the field.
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
        target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
        target.ivBarRight = Utils.findRequiredViewAsType(source, R.id.iv_bar_right, "field 'ivBarRight'", ImageView.class);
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
        target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", CenterEdittext.class);
    }

    @Override
    public void unbind() {
        BrandSelectActivity target = this.target;
        // A second unbind call throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBarLeft = null;
        target.rlBarLeft = null;
        target.tvBarTitle = null;
        target.tvBarRight = null;
        target.ivBarRight = null;
        target.rlBarRight = null;
        target.recyclerView = null;
        target.etBrand = null;

        // Removing the listeners stops the views from keeping the activity reachable after unbind.
        rlBarLeftView.setOnClickListener(null);
        rlBarLeftView = null;
        rlBarRightView.setOnClickListener(null);
        rlBarRightView = null;
    }
}
