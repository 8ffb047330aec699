/*
 * Lists a member's certificates under review, loading each image from the server base URL and
 * showing the certificate name with a status label.
 */
package app.adapter.profile;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.http.ApiConfig;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.PersonalDetailsInfo;

import java.util.List;

public class CertAuditAdapter extends BaseQuickAdapter<PersonalDetailsInfo.MemberCertListBean, BaseViewHolder> {
    public RequestOptions requestOptions=new RequestOptions().centerCrop();

    public CertAuditAdapter(int layoutResId, List<PersonalDetailsInfo.MemberCertListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalDetailsInfo.MemberCertListBean item) {
        ImageView img=helper.getView(R.id.iv_img);
        // The base URL is always prepended, so every item here must hold a server-relative image
        // path.
        Glide.with(mContext.getApplicationContext()).load(ApiConfig.baseUrl+item.getImageUrl()).apply(requestOptions).into(img);
        helper.setText(R.id.tv_name,item.getCertName());
        // The label is visible only when status is not 2. Status 1 reads as under review, and any
        // other visible status reads as not approved.
        helper.setGone(R.id.tv_state,item.getStatus()!=2);
        helper.setText(R.id.tv_state,item.getStatus()==1?"审核中":"审核不通过");

    }
}
