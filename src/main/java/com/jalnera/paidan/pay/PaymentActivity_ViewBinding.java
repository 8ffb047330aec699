/*
 * Binds a PaymentActivity's payment-sheet views and sends taps on the close icon, the pay-type row
 * and the pay button to its one onViewClicked method, which has to tell them apart by id.
 * Display-only fields such as the order type and amount get no listener. unbind() nulls each
 * field, detaches all three listeners and clears the target; calling it again throws.
 */
package com.jalnera.paidan.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  public PaymentActivity target;

  /**
   * The three view fields hold the clickable views apart from the target's fields so their
   * listeners can be removed after the target is released.
   */
  public View ivCloseView;

  public View rlPayView;

  public View btnPayView;

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when iv_close is absent; castView then checks the type, so changing
    // the layout to another view class fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = Utils.castView(view, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    rlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // The three listeners share ButterKnife's debounce, so rapid taps on pay, or on pay and close
    // together, deliver only the first until the main thread runs its next queued task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvPayType = null;
    target.ivPayType = null;
    target.rlPay = null;
    target.btnPay = null;
    target.tvOrderType = null;
    target.tvAmount = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlPayView.setOnClickListener(null);
    rlPayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
