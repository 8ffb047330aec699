/*
 * Connects InviteWorkerActivity's bound fields to views in the inflated layout, and routes clicks
 * from the back control and both share cards to its onViewClicked(View). The three clickable views
 * are kept in this class's own fields so that unbind can remove their listeners after the
 * activity's fields are nulled. unbind throws if it is called a second time.
 */
package com.jalnera.paidan.worker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;

public class InviteWorkerActivity_ViewBinding implements Unbinder {
  public InviteWorkerActivity target;

  public View viewRlBarLeft;

  public View viewCardViewWeixin;

  public View viewCardViewFriends;

  /**
   * Each required lookup throws, naming the field in its description, if source lacks the id or
   * the view has the wrong class. Both cards must be CardViews and rl_bar_left must be a
   * FrameLayout.
   */
  public InviteWorkerActivity_ViewBinding(final InviteWorkerActivity target, View source) {
    this.target = target;

    View view;
    target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
    target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
    viewRlBarLeft = view;
    // The debouncing listener passes the tapped view on so that onViewClicked can switch on its
    // id; each clickable view gets its own listener instance.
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
    view = Utils.findRequiredView(source, R.id.cardView_weixin, "field 'cardViewWeixin' and method 'onViewClicked'");
    target.cardViewWeixin = Utils.castView(view, R.id.cardView_weixin, "field 'cardViewWeixin'", CardView.class);
    viewCardViewWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView_friends, "field 'cardViewFriends' and method 'onViewClicked'");
    target.cardViewFriends = Utils.castView(view, R.id.cardView_friends, "field 'cardViewFriends'", CardView.class);
    viewCardViewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteWorkerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind hit the exception above instead
    // of touching the already cleared listener fields.
    this.target = null;

    target.ivBarLeft = null;
    target.rlBarLeft = null;
    target.tvBarTitle = null;
    target.ivBarRight = null;
    target.tvBarRight = null;
    target.rlBarRight = null;
    target.cardViewWeixin = null;
    target.cardViewFriends = null;

    // Listeners are removed because each one captures target; each view field is nulled only after
    // its listener is cleared.
    viewRlBarLeft.setOnClickListener(null);
    viewRlBarLeft = null;
    viewCardViewWeixin.setOnClickListener(null);
    viewCardViewWeixin = null;
    viewCardViewFriends.setOnClickListener(null);
    viewCardViewFriends = null;
  }
}
