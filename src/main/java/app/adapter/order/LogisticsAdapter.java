package app.adapter.order;

import c.e.a.c.a.a_2;
import c.e.a.c.a.b_2;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.OrderDetailsInfo;

import java.util.List;

public class LogisticsAdapter extends a_2<OrderDetailsInfo.ordersLogisticsListBean, b_2> {
    public LogisticsAdapter(int layoutResId, List<OrderDetailsInfo.ordersLogisticsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, OrderDetailsInfo.ordersLogisticsListBean item) {
        // Reuses the contact row ids: logistics name goes in tv_contact and logistics number in
        // tv_phone.
        helper.a(R.id.tv_contact, item.getLogisticsName());
        helper.a(R.id.tv_phone, item.getLogisticsNumber());
        helper.c(R.id.iv_phone, false);
    }
}
