/*
 * Edits a member's certificate images. Each row loads its picture, showing an add-picture
 * placeholder until it loads, and prints the certificate name. Delete, reset and the image itself
 * are exposed as child clicks, which the host's child-click listener tells apart by view id.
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
import com.jalnera.paidan.main.MyApplication;

import java.util.List;

public class CertImageAdapter extends BaseQuickAdapter<PersonalDetailsInfo.MemberCertListBean, BaseViewHolder> {
    public CertImageAdapter(int layoutResId, List<PersonalDetailsInfo.MemberCertListBean> data) {
        super(layoutResId, data);
    }
    public RequestOptions requestOptions=new RequestOptions().placeholder(R.drawable.ic_add_pic).centerCrop();

    @Override
    public void convert(BaseViewHolder helper, PersonalDetailsInfo.MemberCertListBean item) {
        // Loading through the application context ties these requests to no single screen's
        // lifecycle.
        ImageView img=helper.getView(R.id.iv_img);
        // Uploaded images have an id and a server-relative url; local picks use their own path
        Glide.with(MyApplication.getAppContext()).load(item.getImageId()>0?ApiConfig.baseUrl+item.getImageUrl():item.getImageUrl()).apply(requestOptions).into(img);
        helper.setText(R.id.tv_name,item.getCertName());
        helper.addOnClickListener(R.id.tv_del,R.id.tv_reset,R.id.iv_img);
    }
}
