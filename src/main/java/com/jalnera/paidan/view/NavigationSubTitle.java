/*
 * Shows a row of equally wide tabs, each with a title and a count label, and colours the selected
 * one. setTitles must be called first. It fills titles, titleViews and subTextViews with matching
 * indexes, which setSelectColor and setSubText then read. A click on a tab goes through
 * setCurrentItem, which recolours every tab and then reports the index to the listener.
 */
package com.jalnera.paidan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalnera.paidan.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationSubTitle extends LinearLayout {
    public String[] titles;
    public List<TextView> titleViews;
    public List<TextView> subTextViews;
    public int normalColorRes;
    public int selectedColorRes;
    public Context context;
    public OnItemSelectedListener listener;

    //选中切换事件
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public NavigationSubTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Colour resource ids, resolved through ContextCompat each time a tab is recoloured.
        selectedColorRes = R.color.colorProject;
        normalColorRes = R.color.content;
    }

    /**
     * 设置点点击项
     */
    public void setTitles(String[] titles) {
            // The array is stored even when empty; with no titles the view lists stay as they were
            // and no tabs are added.
            this.titles = titles;
            //添加头部选项
            if (titles.length == 0) {
                return;
            }
            titleViews = new ArrayList<>();
            subTextViews = new ArrayList<>();
            // Width 0 with weight 1 gives every tab an equal share of the row.
            LayoutParams itemLayoutParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            for (int i = 0; i < titles.length; i++) {
                // Inflated without a parent; the shared LayoutParams are applied by addView below.
                View container = LayoutInflater.from(context).inflate(R.layout.view_navigation_title, null);

                final TextView tvTitle = container.findViewById(R.id.tv_name);
                final TextView tvNum = container.findViewById(R.id.tv_num);

                tvTitle.setText(titles[i]);
                titleViews.add(tvTitle);
                subTextViews.add(tvNum);
                // A final copy of the index is captured so each tab's listener reports its own
                // position.
                final int finalI = i;
                container.setOnClickListener(v -> {
                    setCurrentItem(finalI);
                });
                addView(container, itemLayoutParams);
            }
    }

    /**
     * 设置选中的位置
     */
    public void setCurrentItem(int index) {
            // Colours are updated before the listener runs, so the listener sees the new selection
            // already shown.
            setSelectColor(index);
            if (listener != null) {
                listener.onItemSelected(index);
            }
    }

    /**
     * 设置选中的样式
     */
    public void setSelectColor(int index) {
        // A tab gets the selected colour only when its index equals index; an index outside the
        // range leaves every tab in the normal colour. Reads titles.length, so setTitles must have
        // run.
        for (int i = 0; i < titles.length; i++) {
            if (i == index) {
                // 设置选中标题和数量的颜色
                titleViews.get(i).setTextColor(ContextCompat.getColor(getContext(), selectedColorRes));
                subTextViews.get(i).setTextColor(ContextCompat.getColor(getContext(), selectedColorRes));
            } else {
                // 设置未选中标题和数量的颜色
                titleViews.get(i).setTextColor(ContextCompat.getColor(getContext(), normalColorRes));
                subTextViews.get(i).setTextColor(ContextCompat.getColor(getContext(), normalColorRes));
            }
        }
    }

    /**
     * 设置子集数量
     */
    public void setSubText(String ... strs) {
        // Fills count labels in order as "(value)"; extra values are ignored and tabs without a
        // value keep their text. Example: three tabs with ("3", "5") show (3) and (5) and leave
        // the third unchanged.
        if (titles != null && strs != null) {
            for (int i = 0; i < titles.length; i++) {
                if (i < strs.length) {
                    subTextViews.get(i).setText("(" + strs[i] + ")");
                } else {
                    break;
                }
            }
        }
    }
}
