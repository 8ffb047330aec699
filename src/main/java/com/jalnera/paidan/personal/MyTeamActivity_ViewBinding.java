/*
 * Wires MyTeamActivity's layout views into its fields and sends clicks on the back area, the add
 * area and the team name to onViewClicked. The constructor looks up each required view by id and
 * casts it, failing if a view is missing or of the wrong type. It also keeps the three clickable
 * views in fields so unbind can detach their listeners. unbind clears target first, so a second
 * call throws, and then sets every bound field to null and removes the listeners.
 */
package com.jalnera.paidan.personal;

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

public class MyTeamActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  public MyTeamActivity target;

  /**
   * Kept only so unbind can detach the click listener it set on this view.
   */
  public View rlBarLeftView;

  public View rlBarRightView;

  public View tvNameView;

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
    target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
    rlBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onViewClicked can switch on its id.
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
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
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
    MyTeamActivity target = this.target;
    // A second unbind fails here instead of acting on an activity whose fields are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarLeft = null;
    target.rlBarLeft = null;
    target.tvBarTitle = null;
    target.ivBarRight = null;
    target.tvBarRight = null;
    target.rlBarRight = null;
    target.tv1 = null;
    target.tvName = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity held by
    // these views.
    rlBarLeftView.setOnClickListener(null);
    rlBarLeftView = null;
    rlBarRightView.setOnClickListener(null);
    rlBarRightView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}
