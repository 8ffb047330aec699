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

        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        // Both branches set a background, so a recycled view never keeps the previous item's
        // selected look.
        if (item.isSelect()){
            ShapeDrawableBuilder builder2 = new ShapeDrawableBuilder();
            // When selected, stroke and fill are both #ffa012 so the outline merges into the fill.
            // Unselected rows get a #e6e6e6 outline on white.
            builder2.clearStroke();
            builder2.setStrokeColor("#ffa012");
            builder2.setSolidColor("#ffa012");
            builder2.setCornerRadius(5.f);
            Drawable background2 = builder2.build();
            tv_name.setBackground(background2);
        }else {
            ShapeDrawableBuilder builder3 = new ShapeDrawableBuilder();
            builder3.clearStroke();
            builder3.setStrokeColor("#e6e6e6");
            builder3.setSolidColor("#ffffff");
            builder3.setCornerRadius(5.f);
            Drawable background3 = builder3.build();
            tv_name.setBackground(background3);
        }
    }
}
