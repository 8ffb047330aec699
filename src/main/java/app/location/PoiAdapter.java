/*
 * Binds MyPoiItem rows for a RecyclerView, putting the POI name and the address into two text
 * views and collapsing whichever one has empty text.
 */
package app.location;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.MyPoiItem;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<MyPoiItem, BaseViewHolder> {
    public PoiAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyPoiItem item) {
        helper.setText(R.id.tv_address, item.getPoi());
        helper.setText(R.id.tv_area, item.getAddress());
        // The flag is true only for non-empty text, so under setGone's visible-flag meaning an
        // empty POI name collapses its row instead of leaving a blank line.
        helper.setGone(R.id.tv_address, !TextUtils.isEmpty(item.getPoi()));
        helper.setGone(R.id.tv_area, !TextUtils.isEmpty(item.getAddress()));
    }
}
