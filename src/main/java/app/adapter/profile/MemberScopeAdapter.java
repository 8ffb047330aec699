/*
 * Lists the member's service areas as a province-city-district path and registers a delete button
 * in each row for the host's child-click listener.
 */
package app.adapter.profile;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.PersonalDetailsInfo;

import java.util.List;

public class MemberScopeAdapter extends BaseQuickAdapter<PersonalDetailsInfo.MemberScopeListBeanX.MemberScopeListBean, BaseViewHolder> {
    public MemberScopeAdapter(int layoutResId, List<PersonalDetailsInfo.MemberScopeListBeanX.MemberScopeListBean> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(BaseViewHolder helper, PersonalDetailsInfo.MemberScopeListBeanX.MemberScopeListBean item) {


        // A province outside the four ids gives "Province-City-District", and one of them gives
        // "Province-District". The province id must be non-null, because equals is called on it.
        String address;
        // Municipalities (Beijing, Tianjin, Shanghai, Chongqing) are shown without the city level
        if(item.getProvinceId().equals(String.valueOf(110000))||item.getProvinceId().equals(String.valueOf(120000))||
                item.getProvinceId().equals(String.valueOf(310000))||item.getProvinceId().equals(String.valueOf(500000))){
            address=item.getProvinceName()+"-"+item.getDistrictName();
        }else{
            address=item.getProvinceName()+"-"+item.getCityName()+"-"+item.getDistrictName();
        }
        helper.setText(R.id.tv_address,address);
        helper.addOnClickListener(R.id.tv_del);
    }
}
