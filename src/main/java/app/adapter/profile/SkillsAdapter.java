/*
 * Shows skills with a name, a certification icon visible only when the skill's cert flag is set,
 * and a tick background that follows its select flag. A selection change needs the bean updated
 * and the row rebound.
 */
package app.adapter.profile;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.SkillsBean;

import java.util.List;

public class SkillsAdapter extends BaseQuickAdapter<SkillsBean, BaseViewHolder> {
    public SkillsAdapter(int layoutResId, List<SkillsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SkillsBean item) {
        helper.setGone(R.id.iv_cer,item.isIfCert());
        helper.setBackgroundRes(R.id.iv_select,item.isSelect()?R.drawable.ic_tick:R.drawable.ic_tick_un);
        helper.setText(R.id.tv_name,item.getSkillName());
    }
}
