/*
 * Lists an order's contacts with name and phone. When showAll is false the number is passed
 * through PhoneFormatter.format before display. Taps on the phone icon are reported through the
 * adapter's child-click callback.
 */
package app.adapter.order;

import app.util.PhoneFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.OrderDetailsInfo;

import java.util.List;

public class OrderContactAdapter extends BaseQuickAdapter<OrderDetailsInfo.OrdersDirectorListBean, BaseViewHolder> {
    /**
     * Read on every bind, so a change shows only on rows bound after it unless the adapter is
     * refreshed.
     */
    public boolean showAll;
    public OrderContactAdapter(int layoutResId, List<OrderDetailsInfo.OrdersDirectorListBean> data, boolean showAll) {
        super(layoutResId, data);
        this.showAll = showAll;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailsInfo.OrdersDirectorListBean item) {
        String phone = item.getPhone();
        helper.setText(R.id.tv_contact, item.getFullName());
        helper.setText(R.id.tv_phone, showAll ? phone : PhoneFormatter.format(phone));
        helper.addOnClickListener(R.id.iv_phone);
    }
}
