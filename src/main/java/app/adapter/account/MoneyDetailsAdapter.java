/*
 * Binds each account change record into a list row, showing its remarks, creation time and the
 * changed amount converted from hundredths to yuan with a "￥:" prefix.
 */
package app.adapter.account;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.MoneyDetailsInfo;

import java.util.List;

public class MoneyDetailsAdapter extends BaseQuickAdapter<MoneyDetailsInfo, BaseViewHolder> {
    public MoneyDetailsAdapter(int layoutResId, List<MoneyDetailsInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MoneyDetailsInfo item) {
        helper.setText(R.id.tv_remarks, item.getRemarks());
        helper.setText(R.id.tv_time, item.getCreateDate());
        double price = item.getChangeAmount();
        // The stored amount is in hundredths, so 1999 shows as 19.99 and 1000 shows as 10.0.
        price /= 100.0;
        helper.setText(R.id.tv_cash, "￥:" + price);
    }
}
