package app.adapter.order;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.drawable.ShapeDrawableBuilder;

import c.e.a.c.a.a_2;
import c.e.a.c.a.b_2;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.AppraiseInfo;

import java.util.List;

/**
 * 问题评价
 */
public class AppraiseTagAdapter extends a_2<AppraiseInfo, b_2> {
    public AppraiseTagAdapter(int layoutResId, List<AppraiseInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, AppraiseInfo item) {
        helper.a(R.id.tv_name,item.getTagName());

        TextView tv_name = (TextView) helper.c(R.id.tv_name);
        // Both branches set a background, so a recycled view never keeps the previous item's
        // selected look.
        if (item.isSelect()){
            ShapeDrawableBuilder builder2 = new ShapeDrawableBuilder();
            // When selected, stroke and fill are both #ffa012 so the outline merges into the fill.
            // Unselected rows get a #e6e6e6 outline on white.
            builder2.clearStroke();
            builder2.strokeColor("#ffa012");
            builder2.fillColor("#ffa012");
            builder2.radius(5.f);
            Drawable background2 = builder2.build();
            tv_name.setBackground(background2);
        }else {
            ShapeDrawableBuilder builder3 = new ShapeDrawableBuilder();
            builder3.clearStroke();
            builder3.strokeColor("#e6e6e6");
            builder3.fillColor("#ffffff");
            builder3.radius(5.f);
            Drawable background3 = builder3.build();
            tv_name.setBackground(background3);
        }
    }
}
