/*
 * Binds the release-order screen's views to the fields of a ReleaseOrderActivity and routes clicks
 * on eleven of them to its onViewClicked method. The constructor looks up each view in the given
 * source hierarchy, casts it to its expected widget type and stores it on the activity. It also
 * keeps its own reference to each clickable view. unbind later reverses both steps: it clears the
 * activity's view fields and detaches the click listeners through those kept references. It
 * therefore relies on the constructor having set all of them, and it may run only once.
 */
package com.jalnera.paidan.release;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;

public class ReleaseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. A null value marks the binding as already released, which is what
   * unbind checks.
   */
  public ReleaseOrderActivity target;

  /**
   * Each of these View fields holds a clickable view found in the constructor. It is kept here so
   * unbind can remove its listener even after the activity's own field has been nulled.
   */
  public View rlBarLeftView;

  public View btnPhoneView;

  public View rlOrderTypeView;

  public View rlBrandNameView;

  public View rlServiceTimeView;

  public View rlServiceTimeLatestView;

  public View rlServiceAddressView;

  public View rlResponsibleView;

  public View rlTaskHeightView;

  public View rlServiceSceneView;

  public View rlLogisticsView;

  /**
   * If any id is missing from source, or the view found is not of the requested type, the
   * ButterKnife Utils lookups throw IllegalStateException with the field named in the message.
   * Fields assigned before the failing lookup stay assigned on the activity.
   */
  public ReleaseOrderActivity_ViewBinding(final ReleaseOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
    // Clickable views are fetched untyped first, so the same View can be both cast into the
    // activity field and given a listener. The description names both bindings, so an error
    // message covers either one.
    view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
    target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
    // Remembers this view for unbind; without it the listener could not be removed once
    // target.rlBarLeft is cleared.
    rlBarLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click handled by
    // any such listener has been re-enabled on the main thread. A rapid double tap here or on
    // another bound view therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven clickable views call the same activity method with the clicked view, so that
        // method has to branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onViewClicked'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", Button.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_type, "field 'rlOrderType' and method 'onViewClicked'");
    target.rlOrderType = Utils.castView(view, R.id.rl_order_type, "field 'rlOrderType'", RelativeLayout.class);
    rlOrderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_brand_name, "field 'rlBrandName' and method 'onViewClicked'");
    target.rlBrandName = Utils.castView(view, R.id.rl_brand_name, "field 'rlBrandName'", RelativeLayout.class);
    rlBrandNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_time, "field 'rlServiceTime' and method 'onViewClicked'");
    target.rlServiceTime = Utils.castView(view, R.id.rl_service_time, "field 'rlServiceTime'", RelativeLayout.class);
    rlServiceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceTimeLatest = Utils.findRequiredViewAsType(source, R.id.tv_service_time_latest, "field 'tvServiceTimeLatest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_time_latest, "field 'rlServiceTimeLatest' and method 'onViewClicked'");
    target.rlServiceTimeLatest = Utils.castView(view, R.id.rl_service_time_latest, "field 'rlServiceTimeLatest'", RelativeLayout.class);
    rlServiceTimeLatestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_address, "field 'rlServiceAddress' and method 'onViewClicked'");
    target.rlServiceAddress = Utils.castView(view, R.id.rl_service_address, "field 'rlServiceAddress'", RelativeLayout.class);
    rlServiceAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResponsible = Utils.findRequiredViewAsType(source, R.id.tv_responsible, "field 'tvResponsible'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_responsible, "field 'rlResponsible' and method 'onViewClicked'");
    target.rlResponsible = Utils.castView(view, R.id.rl_responsible, "field 'rlResponsible'", RelativeLayout.class);
    rlResponsibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaskHeight = Utils.findRequiredViewAsType(source, R.id.tv_task_height, "field 'tvTaskHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_task_height, "field 'rlTaskHeight' and method 'onViewClicked'");
    target.rlTaskHeight = Utils.castView(view, R.id.rl_task_height, "field 'rlTaskHeight'", RelativeLayout.class);
    rlTaskHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceScene = Utils.findRequiredViewAsType(source, R.id.tv_service_scene, "field 'tvServiceScene'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_scene, "field 'rlServiceScene' and method 'onViewClicked'");
    target.rlServiceScene = Utils.castView(view, R.id.rl_service_scene, "field 'rlServiceScene'", RelativeLayout.class);
    rlServiceSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_logistics, "field 'rlLogistics' and method 'onViewClicked'");
    target.rlLogistics = Utils.castView(view, R.id.rl_logistics, "field 'rlLogistics'", RelativeLayout.class);
    rlLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The note field and the remaining widgets from here on are bound without click handling, so
    // they have no entry in unbind's listener clean-up.
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.ivBarRight = Utils.findRequiredViewAsType(source, R.id.iv_bar_right, "field 'ivBarRight'", ImageView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.rlBarRight = Utils.findRequiredViewAsType(source, R.id.rl_bar_right, "field 'rlBarRight'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Must follow a successful constructor and be called only once. A second call throws because
   * target is cleared first.
   */
  @Override
  public void unbind() {
    ReleaseOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other step makes a repeat call fail at the check above instead of
    // running the clean-up twice.
    this.target = null;

    // Dropping the activity's view references lets the view tree be released while the activity
    // object is still reachable.
    target.ivBarLeft = null;
    target.rlBarLeft = null;
    target.tvBarTitle = null;
    target.btnPhone = null;
    target.tvOrderType = null;
    target.rlOrderType = null;
    target.tvBrandName = null;
    target.rlBrandName = null;
    target.tvServiceTime = null;
    target.rlServiceTime = null;
    target.tvServiceTimeLatest = null;
    target.rlServiceTimeLatest = null;
    target.tvServiceAddress = null;
    target.rlServiceAddress = null;
    target.tvResponsible = null;
    target.rlResponsible = null;
    target.tvTaskHeight = null;
    target.rlTaskHeight = null;
    target.tvServiceScene = null;
    target.rlServiceScene = null;
    target.tvLogistics = null;
    target.rlLogistics = null;
    target.etNote = null;
    target.ivBarRight = null;
    target.tvBarRight = null;
    target.rlBarRight = null;
    target.recyclerView = null;

    // Removing each listener breaks the reference from the view back to the activity, which the
    // anonymous listener captured. Each kept View is then nulled as well.
    rlBarLeftView.setOnClickListener(null);
    rlBarLeftView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    rlOrderTypeView.setOnClickListener(null);
    rlOrderTypeView = null;
    rlBrandNameView.setOnClickListener(null);
    rlBrandNameView = null;
    rlServiceTimeView.setOnClickListener(null);
    rlServiceTimeView = null;
    rlServiceTimeLatestView.setOnClickListener(null);
    rlServiceTimeLatestView = null;
    rlServiceAddressView.setOnClickListener(null);
    rlServiceAddressView = null;
    rlResponsibleView.setOnClickListener(null);
    rlResponsibleView = null;
    rlTaskHeightView.setOnClickListener(null);
    rlTaskHeightView = null;
    rlServiceSceneView.setOnClickListener(null);
    rlServiceSceneView = null;
    rlLogisticsView.setOnClickListener(null);
    rlLogisticsView = null;
  }
}
