/*
 * Lists the member's brands, writing each brand name into the address text view and registering
 * the delete button as a child click so the host can remove that entry.
 */
package app.adapter.profile;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.PersonalDetailsInfo;

import java.util.List;

public class MemberBrandAdapter extends BaseQuickAdapter<PersonalDetailsInfo.MemberBrandListBean, BaseViewHolder> {
    public MemberBrandAdapter(int layoutResId, List<PersonalDetailsInfo.MemberBrandListBean> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(BaseViewHolder helper, PersonalDetailsInfo.MemberBrandListBean item) {
        helper.setText(R.id.tv_address,item.getBrandName());
        helper.addOnClickListener(R.id.tv_del);
    }
}
