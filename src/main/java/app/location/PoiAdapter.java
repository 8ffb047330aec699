package app.location;

import android.text.TextUtils;

import c.e.a.c.a.a_2;
import c.e.a.c.a.b_2;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.MyPoiItem;

import java.util.List;

public class PoiAdapter extends a_2<MyPoiItem, b_2> {
    public PoiAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, MyPoiItem item) {
        helper.a(R.id.tv_address, item.getPoi());
        helper.a(R.id.tv_area, item.getAddress());
        // Each row gets one flag per field, false when that text is null or empty.
        helper.c(R.id.tv_address, !TextUtils.isEmpty(item.getPoi()));
        helper.c(R.id.tv_area, !TextUtils.isEmpty(item.getAddress()));
    }
}
