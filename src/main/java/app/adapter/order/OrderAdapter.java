package app.adapter.order;

import android.widget.ImageView;

import app.http.ApiConfig;

import c.d.a.c_2;
import c.d.a.s.f_2;
import c.e.a.c.a.a_2;
import c.e.a.c.a.b_2;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.OrderInfo;

import java.util.List;

/**
 * 订单列表
 */
public class OrderAdapter extends a_2<OrderInfo, b_2> {
    public f_2 requestOptions = new f_2().b();
    public OrderAdapter(int layoutResId, List<OrderInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, OrderInfo item) {
        // The image URL is ApiConfig.baseUrl plus the item's relative image path.
        c_2.e(y).a(ApiConfig.baseUrl + item.getDefaultImage()).a(requestOptions).a((ImageView) helper.c(R.id.iv));
        helper.a(R.id.tv_order_num, "订单编号：" + item.getOrdersNo());
        helper.a(R.id.tv_order_name, item.getConstructionBrand());
        // tv_price is always set to an empty string, so a recycled row never shows an earlier
        // value.
        helper.a(R.id.tv_price, "");
        helper.a(R.id.tv_time, "施工日期：" + item.getConstructionTime());
        helper.a(R.id.tv_time_last, "最晚日期：" + item.getConstructionLatestTime());
        helper.a(R.id.tv_place, "施工地点：" + item.getAddressDetail());
    }
}
