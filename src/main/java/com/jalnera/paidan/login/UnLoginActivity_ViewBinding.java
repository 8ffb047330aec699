/*
 * Connects the login and register views of an UnLoginActivity to its single onViewClicked handler,
 * which has to tell the two apart by the view passed in. The constructor binds both views, and
 * unbind() detaches their listeners and drops every reference, so unbind() may run only once.
 */
package com.jalnera.paidan.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnera.paidan.R;

public class UnLoginActivity_ViewBinding implements Unbinder {
  public UnLoginActivity target;

  public View tvLoginView;

  public View tvRegisterView;

  public UnLoginActivity_ViewBinding(final UnLoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only names this binding in the exception thrown when tv_login is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
