/*
 * Wires OrderDetailsActivity's views to the activity's fields and sends seven clickable views to
 * its one onViewClicked handler. The constructor finds each view by id in the source view and
 * casts it to the field's type. For each clickable view it also keeps the plain View in a field of
 * this binding, so the listener can be removed later. unbind() reverses this: it nulls the
 * activity's fields, then detaches and drops each stored listener view. Construction must come
 * first, and unbind can succeed only once per binding.
 */
package com.jalnera.paidan.order;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jalnera.paidan.R;
import com.jalnera.paidan.view.FlowLayout;

/**
 * Holds the only link from the binding to the activity, plus one View per clickable widget, and so
 * lives exactly as long as the bound layout.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is how a repeated unbind is
   * detected.
   */
  public OrderDetailsActivity target;

  /**
   * Each kept View is the same object as the activity's field for that widget, stored here so
   * unbind can still clear its listener after the activity's field has been nulled.
   */
  public View viewRlBarLeft;

  public View viewRlBarRight;

  public View viewTvConstructionAddress;

  public View viewBtnGrabOrder;

  public View viewBtnUpdatePrice;

  public View viewBtnAcceptanceFailure;

  public View viewBtnAcceptanceSuccessful;

  /**
   * Every lookup uses the required variants, so a missing id or a view of the wrong class fails
   * here with an exception whose text names the field, instead of leaving a null field behind.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
    // A clickable view is first found as a plain View and then cast; that one object becomes the
    // field value, the stored listener view and the click source.
    view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
    target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
    viewRlBarLeft = view;
    // DebouncingOnClickListener filters clicks that follow each other too quickly, so a double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the single handler must tell the seven sources apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivBarRight = Utils.findRequiredViewAsType(source, R.id.iv_bar_right, "field 'ivBarRight'", ImageView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bar_right, "field 'rlBarRight' and method 'onViewClicked'");
    target.rlBarRight = Utils.castView(view, R.id.rl_bar_right, "field 'rlBarRight'", LinearLayout.class);
    viewRlBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvConstructionType = Utils.findRequiredViewAsType(source, R.id.tv_construction_type, "field 'tvConstructionType'", TextView.class);
    target.tvConstructionHeight = Utils.findRequiredViewAsType(source, R.id.tv_construction_height, "field 'tvConstructionHeight'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvServiceTimeLatest = Utils.findRequiredViewAsType(source, R.id.tv_service_time_latest, "field 'tvServiceTimeLatest'", TextView.class);
    // The address text is clickable, unlike the other detail text views bound around it.
    view = Utils.findRequiredView(source, R.id.tv_construction_address, "field 'tvConstructionAddress' and method 'onViewClicked'");
    target.tvConstructionAddress = Utils.castView(view, R.id.tv_construction_address, "field 'tvConstructionAddress'", TextView.class);
    viewTvConstructionAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_grab_order, "field 'btnGrabOrder' and method 'onViewClicked'");
    target.btnGrabOrder = Utils.castView(view, R.id.btn_grab_order, "field 'btnGrabOrder'", Button.class);
    viewBtnGrabOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGrabOrder = Utils.findRequiredViewAsType(source, R.id.ll_grab_order, "field 'llGrabOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update_price, "field 'btnUpdatePrice' and method 'onViewClicked'");
    target.btnUpdatePrice = Utils.castView(view, R.id.btn_update_price, "field 'btnUpdatePrice'", Button.class);
    viewBtnUpdatePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUpdatePrice = Utils.findRequiredViewAsType(source, R.id.ll_update_price, "field 'llUpdatePrice'", LinearLayout.class);
    // btnPayDeposit gets a field only; no listener is attached here, so its clicks never reach
    // onViewClicked.
    target.btnPayDeposit = Utils.findRequiredViewAsType(source, R.id.btn_pay_deposit, "field 'btnPayDeposit'", Button.class);
    target.llPayDeposit = Utils.findRequiredViewAsType(source, R.id.ll_pay_deposit, "field 'llPayDeposit'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_acceptance_failure, "field 'btnAcceptanceFailure' and method 'onViewClicked'");
    target.btnAcceptanceFailure = Utils.castView(view, R.id.btn_acceptance_failure, "field 'btnAcceptanceFailure'", Button.class);
    viewBtnAcceptanceFailure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_acceptance_successful, "field 'btnAcceptanceSuccessful' and method 'onViewClicked'");
    target.btnAcceptanceSuccessful = Utils.castView(view, R.id.btn_acceptance_successful, "field 'btnAcceptanceSuccessful'", Button.class);
    viewBtnAcceptanceSuccessful = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAcceptance = Utils.findRequiredViewAsType(source, R.id.ll_acceptance, "field 'llAcceptance'", LinearLayout.class);
    target.recyclerViewContact = Utils.findRequiredViewAsType(source, R.id.recyclerViewContact, "field 'recyclerViewContact'", RecyclerView.class);
    target.recyclerViewLogistics = Utils.findRequiredViewAsType(source, R.id.recyclerViewLogistics, "field 'recyclerViewLogistics'", RecyclerView.class);
    target.flRequire = Utils.findRequiredViewAsType(source, R.id.fl_require, "field 'flRequire'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still has the
    // activity, while a second call finds null and throws IllegalStateException.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity keeps no views after its layout is
    // gone; this list must stay in step with the constructor's.
    target.tvBarTitle = null;
    target.ivBarLeft = null;
    target.rlBarLeft = null;
    target.ivBarRight = null;
    target.tvBarRight = null;
    target.rlBarRight = null;
    target.tvOrderNum = null;
    target.tvBrandName = null;
    target.tvConstructionType = null;
    target.tvConstructionHeight = null;
    target.tvServiceTime = null;
    target.tvServiceTimeLatest = null;
    target.tvConstructionAddress = null;
    target.recyclerView = null;
    target.btnGrabOrder = null;
    target.llGrabOrder = null;
    target.btnUpdatePrice = null;
    target.llUpdatePrice = null;
    target.btnPayDeposit = null;
    target.llPayDeposit = null;
    target.mMapView = null;
    target.tvNote = null;
    target.tvState = null;
    target.btnAcceptanceFailure = null;
    target.btnAcceptanceSuccessful = null;
    target.llAcceptance = null;
    target.recyclerViewContact = null;
    target.recyclerViewLogistics = null;
    target.flRequire = null;

    // Listeners are removed before the kept views are dropped, because each anonymous listener
    // holds the activity as target and would otherwise stay reachable from the view.
    viewRlBarLeft.setOnClickListener(null);
    viewRlBarLeft = null;
    viewRlBarRight.setOnClickListener(null);
    viewRlBarRight = null;
    viewTvConstructionAddress.setOnClickListener(null);
    viewTvConstructionAddress = null;
    viewBtnGrabOrder.setOnClickListener(null);
    viewBtnGrabOrder = null;
    viewBtnUpdatePrice.setOnClickListener(null);
    viewBtnUpdatePrice = null;
    viewBtnAcceptanceFailure.setOnClickListener(null);
    viewBtnAcceptanceFailure = null;
    viewBtnAcceptanceSuccessful.setOnClickListener(null);
    viewBtnAcceptanceSuccessful = null;
  }
}
