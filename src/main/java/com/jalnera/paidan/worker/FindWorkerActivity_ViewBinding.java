/*
 * Wires FindWorkerActivity's public fields and its click handling to the views of an inflated
 * layout, and later undoes that wiring. The constructor resolves each id inside source, stores
 * typed views in the activity, and attaches a listener to eleven views. All eleven forward to the
 * one target.onViewClicked(View), so that method must tell the views apart by id. Clickable views
 * are also kept in this class's own fields, because unbind needs them to remove the listeners
 * after the activity's fields are nulled.
 */
package com.jalnera.paidan.worker;

import android.view.View;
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
import com.jalnera.paidan.view.FlowLayout;
import com.green.hand.mylibrary.CenterEdittext;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FindWorkerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here marks a binding that has
   * already been released.
   */
  public FindWorkerActivity target;

  /**
   * This field and the View fields below hold each clickable view apart from the activity's own
   * field for it, so unbind can still clear its listener. viewViewBg and viewViewClick2 have no
   * activity field at all.
   */
  public View viewRlBarLeft;

  public View viewLlConditions;

  public View viewLlChoose;

  public View viewTvReset;

  public View viewTvConfirm;

  public View viewViewClick;

  public View viewTvDis0;

  public View viewTvDis10;

  public View viewTvDis100;

  public View viewViewBg;

  public View viewViewClick2;

  /**
   * source must contain every id below. Each lookup throws with its description string if the id
   * is absent, and the typed lookups also throw if the view has another class. A layout change
   * that drops or retypes one of these views therefore fails here, at construction.
   */
  public FindWorkerActivity_ViewBinding(final FindWorkerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the lookup result long enough to cast it, keep it
    // for unbind and attach the listener.
    View view;
    target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
    target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
    viewRlBarLeft = view;
    // DebouncingOnClickListener ignores clicks on any view that uses it until the re-enable step
    // it posts to the main thread has run, so a fast double tap reaches onViewClicked once.
    // doClick passes the tapped view through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvConditions = Utils.findRequiredViewAsType(source, R.id.tv_conditions, "field 'tvConditions'", TextView.class);
    target.ivConditions = Utils.findRequiredViewAsType(source, R.id.iv_conditions, "field 'ivConditions'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_conditions, "field 'llConditions' and method 'onViewClicked'");
    target.llConditions = Utils.castView(view, R.id.ll_conditions, "field 'llConditions'", LinearLayout.class);
    viewLlConditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    viewLlChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.popupWindow = Utils.findRequiredViewAsType(source, R.id.popupWindow, "field 'popupWindow'", RelativeLayout.class);
    target.popupWindowBody = Utils.findRequiredViewAsType(source, R.id.popupWindow_body, "field 'popupWindowBody'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarRight = Utils.findRequiredViewAsType(source, R.id.iv_bar_right, "field 'ivBarRight'", ImageView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.rlBarRight = Utils.findRequiredViewAsType(source, R.id.rl_bar_right, "field 'rlBarRight'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // view_click goes into the activity as a plain View with no cast, so any view class under that
    // id satisfies the binding.
    view = Utils.findRequiredView(source, R.id.view_click, "field 'viewClick' and method 'onViewClicked'");
    target.viewClick = view;
    viewViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", CenterEdittext.class);
    target.flowSkills = Utils.findRequiredViewAsType(source, R.id.flow_skills, "field 'flowSkills'", FlowLayout.class);
    target.flowBusiness = Utils.findRequiredViewAsType(source, R.id.flow_business, "field 'flowBusiness'", FlowLayout.class);
    // tvDis0, tvDis10 and tvDis100 share the same handler, so the activity can tell these options
    // apart only by view id.
    view = Utils.findRequiredView(source, R.id.tvDis0, "field 'tvDis0' and method 'onViewClicked'");
    target.tvDis0 = Utils.castView(view, R.id.tvDis0, "field 'tvDis0'", TextView.class);
    viewTvDis0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDis10, "field 'tvDis10' and method 'onViewClicked'");
    target.tvDis10 = Utils.castView(view, R.id.tvDis10, "field 'tvDis10'", TextView.class);
    viewTvDis10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDis100, "field 'tvDis100' and method 'onViewClicked'");
    target.tvDis100 = Utils.castView(view, R.id.tvDis100, "field 'tvDis100'", TextView.class);
    viewTvDis100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.popupWindow2 = Utils.findRequiredViewAsType(source, R.id.popupWindow2, "field 'popupWindow2'", RelativeLayout.class);
    target.popupWindowBody2 = Utils.findRequiredViewAsType(source, R.id.popupWindow_body2, "field 'popupWindowBody2'", LinearLayout.class);
    // view_bg and view_click2 are bound for clicks only; this class's fields are the only
    // references kept to them.
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onViewClicked'");
    viewViewBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_click2, "method 'onViewClicked'");
    viewViewClick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first, then every activity field set in the constructor, then each listener. A
   * second call finds target null and throws IllegalStateException before it reaches the already
   * nulled view fields.
   */
  @Override
  public void unbind() {
    FindWorkerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code that reads any of these fields gets null.
    target.ivBarLeft = null;
    target.rlBarLeft = null;
    target.tvBarTitle = null;
    target.tvConditions = null;
    target.ivConditions = null;
    target.llConditions = null;
    target.tvChoose = null;
    target.ivChoose = null;
    target.llChoose = null;
    target.recyclerView = null;
    target.popupWindow = null;
    target.popupWindowBody = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.ivBarRight = null;
    target.tvBarRight = null;
    target.rlBarRight = null;
    target.llHead = null;
    target.refreshLayout = null;
    target.viewClick = null;
    target.etSearch = null;
    target.flowSkills = null;
    target.flowBusiness = null;
    target.tvDis0 = null;
    target.tvDis10 = null;
    target.tvDis100 = null;
    target.popupWindow2 = null;
    target.popupWindowBody2 = null;

    // Each anonymous listener captures target, so a listener left attached would keep the activity
    // reachable from its view. Each field is nulled only after its listener is cleared.
    viewRlBarLeft.setOnClickListener(null);
    viewRlBarLeft = null;
    viewLlConditions.setOnClickListener(null);
    viewLlConditions = null;
    viewLlChoose.setOnClickListener(null);
    viewLlChoose = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewViewClick.setOnClickListener(null);
    viewViewClick = null;
    viewTvDis0.setOnClickListener(null);
    viewTvDis0 = null;
    viewTvDis10.setOnClickListener(null);
    viewTvDis10 = null;
    viewTvDis100.setOnClickListener(null);
    viewTvDis100 = null;
    viewViewBg.setOnClickListener(null);
    viewViewBg = null;
    viewViewClick2.setOnClickListener(null);
    viewViewClick2 = null;
  }
}
