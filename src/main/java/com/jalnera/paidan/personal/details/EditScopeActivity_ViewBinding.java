/*
 * Connects the views of the scope editing screen to the activity's fields and routes clicks on
 * both title bar containers to onViewClicked. The constructor must run after the layout is set,
 * because every lookup requires its view to exist in source. unbind reverses the binding exactly
 * once, nulling the fields and removing the listeners.
 */
package com.jalnera.paidan.personal.details;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EditScopeActivity_ViewBinding implements Unbinder {
  public EditScopeActivity target;

  /**
   * Kept apart from the activity field so unbind can still reach this view and remove its listener
   * after the activity's fields are nulled.
   */
  public View rlBarLeftView;

  public View rlBarRightView;

  public EditScopeActivity_ViewBinding(final EditScopeActivity target, View source) {
    this.target = target;

    target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
    View view;
    // A required lookup throws an exception naming the field and the method if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
    target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
    rlBarLeftView = view;
    // The debouncing wrapper filters rapid repeat taps before they reach onViewClicked.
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
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EditScopeActivity target = this.target;
    // Nulling the target first makes a second unbind fail at once with this exception instead of
    // clearing everything twice.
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

    // The listeners are removed so these views no longer hold a reference back to the activity.
    rlBarLeftView.setOnClickListener(null);
    rlBarLeftView = null;
    rlBarRightView.setOnClickListener(null);
    rlBarRightView = null;
  }
}
