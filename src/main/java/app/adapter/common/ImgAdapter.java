/*
 * Shows a list of images, each loaded with Glide and center-cropped, plus an optional delete icon
 * controlled by one adapter-wide flag.
 */
package app.adapter.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.http.ApiConfig;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ImgBean;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {

    public ImgAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * This flag applies to every row. setShowDel does not refresh the list, so only rows bound
     * after the change read the new value until the host notifies the adapter.
     */
    public boolean showDel;

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }


    public RequestOptions requestOptions=new RequestOptions().centerCrop();
    @Override
    public void convert(BaseViewHolder helper, ImgBean item) {
        ImageView img=helper.getView(R.id.iv_img);
        // Uploaded images have an id and a server-relative url; local picks use their own path
        Glide.with(mContext.getApplicationContext()).load(item.getImageId()>0?ApiConfig.baseUrl+item.getImageUrl():item.getImageUrl()).apply(requestOptions).into(img);
        helper.setGone(R.id.iv_del,showDel);
        if(showDel){
            // Child clicks on the delete icon are registered only in delete mode.
            helper.addOnClickListener(R.id.iv_del);
        }
    }
}
