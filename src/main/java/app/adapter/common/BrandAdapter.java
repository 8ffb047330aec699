/*
 * Shows one brand name per list row; the adapter keeps no state of its own and sets nothing but
 * the name text on each bind.
 */
package app.adapter.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.BrandInfo;

import java.util.List;

public class BrandAdapter extends BaseQuickAdapter<BrandInfo, BaseViewHolder> {
    public BrandAdapter(int layoutResId, List<BrandInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BrandInfo item) {
        helper.setText(R.id.tv_name,item.getBrand_name());
    }
}
