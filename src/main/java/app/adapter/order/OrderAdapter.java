/*
 * Binds each order to a list row. The default image is loaded with Glide from the API base URL
 * joined with the item's image path and center-cropped. The order number, brand, construction
 * date, latest date and address are shown with Chinese labels.
 */
package app.adapter.order;

import android.widget.ImageView;

import app.http.ApiConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.OrderInfo;

import java.util.List;

/**
 * 订单列表
 */
public class OrderAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {
    /**
     * One options object, shared by every image load this adapter makes.
     */
    public RequestOptions requestOptions = new RequestOptions().centerCrop();
    public OrderAdapter(int layoutResId, List<OrderInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderInfo item) {
        // The image path is appended straight after baseUrl with no separator added, so the item's
        // path must fit that join.
        Glide.with(mContext).load(ApiConfig.baseUrl + item.getDefaultImage()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_order_num, "订单编号：" + item.getOrdersNo());
        helper.setText(R.id.tv_order_name, item.getConstructionBrand());
        // The price view is always set to an empty string, so a recycled row never shows a stale
        // price.
        helper.setText(R.id.tv_price, "");
        helper.setText(R.id.tv_time, "施工日期：" + item.getConstructionTime());
        helper.setText(R.id.tv_time_last, "最晚日期：" + item.getConstructionLatestTime());
        helper.setText(R.id.tv_place, "施工地点：" + item.getAddressDetail());
    }
}
