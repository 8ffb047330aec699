/*
 * Wires a SetActivity to its inflated layout. The constructor looks up each required view under
 * source and stores it in the activity's fields. Clicks on the back bar, the three update entries
 * and the confirm button all go to the activity's single onViewClicked, which tells them apart by
 * view. The views that got a listener are also kept in this object's own fields, because unbind
 * needs them to detach those listeners after it clears the activity's fields. unbind can succeed
 * only once.
 */
package com.jalnera.paidan.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;
import com.jalnera.paidan.view.CircleImageView;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public SetActivity target;

  public View rlBarLeftView;

  public View tvUpdateAccountView;

  public View tvUpdatePhoneView;

  public View tvUpdateLoginPwdView;

  public View btnConfirmView;

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast for the field, saved for unbind
    // and then given its listener. The quoted strings only name the field or method in the error
    // ButterKnife raises when an id is missing or the view has another type.
    View view;
    target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
    target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
    rlBarLeftView = view;
    // Each listener is a DebouncingOnClickListener, so a rapid repeat tap is dropped before it
    // reaches onViewClicked. The anonymous class captures target, which is why unbind removes it.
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
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_account, "field 'tvUpdateAccount' and method 'onViewClicked'");
    target.tvUpdateAccount = Utils.castView(view, R.id.tv_update_account, "field 'tvUpdateAccount'", TextView.class);
    tvUpdateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_phone, "field 'tvUpdatePhone' and method 'onViewClicked'");
    target.tvUpdatePhone = Utils.castView(view, R.id.tv_update_phone, "field 'tvUpdatePhone'", TextView.class);
    tvUpdatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_login_pwd, "field 'tvUpdateLoginPwd' and method 'onViewClicked'");
    target.tvUpdateLoginPwd = Utils.castView(view, R.id.tv_update_login_pwd, "field 'tvUpdateLoginPwd'", TextView.class);
    tvUpdateLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button gets a listener but no activity field, so only btnConfirmView holds it
    // here.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Throws on a second call, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarLeft = null;
    target.rlBarLeft = null;
    target.tvBarTitle = null;
    target.ivBarRight = null;
    target.tvBarRight = null;
    target.rlBarRight = null;
    target.ivHead = null;
    target.tvAccount = null;
    target.tvUpdateAccount = null;
    target.tvPhone = null;
    target.tvUpdatePhone = null;
    target.tvUpdateLoginPwd = null;

    // Listeners are cleared so the views no longer reference the activity through the captured
    // target. This step relies on the constructor having set all five view fields.
    rlBarLeftView.setOnClickListener(null);
    rlBarLeftView = null;
    tvUpdateAccountView.setOnClickListener(null);
    tvUpdateAccountView = null;
    tvUpdatePhoneView.setOnClickListener(null);
    tvUpdatePhoneView = null;
    tvUpdateLoginPwdView.setOnClickListener(null);
    tvUpdateLoginPwdView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
