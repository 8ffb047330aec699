/*
 * Lists contacts with name and phone and draws a tick or empty tick from each item's select flag.
 * Taps on the tick icon are registered as child clicks, so the host's child-click listener has to
 * do the toggling.
 */
package app.adapter.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ContactInfo;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<ContactInfo, BaseViewHolder> {
    public ContactAdapter(int layoutResId, List<ContactInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ContactInfo item) {
        helper.setText(R.id.tv_name,item.getFullName());
        helper.setText(R.id.tv_phone,item.getPhone());
        helper.setImageResource(R.id.iv_select,item.isSelect()?R.drawable.ic_tick:R.drawable.ic_tick_un);
        helper.addOnClickListener(R.id.iv_select);
    }
}
