/*
 * Renders construction-height options, each row showing a name, a tick or empty-tick background
 * that follows the item's select flag, and a rounded gray outline. The adapter only reads the
 * select flag, so the tick changes only when the bean changes and the row is rebound.
 */
package app.adapter.common;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.ShapeDrawableBuilder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ConstructionHeightBean;

import java.util.List;

public class ConstructionHeightAdapter extends BaseQuickAdapter<ConstructionHeightBean, BaseViewHolder> {
    public ConstructionHeightAdapter(int layoutResId, List<ConstructionHeightBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ConstructionHeightBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setBackgroundRes(R.id.iv_select,item.isSelect()?R.drawable.ic_tick:R.drawable.ic_tick_un);

        LinearLayout ll=helper.getView(R.id.ll_content);
        // A new outline drawable is built on every bind, so no two rows share one drawable
        // instance.
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setRectangle();
        builder.setStrokeColor("#e6e6e6");
        builder.setCornerRadius(5);
        ll.setBackground(builder.build());
    }
}
