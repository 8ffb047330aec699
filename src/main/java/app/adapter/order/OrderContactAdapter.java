package app.adapter.order;

import app.util.PhoneFormatter;

import c.e.a.c.a.a_2;
import c.e.a.c.a.b_2;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.OrderDetailsInfo;

import java.util.List;

public class OrderContactAdapter extends a_2<OrderDetailsInfo.OrdersDirectorListBean, b_2> {
    public boolean showAll;
    public OrderContactAdapter(int layoutResId, List<OrderDetailsInfo.OrdersDirectorListBean> data, boolean showAll) {
        super(layoutResId, data);
        this.showAll = showAll;
    }

    @Override
    public void a(b_2 helper, OrderDetailsInfo.OrdersDirectorListBean item) {
        String phone = item.getPhone();
        helper.a(R.id.tv_contact, item.getFullName());
        // The raw number shows only when showAll is true. showAll is read at bind time, so
        // changing it affects rows bound afterwards.
        helper.a(R.id.tv_phone, showAll ? phone : PhoneFormatter.format(phone));
        helper.a(new int[]{R.id.iv_phone});
    }
}
