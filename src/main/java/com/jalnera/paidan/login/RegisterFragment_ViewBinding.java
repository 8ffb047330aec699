/*
 * Binds RegisterFragment's views in one pass: the constructor finds each view by id in source,
 * casts it and assigns it to the matching target field, and connects five clickable views to
 * target.onViewClicked through DebouncingOnClickListener. The description strings name the field
 * when a required view is missing or has the wrong type, and the lookup throws. unbind reverses
 * every step: it nulls each target field, removes the five listeners and drops its own references,
 * and a second call throws IllegalStateException.
 */
package com.jalnera.paidan.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, which is how a second unbind is detected.
   */
  public RegisterFragment target;

  /**
   * The five click views are kept apart from target's fields so that unbind can still remove their
   * listeners after those fields have been nulled.
   */
  public View btNextView;

  public View btNex2View;

  public View tvRegetCodeView;

  public View btCompleteView;

  public View btComplete2View;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView locates bt_next, then castView checks that it is a Button; either step
    // throws with 'btNext' in its message if the layout does not match.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked with the clicked view, so the fragment
        // must branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling use findRequiredViewAsType, which finds and casts in a
    // single call.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_nex2, "field 'btNex2' and method 'onViewClicked'");
    target.btNex2 = Utils.castView(view, R.id.bt_nex2, "field 'btNex2'", Button.class);
    btNex2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_reget_code is one of the five clickable views, so onViewClicked receives it too.
    view = Utils.findRequiredView(source, R.id.tv_reget_code, "field 'tvRegetCode' and method 'onViewClicked'");
    target.tvRegetCode = Utils.castView(view, R.id.tv_reget_code, "field 'tvRegetCode'", TextView.class);
    tvRegetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onViewClicked'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", Button.class);
    btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four rl_register_step_ containers are bound together here; none of them is shown or
    // hidden by this class.
    target.rlRegisterStep1 = Utils.findRequiredViewAsType(source, R.id.rl_register_step_1, "field 'rlRegisterStep1'", RelativeLayout.class);
    target.rlRegisterStep2 = Utils.findRequiredViewAsType(source, R.id.rl_register_step_2, "field 'rlRegisterStep2'", RelativeLayout.class);
    target.rlRegisterStep3 = Utils.findRequiredViewAsType(source, R.id.rl_register_step_3, "field 'rlRegisterStep3'", RelativeLayout.class);
    target.rlRegisterStep4 = Utils.findRequiredViewAsType(source, R.id.rl_register_step_4, "field 'rlRegisterStep4'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_complete2, "field 'btComplete2' and method 'onViewClicked'");
    target.btComplete2 = Utils.castView(view, R.id.bt_complete2, "field 'btComplete2'", Button.class);
    btComplete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.etReferrer = Utils.findRequiredViewAsType(source, R.id.et_referrer, "field 'etReferrer'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // target is nulled on the next line, so a second unbind throws here instead of failing on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset, so after unbind the fragment holds no views
    // and reading them gives null.
    target.btNext = null;
    target.etPhone = null;
    target.btNex2 = null;
    target.etCode = null;
    target.tvPhone = null;
    target.tvRegetCode = null;
    target.etPwd = null;
    target.btComplete = null;
    target.rlRegisterStep1 = null;
    target.rlRegisterStep2 = null;
    target.rlRegisterStep3 = null;
    target.rlRegisterStep4 = null;
    target.tv1 = null;
    target.btComplete2 = null;
    target.iv = null;
    target.etReferrer = null;

    // Listeners are removed through the stored views because target's fields are already null by
    // this point; each stored reference is then dropped as well.
    btNextView.setOnClickListener(null);
    btNextView = null;
    btNex2View.setOnClickListener(null);
    btNex2View = null;
    tvRegetCodeView.setOnClickListener(null);
    tvRegetCodeView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
    btComplete2View.setOnClickListener(null);
    btComplete2View = null;
  }
}
