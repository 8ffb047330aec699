/*
 * Fills an OrderListFragment's list and refresh-layout fields from its inflated view and clears
 * them again on unbind(). No click listeners are bound, so unbinding only nulls fields; because it
 * also nulls target, a second unbind() throws.
 */
package com.jalnera.paidan.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds OrderListFragment's list and refresh layout; unbind() releases them.
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  public OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
