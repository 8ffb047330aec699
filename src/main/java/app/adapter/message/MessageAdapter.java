package app.adapter.message;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import app.drawable.ShapeDrawableBuilder;

import c.e.a.c.a.a_2;
import c.e.a.c.a.b_2;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.MessageInfo;

import java.util.List;

/**
 * 公告消息
 */
public class MessageAdapter extends a_2<MessageInfo, b_2> {
    public MessageAdapter(int layoutResId, List<MessageInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, MessageInfo item) {
        helper.a(R.id.tv_title, item.getTitle());
        helper.a(R.id.tv_time, item.getCreateDate());
        helper.a(R.id.tv_content, item.getContent());

        LinearLayout ll_look = (LinearLayout) helper.c(R.id.ll_look);
        // A new drawable with radius 5 and fill #F9E119 is built on every bind, so rows never
        // share one background instance.
        ShapeDrawableBuilder builder1 = new ShapeDrawableBuilder();
        builder1.radius(5.f);
        builder1.fillColor("#F9E119");
        Drawable background = builder1.build();
        ll_look.setBackground(background);
    }
}
