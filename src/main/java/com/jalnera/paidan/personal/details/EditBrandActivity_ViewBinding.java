/*
 * Binds an EditBrandActivity to its layout. The constructor finds each required view and assigns
 * the activity's fields. Clicks on the left and right title bar areas go to onViewClicked, and
 * those two views are kept here so unbind can detach their listeners. The list and refresh views
 * are only looked up and assigned. unbind clears every field it set and can succeed only once.
 */
package com.jalnera.paidan.personal.details;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EditBrandActivity_ViewBinding implements Unbinder {
  public EditBrandActivity target;

  public View rlBarLeftView;

  public View rlBarRightView;

  public EditBrandActivity_ViewBinding(final EditBrandActivity target, View source) {
    this.target = target;

    // Reused for both clickable bars. The quoted strings only name the field or method in the
    // error raised when an id is missing or has the wrong type.
    View view;
    target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
    target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
    rlBarLeftView = view;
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
    // Debounced like the left bar; the anonymous listener holds target until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EditBrandActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarLeft = null;
    target.rlBarLeft = null;
    target.tvBarTitle = null;
    target.ivBarRight = null;
    target.tvBarRight = null;
    target.rlBarRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops their captured reference to the activity.
    rlBarLeftView.setOnClickListener(null);
    rlBarLeftView = null;
    rlBarRightView.setOnClickListener(null);
    rlBarRightView = null;
  }
}
