/*
 * Binds the views of WorkPictureActivity's layout to the activity's fields and routes clicks on
 * six of them to its onViewClicked method, then undoes both in unbind. The constructor looks up
 * each required view in the source hierarchy and casts it to the declared widget type. For each
 * clickable view it also installs a debouncing listener and keeps the view in a field of this
 * class. unbind may run once after construction: it nulls the target's view fields, detaches the
 * six listeners and drops the kept references.
 */
package com.jalnera.paidan.order;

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

public class WorkPictureActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released, which is what makes a second unbind call fail.
   */
  public WorkPictureActivity target;

  /**
   * Each of these six fields keeps a view that received a click listener, so unbind can detach
   * that listener without reading the target's fields, which it has already nulled by then.
   */
  public View rlBarLeftView;

  public View rlBarRightView;

  public View tvPicNum1View;

  public View tvPicNum2View;

  public View tvPicNum3View;

  public View tvPicNum4View;

  /**
   * Lookups run in layout order; an id missing from source, or a view of the wrong type, makes
   * ButterKnife's Utils throw with the quoted description, so the constructor either binds every
   * view or stops partway.
   */
  public WorkPictureActivity_ViewBinding(WorkPictureActivity target, View source) {
    this.target = target;

    target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
    View view;
    // Clickable views are fetched as a plain View first, so the same reference serves the cast
    // field assignment, the kept field and the listener registration.
    view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
    target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
    rlBarLeftView = view;
    // All six listeners forward to the single onViewClicked, which has to tell views apart by the
    // clicked view it receives; the debouncing base class drops a click that arrives while an
    // earlier one is still being dispatched.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onViewClicked(p_clickedView);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.ivBarRight = Utils.findRequiredViewAsType(source, R.id.iv_bar_right, "field 'ivBarRight'", ImageView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bar_right, "field 'rlBarRight' and method 'onViewClicked'");
    target.rlBarRight = Utils.castView(view, R.id.rl_bar_right, "field 'rlBarRight'", LinearLayout.class);
    rlBarRightView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onViewClicked(p_clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic_num_1, "field 'tvPicNum1' and method 'onViewClicked'");
    target.tvPicNum1 = Utils.castView(view, R.id.tv_pic_num_1, "field 'tvPicNum1'", TextView.class);
    tvPicNum1View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onViewClicked(p_clickedView);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pic_num_2, "field 'tvPicNum2' and method 'onViewClicked'");
    target.tvPicNum2 = Utils.castView(view, R.id.tv_pic_num_2, "field 'tvPicNum2'", TextView.class);
    tvPicNum2View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onViewClicked(p_clickedView);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pic_num_3, "field 'tvPicNum3' and method 'onViewClicked'");
    target.tvPicNum3 = Utils.castView(view, R.id.tv_pic_num_3, "field 'tvPicNum3'", TextView.class);
    tvPicNum3View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onViewClicked(p_clickedView);
      }
    });
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pic_num_4, "field 'tvPicNum4' and method 'onViewClicked'");
    target.tvPicNum4 = Utils.castView(view, R.id.tv_pic_num_4, "field 'tvPicNum4'", TextView.class);
    tvPicNum4View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onViewClicked(p_clickedView);
      }
    });
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
    // recyclerView gets no listener and no kept reference, so unbind only clears its target field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkPictureActivity target = this.target;
    // A second unbind throws here instead of reaching the kept view fields, which are already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarLeft = null;
    target.rlBarLeft = null;
    target.tvBarTitle = null;
    target.ivBarRight = null;
    target.tvBarRight = null;
    target.rlBarRight = null;
    target.tvPicNum1 = null;
    target.recyclerView1 = null;
    target.tvPicNum2 = null;
    target.recyclerView2 = null;
    target.tvPicNum3 = null;
    target.recyclerView3 = null;
    target.tvPicNum4 = null;
    target.recyclerView4 = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity once the binding is released.
    rlBarLeftView.setOnClickListener(null);
    rlBarLeftView = null;
    rlBarRightView.setOnClickListener(null);
    rlBarRightView = null;
    tvPicNum1View.setOnClickListener(null);
    tvPicNum1View = null;
    tvPicNum2View.setOnClickListener(null);
    tvPicNum2View = null;
    tvPicNum3View.setOnClickListener(null);
    tvPicNum3View = null;
    tvPicNum4View.setOnClickListener(null);
    tvPicNum4View = null;
  }
}
