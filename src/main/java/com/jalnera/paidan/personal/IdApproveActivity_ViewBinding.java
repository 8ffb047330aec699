/*
 * Binds the activity's views by id, routes five of them to onViewClicked, and undoes all of it in
 * unbind. The constructor looks up each view in source, failing with the given description if a
 * view is missing or of the wrong type, and keeps the clickable views in fields so unbind can
 * remove their listeners. unbind nulls every view field on the target and can run only once,
 * because a second call throws.
 */
package com.jalnera.paidan.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;

public class IdApproveActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private IdApproveActivity target;

  /**
   * The click-target views are kept only so that unbind can detach their listeners.
   */
  private View rlBarLeftView;

  private View rlBarRightView;

  private View ivHalfView;

  private View ivIdCardFrontView;

  private View ivIdCardReverseView;

  /**
   * source is the root searched for every id; the clickable views are looked up once and then both
   * cast into the target field and given a listener.
   */
  public IdApproveActivity_ViewBinding(final IdApproveActivity target, View source) {
    this.target = target;

    View view;
    target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
    target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
    rlBarLeftView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice in a row.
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
    target.tvStateHalf = Utils.findRequiredViewAsType(source, R.id.tv_state_half, "field 'tvStateHalf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_half, "field 'ivHalf' and method 'onViewClicked'");
    target.ivHalf = Utils.castView(view, R.id.iv_half, "field 'ivHalf'", ImageView.class);
    ivHalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvStateIdcard = Utils.findRequiredViewAsType(source, R.id.tv_state_idcard, "field 'tvStateIdcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIdcardFront' and method 'onViewClicked'");
    target.ivIdcardFront = Utils.castView(view, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
    ivIdCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse' and method 'onViewClicked'");
    target.ivIdcardReverse = Utils.castView(view, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", ImageView.class);
    ivIdCardReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    IdApproveActivity target = this.target;
    // Guards against a second unbind, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so any later access to
    // them fails with a NullPointerException.
    target.ivBarLeft = null;
    target.rlBarLeft = null;
    target.tvBarTitle = null;
    target.ivBarRight = null;
    target.tvBarRight = null;
    target.rlBarRight = null;
    target.tvStateHalf = null;
    target.ivHalf = null;
    target.cardView = null;
    target.tvStateIdcard = null;
    target.ivIdcardFront = null;
    target.ivIdcardReverse = null;
    target.etName = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    rlBarLeftView.setOnClickListener(null);
    rlBarLeftView = null;
    rlBarRightView.setOnClickListener(null);
    rlBarRightView = null;
    ivHalfView.setOnClickListener(null);
    ivHalfView = null;
    ivIdCardFrontView.setOnClickListener(null);
    ivIdCardFrontView = null;
    ivIdCardReverseView.setOnClickListener(null);
    ivIdCardReverseView = null;
  }
}
