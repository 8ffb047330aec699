/*
 * Binds the NavigationSubTitle tab strip and the FrameLayout with id tb from a
 * ReceiveOrderFragment's view into that fragment's fields, and nulls them again in unbind.
 * Utils.findRequiredViewAsType throws when either view is missing or of another type.
 */
package com.jalnera.paidan.order;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;
import com.jalnera.paidan.view.NavigationSubTitle;

public class ReceiveOrderFragment_ViewBinding implements Unbinder {
  public ReceiveOrderFragment target;

  public ReceiveOrderFragment_ViewBinding(ReceiveOrderFragment target, View source) {
    this.target = target;

    target.navigationSubTitle = Utils.findRequiredViewAsType(source, R.id.navigationSubTitle, "field 'navigationSubTitle'", NavigationSubTitle.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ReceiveOrderFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationSubTitle = null;
    target.tb = null;
  }
}
