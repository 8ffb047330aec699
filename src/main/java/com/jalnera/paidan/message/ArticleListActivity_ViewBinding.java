/*
 * Connects ArticleListActivity's view fields to the views of a given layout and later disconnects
 * them. The constructor looks up each id in the source view and stores the view in the matching
 * field. It also makes the left bar button call onViewClicked. unbind nulls those same fields,
 * removes that click listener, and can run only once per binding.
 */
package com.jalnera.paidan.message;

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

public class ArticleListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there.
   */
  public ArticleListActivity target;

  /**
   * The left bar view is kept so that unbind can remove the click listener it was given.
   */
  public View rlBarLeftView;

  public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or belongs to a view of another type.
    target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
    target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
    rlBarLeftView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.ivBarRight = Utils.findRequiredViewAsType(source, R.id.iv_bar_right, "field 'ivBarRight'", ImageView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.rlBarRight = Utils.findRequiredViewAsType(source, R.id.rl_bar_right, "field 'rlBarRight'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleListActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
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

    // Detaching the listener keeps the debouncing listener, and through it the screen, from
    // staying reachable from the view.
    rlBarLeftView.setOnClickListener(null);
    rlBarLeftView = null;
  }
}
