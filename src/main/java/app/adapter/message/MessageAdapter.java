/*
 * Binds each announcement item to a list row: title, creation date and content fill three text
 * views, and the ll_look container gets a yellow rounded background built in code each time a row
 * is bound.
 */
package app.adapter.message;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import app.util.ShapeDrawableBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.MessageInfo;

import java.util.List;

/**
 * 公告消息
 */
public class MessageAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {
    public MessageAdapter(int layoutResId, List<MessageInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateDate());
        helper.setText(R.id.tv_content, item.getContent());

        // The background is reapplied on every bind, so a recycled row always ends up with the
        // same look whatever it showed before.
        LinearLayout ll_look = helper.getView(R.id.ll_look);
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setCornerRadius(5.f);
        builder.setSolidColor("#F9E119");
        Drawable background = builder.build();
        ll_look.setBackground(background);
    }
}
