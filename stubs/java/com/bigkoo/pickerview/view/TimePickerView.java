// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): a dialog at the bottom of the
// screen with one WheelView per field chosen by setType (year, month, day, hour, minute, second), starting at
// the current time. "确定" (tag "submit") passes the picked Date to the OnTimeSelectListener and closes it,
// "取消" (tag "cancel") only closes it. The wheels carry the tags year, month, day, hour, min, second.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {

    private static final String[] TAGS = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private final OnTimeSelectListener listener;

    /**
     * This stub always shows the picker in a Dialog, whereas the library by default adds it to the
     * activity's root view and builds a dialog only when asked to.
     */
    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        int[] start = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTag("cancel");
        cancel.setOnClickListener(v -> dismiss());
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setTag("submit");
        submit.setOnClickListener(this::returnData);
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setTag(TAGS[i]);
            wheel.setLabel(LABELS[i]);
            // Every wheel but the year turns cyclically here, whereas the library's wheels are not
            // cyclic unless the builder asks for it.
            wheel.setCyclic(i > 0);
            wheel.setAdapter(new NumericWheelAdapter(MIN[i], MAX[i]));
            wheel.setCurrentItem(start[i] - MIN[i]);
            wheel.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        wheels[0].setOnItemSelectedListener(index -> updateDays());
        wheels[1].setOnItemSelectedListener(index -> updateDays());
        updateDays();
        root.addView(row);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int value(int field) {
        return (Integer) wheels[field].getAdapter().getItem(wheels[field].getCurrentItem());
    }

    /** The day wheel offers the days of the picked month only. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(0), value(1) - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(wheels[2].getCurrentItem(), days - 1);
        wheels[2].setAdapter(new NumericWheelAdapter(1, days));
        wheels[2].setCurrentItem(day);
    }

    private void returnData(View v) {
        updateDays();
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        if (listener != null) {
            listener.onTimeSelect(picked.getTime(), v);
        }
        dismiss();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }
}
