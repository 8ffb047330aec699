/*
 * Wires the views of GrabOfferActivity's layout into the activity's fields and sends clicks on
 * four of them to its onViewClicked. The constructor looks up each required id in source, casts it
 * to the field's type and assigns it. unbind later clears those same fields and detaches the
 * listeners. Construction must come before unbind, and unbind may run only once per instance.
 */
package com.jalnera.paidan.receive;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;

public class GrabOfferActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fields it must clear. unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  public GrabOfferActivity target;

  /**
   * These four fields keep the clickable views themselves, so unbind can remove their listeners
   * after the target's fields are already nulled.
   */
  public View rlBarLeftView;

  public View ivSelectView;

  public View tvAgreementView;

  public View btnOfferView;

  public GrabOfferActivity_ViewBinding(GrabOfferActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from source or the view has another type. A layout missing any of these ids therefore fails
    // here, not later with a NullPointerException.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
    // For clickable views the raw View is fetched once, then cast into the field, kept for unbind
    // and given a listener. The same local variable is reused for each such view.
    View view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
    target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
    rlBarLeftView = view;
    // The debouncing listener drops rapid repeated clicks. Every clickable view funnels into the
    // same target method, which receives the clicked view and must tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarRight = Utils.findRequiredViewAsType(source, R.id.iv_bar_right, "field 'ivBarRight'", ImageView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.rlBarRight = Utils.findRequiredViewAsType(source, R.id.rl_bar_right, "field 'rlBarRight'", LinearLayout.class);
    target.etArtificialCost = Utils.findRequiredViewAsType(source, R.id.et_artificial_cost, "field 'etArtificialCost'", EditText.class);
    target.etMaterialCost = Utils.findRequiredViewAsType(source, R.id.et_material_cost, "field 'etMaterialCost'", EditText.class);
    target.etNightCost = Utils.findRequiredViewAsType(source, R.id.et_night_cost, "field 'etNightCost'", EditText.class);
    target.etEquipmentCost = Utils.findRequiredViewAsType(source, R.id.et_equipment_cost, "field 'etEquipmentCost'", EditText.class);
    target.etTransportCost = Utils.findRequiredViewAsType(source, R.id.et_transport_cost, "field 'etTransportCost'", EditText.class);
    target.etOtherCost = Utils.findRequiredViewAsType(source, R.id.et_other_cost, "field 'etOtherCost'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_offer, "field 'btnOffer' and method 'onViewClicked'");
    target.btnOffer = Utils.castView(view, R.id.btn_offer, "field 'btnOffer'", Button.class);
    btnOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GrabOfferActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so any later call throws
    // instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;
    target.ivBarLeft = null;
    target.rlBarLeft = null;
    target.ivBarRight = null;
    target.tvBarRight = null;
    target.rlBarRight = null;
    target.etArtificialCost = null;
    target.etMaterialCost = null;
    target.etNightCost = null;
    target.etEquipmentCost = null;
    target.etTransportCost = null;
    target.etOtherCost = null;
    target.ivSelect = null;
    target.tvAgreement = null;
    target.tvPrice = null;
    target.btnOffer = null;

    // Listeners are detached so the views stop holding the anonymous listeners, which refer back
    // to the activity through target.
    rlBarLeftView.setOnClickListener(null);
    rlBarLeftView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnOfferView.setOnClickListener(null);
    btnOfferView = null;
  }
}
