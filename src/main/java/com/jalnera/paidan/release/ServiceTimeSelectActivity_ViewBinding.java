/*
 * Connects ServiceTimeSelectActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's matching field and routes clicks on the back area and the confirm
 * button to onViewClicked. It also keeps its own references to those two clickable views so that
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.jalnera.paidan.release;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.jalnera.paidan.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ServiceTimeSelectActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields are filled. It is nulled by unbind, which marks the
     * binding as cleared.
     */
    public ServiceTimeSelectActivity target;

    /**
     * Held only so unbind can remove the click listener. Nothing else reads it.
     */
    public View rlBarLeftView;
    public View confirmView;

    public ServiceTimeSelectActivity_ViewBinding(ServiceTimeSelectActivity target, View view) {
        this.target = target;

        target.ivBarLeft = Utils.findRequiredViewAsType(view, R.id.iv_bar_left, "field 'ivBarLeft'", ImageView.class);
        // Looks up the view without casting first, because the same view serves both as a field
        // and as a click source. The description string names both uses in the error raised when
        // the id is absent.
        View viewTemp = Utils.findRequiredView(view, R.id.rl_bar_left, "field 'rlBarLeft' and method 'onViewClicked'");
        target.rlBarLeft = Utils.castView(viewTemp, R.id.rl_bar_left, "field 'rlBarLeft'", FrameLayout.class);
        rlBarLeftView = viewTemp;
        // The debouncing listener ignores rapid repeat taps, so one burst of clicks calls
        // onViewClicked once.
        viewTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBarTitle = Utils.findRequiredViewAsType(view, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.wheelview = Utils.findRequiredViewAsType(view, R.id.wheelview, "field 'wheelview'", WheelView.class);
        target.calendarView = Utils.findRequiredViewAsType(view, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        // The confirm button has no field on the activity. Only its click is bound, so the
        // reference is kept here alone.
        viewTemp = Utils.findRequiredView(view, R.id.btn_confirm, "method 'onViewClicked'");
        confirmView = viewTemp;
        viewTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    @Override
    public void unbind() {
        ServiceTimeSelectActivity target = this.target;
        // A second unbind fails here instead of dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBarLeft = null;
        target.rlBarLeft = null;
        target.tvBarTitle = null;
        target.wheelview = null;
        target.calendarView = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        rlBarLeftView.setOnClickListener(null);
        rlBarLeftView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
