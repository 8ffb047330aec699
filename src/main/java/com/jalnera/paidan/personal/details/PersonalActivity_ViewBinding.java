/*
 * Connects PersonalActivity's twenty-five view fields to an inflated layout and attaches a click
 * listener to ten of them, each forwarding to the same onViewClicked. The constructor performs
 * every lookup in one pass. unbind() first nulls all twenty-five activity fields, then uses the
 * ten View references it kept to remove each listener. Views without listeners, such as the flow
 * layouts, the rating bar and the two lists, get a single typed lookup and only need nulling in
 * unbind().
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
import com.jalnera.paidan.view.CircleImageView;
import com.jalnera.paidan.view.FlowLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binds the personal details views. The ten clickable views all go to onViewClicked, which tells
 * them apart by view id.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor. The listeners close over the constructor parameter rather than
   * this field, so nulling it does not by itself detach them.
   */
  public PersonalActivity target;

  /**
   * One reference per clickable view, in constructor order. unbind() needs these because the
   * activity's matching fields are already null when the listeners are removed.
   */
  public View ivHeadView;
  public View tvNameView;
  public View tvApproveView;
  public View tvScopeView;
  public View tvBrandView;
  public View tvBusinessView;
  public View rlBarLeftView;
  public View tvCertificateView;
  public View tvSkillsView;
  public View tvExampleView;

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type throws while binding.
    target.ivBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    // Clickable views are looked up untyped and then cast, so the same object goes into the
    // activity field and into the kept reference. The description string names both the field and
    // the handler in the error for a missing id.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name text is clickable too, so onViewClicked receives taps from both the avatar and the
    // name and separates them only by id.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The rating bar and the score text get no listener here.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MaterialRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_approve, "field 'tvApprove' and method 'onViewClicked'");
    target.tvApprove = Utils.castView(view, R.id.tv_approve, "field 'tvApprove'", TextView.class);
    tvApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the back area, the right title-bar container gets no listener in this binding.
    target.ivBarRight = Utils.findRequiredViewAsType(source, R.id.iv_bar_right, "field 'ivBarRight'", ImageView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.rlBarRight = Utils.findRequiredViewAsType(source, R.id.rl_bar_right, "field 'rlBarRight'", LinearLayout.class);
    // Scope, brand and business follow one pattern: the flow layout is bound first, then its
    // clickable text.
    target.flowScope = Utils.findRequiredViewAsType(source, R.id.flow_scope, "field 'flowScope'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scope, "field 'tvScope' and method 'onViewClicked'");
    target.tvScope = Utils.castView(view, R.id.tv_scope, "field 'tvScope'", TextView.class);
    tvScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowBrand = Utils.findRequiredViewAsType(source, R.id.flow_brand, "field 'flowBrand'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    tvBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowBusiness = Utils.findRequiredViewAsType(source, R.id.flow_business, "field 'flowBusiness'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onViewClicked'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    tvBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area is bound midway rather than first; lookup order does not matter because each
    // searches source by its own id.
    view = Utils.findRequiredView(source, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
    target.rlBarLeft = Utils.castView(view, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
    rlBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'onViewClicked'");
    target.tvCertificate = Utils.castView(view, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    tvCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerViews get no listener here; taps on their items do not pass through
    // onViewClicked.
    target.recyclerViewCertificate = Utils.findRequiredViewAsType(source, R.id.recyclerView_certificate, "field 'recyclerViewCertificate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_skills, "field 'tvSkills' and method 'onViewClicked'");
    target.tvSkills = Utils.castView(view, R.id.tv_skills, "field 'tvSkills'", TextView.class);
    tvSkillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flowSkills comes after its clickable text tvSkills, the reverse of scope, brand and
    // business.
    target.flowSkills = Utils.findRequiredViewAsType(source, R.id.flow_skills, "field 'flowSkills'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_example, "field 'tvExample' and method 'onViewClicked'");
    target.tvExample = Utils.castView(view, R.id.tv_example, "field 'tvExample'", TextView.class);
    tvExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCase is bound without a listener, while tvExample just above is clickable.
    target.tvCase = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'tvCase'", TextView.class);
    target.recyclerViewCase = Utils.findRequiredViewAsType(source, R.id.recyclerView_case, "field 'recyclerViewCase'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the field clearing after this.target is
    // nulled.
    PersonalActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-five fields releases the activity's hold on the view tree; code that
    // reads them after unbind() gets null.
    target.ivBarLeft = null;
    target.tvBarTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ratingBar = null;
    target.tvScore = null;
    target.tvApprove = null;
    target.ivBarRight = null;
    target.tvBarRight = null;
    target.rlBarRight = null;
    target.flowScope = null;
    target.tvScope = null;
    target.flowBrand = null;
    target.tvBrand = null;
    target.flowBusiness = null;
    target.tvBusiness = null;
    target.rlBarLeft = null;
    target.tvCertificate = null;
    target.recyclerViewCertificate = null;
    target.tvSkills = null;
    target.flowSkills = null;
    target.tvExample = null;
    target.tvCase = null;
    target.recyclerViewCase = null;

    // Detaching the listeners stops the views from holding the target through them.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvApproveView.setOnClickListener(null);
    tvApproveView = null;
    tvScopeView.setOnClickListener(null);
    tvScopeView = null;
    tvBrandView.setOnClickListener(null);
    tvBrandView = null;
    tvBusinessView.setOnClickListener(null);
    tvBusinessView = null;
    rlBarLeftView.setOnClickListener(null);
    rlBarLeftView = null;
    tvCertificateView.setOnClickListener(null);
    tvCertificateView = null;
    tvSkillsView.setOnClickListener(null);
    tvSkillsView = null;
    tvExampleView.setOnClickListener(null);
    // After the last pair is cleared, this binding holds no views and no activity, so a second
    // unbind() fails at the guard.
    tvExampleView = null;
  }
}
