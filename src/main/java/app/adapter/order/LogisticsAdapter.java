/*
 * Lists an order's logistics entries, putting the carrier name in tv_contact and the tracking
 * number in tv_phone.
 */
package app.adapter.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.OrderDetailsInfo;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<OrderDetailsInfo.ordersLogisticsListBean, BaseViewHolder> {
    public LogisticsAdapter(int layoutResId, List<OrderDetailsInfo.ordersLogisticsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailsInfo.ordersLogisticsListBean item) {
        helper.setText(R.id.tv_contact, item.getLogisticsName());
        helper.setText(R.id.tv_phone, item.getLogisticsNumber());
        // In this library's setGone, false sets the view to GONE, so the phone icon is hidden on
        // logistics rows and no click is wired to it.
        helper.setGone(R.id.iv_phone, false);
    }
}
