/*
 * Fills each list row with a VIP item's name, remarks and price, and divides the price by 100
 * before showing it.
 */
package app.adapter.account;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.VipInfo;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<VipInfo, BaseViewHolder> {
    public VipAdapter(int layoutResId, List<VipInfo> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(BaseViewHolder helper, VipInfo item) {
        helper.setText(R.id.tv_name,item.getItemName());
        helper.setText(R.id.tv_tip,item.getRemarks());
        double price = item.getPrice();
        // Floating division keeps the cents: a price of 2550 becomes 25.5 and is shown as
        // "￥:25.5".
        price/=100.0;
        helper.setText(R.id.tv_price,"￥:"+price);
    }
}
