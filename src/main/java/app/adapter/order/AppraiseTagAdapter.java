/*
 * Shows each evaluation tag as a text chip whose background follows the item's isSelect flag.
 * Selected tags get an orange fill and stroke, and unselected tags get a white fill with a light
 * grey stroke, both with 5.f rounded corners. The adapter only reads the flag and never changes
 * it.
 */
package app.adapter.order;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.util.ShapeDrawableBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.AppraiseInfo;

import java.util.List;

/**
 * 问题评价
 */
public class AppraiseTagAdapter extends BaseQuickAdapter<AppraiseInfo, BaseViewHolder> {
    public AppraiseTagAdapter(int layoutResId, List<AppraiseInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AppraiseInfo item) {
        helper.setText(R.id.tv_name,item.getTagName());

        TextView tv_name = helper.getView(R.id.tv_name);
        // Both branches must set a background, because a recycled view would otherwise keep the
        // previous tag's selected or unselected look.
        if (item.isSelect()){
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
            builder.clearStroke();
            builder.setStrokeColor("#ffa012");
            builder.setSolidColor("#ffa012");
            builder.setCornerRadius(5.f);
            Drawable background = builder.build();
            tv_name.setBackground(background);
        }else {
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
            builder.clearStroke();
            builder.setStrokeColor("#e6e6e6");
            builder.setSolidColor("#ffffff");
            builder.setCornerRadius(5.f);
            Drawable background = builder.build();
            tv_name.setBackground(background);
        }
    }
}
