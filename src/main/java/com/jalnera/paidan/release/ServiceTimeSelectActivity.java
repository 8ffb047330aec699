/*
 * Lets the user pick a service date on a calendar and an hour on a wheel, then returns both as one
 * string to the calling screen. onCreate wires the two pickers so that every change updates
 * selectedDate or selectedTime, and it seeds both with today and the first hour. onViewClicked
 * reads those two fields only when confirm is pressed. The caller sets the bar title through the
 * "title" extra.
 */
package com.jalnera.paidan.release;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import app.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;

import com.contrarywind.view.WheelView;
import com.jalnera.paidan.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceTimeSelectActivity extends AppCompatActivity {

    @BindView(R.id.iv_bar_left)
    public ImageView ivBarLeft;
    @BindView(R.id.rl_bar_left)
    public FrameLayout rlBarLeft;
    @BindView(R.id.tv_bar_title)
    public TextView tvBarTitle;
    @BindView(R.id.wheelview)
    public WheelView wheelview;
    @BindView(R.id.calendarView)
    public MaterialCalendarView calendarView;

    /**
     * 选择的时间
     */
    public String selectedTime;
    /**
     * 选择的日期
     */
    public String selectedDate;

    /**
     * Formats calendar dates as year-month-day. It feeds both the listener and the initial
     * default, so both produce the same shape.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_time_select);
        ButterKnife.bind(this);

        ImmersionBar.with(this).init();

        // A missing "title" extra yields null, which leaves the title blank.
        tvBarTitle.setText(getIntent().getStringExtra("title"));


        // Each calendar change overwrites selectedDate with the tapped day. Confirm therefore
        // sends whichever day was touched last.
        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            selectedDate = dateFormat.format(date.getDate());
            LogUtils.log("111");
        });

        // 获取时间选择器
        final List<String> mOptionsItems = new ArrayList<>();
        // Builds exactly 24 whole-hour slots and no half hours. The list index equals the hour, so
        // index 9 is "09:00".
        for (int i = 0; i < 24; i++) {
            // Zero-pads single-digit hours so every label is five characters, e.g. i=7 gives
            // "07:00" while i=13 gives "13:00".
            if (i < 10) {
                mOptionsItems.add("0" + i + ":00");
            } else {
                mOptionsItems.add(i + ":00");
            }
        }
        wheelview.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
        wheelview.setTextSize(24);
        // The wheel reports a position, which is mapped back to its label in the same list.
        wheelview.setOnItemSelectedListener(index -> selectedTime = mOptionsItems.get(index));

        // Highlights today on the calendar.
        calendarView.setDateSelected(new Date(), true);
        // Sets selectedDate directly so confirm has a date even if the calendar is never touched.
        selectedDate = dateFormat.format(new Date());
        // Aligns the wheel and selectedTime on "00:00" so the visible default matches what confirm
        // would send.
        wheelview.setCurrentItem(0);
        selectedTime = mOptionsItems.get(0);

    }

    @OnClick({R.id.rl_bar_left, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back area closes the screen without calling setResult, so no "time" extra is
            // returned.
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.btn_confirm:
                Intent intent = new Intent();
                // Joins date and hour with a space, giving the form "yyyy-MM-dd HH:00".
                intent.putExtra("time", selectedDate + " " + selectedTime);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

}
