/*
 * Shows an express entry's name and number in each row and registers the delete icon as a
 * clickable child, leaving removal to whatever child-click listener the host attaches.
 */
package app.adapter.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ExpressInfo;

import java.util.List;

public class ExpressAdapter extends BaseQuickAdapter<ExpressInfo, BaseViewHolder> {
    public ExpressAdapter(int layoutResId, List<ExpressInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ExpressInfo item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_number,item.getNumber());
        helper.addOnClickListener(R.id.iv_del);
    }
}
