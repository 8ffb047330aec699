/*
 * Draws express names as tags whose background shows selection: a filled orange rounded rectangle
 * for selected items and a white one with a gray outline otherwise. Selection state is read from
 * each bean, so changing it needs the row to be rebound.
 */
package app.adapter.common;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.ShapeDrawableBuilder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ExpressInfo;

import java.util.List;

public class ExpressTagAdapter extends BaseQuickAdapter<ExpressInfo, BaseViewHolder> {
    public ExpressTagAdapter(int layoutResId, List<ExpressInfo> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, ExpressInfo item) {
        helper.setText(R.id.tv_name,item.getName());

        TextView tv=helper.getView(R.id.tv_name);
        // Both branches set a background because recycled views keep the previous row's drawable;
        // dropping either branch would leave a stale highlight on reused rows.
        if(item.isSelect()){
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
            builder.setRectangle();
            builder.setStrokeColor("#ffa012");
            builder.setSolidColor("#ffa012");
            builder.setCornerRadius(5);
            tv.setBackground(builder.build());
        }else{
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
            builder.setRectangle();
            builder.setStrokeColor("#e6e6e6");
            builder.setSolidColor("#ffffff");
            builder.setCornerRadius(5);
            tv.setBackground(builder.build());
        }

    }
}
