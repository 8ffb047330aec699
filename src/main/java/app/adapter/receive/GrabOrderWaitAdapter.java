/*
 * Binds orders still open for grabbing: brand, a quote-count line, construction time, a
 * city-district location and a cover image whose server-relative path is appended to the base URL.
 */
package app.adapter.receive;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.http.ApiConfig;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.GrabOrderWaitInfo;

import java.util.List;

public class GrabOrderWaitAdapter extends BaseQuickAdapter<GrabOrderWaitInfo, BaseViewHolder> {
    public GrabOrderWaitAdapter(int layoutResId, List<GrabOrderWaitInfo> data) {
        super(layoutResId, data);
    }
    public RequestOptions requestOptions=new RequestOptions().centerCrop();
    @Override
    public void convert(BaseViewHolder helper, GrabOrderWaitInfo item) {
        helper.setText(R.id.tv_name,item.getConstructionBrand());
        // With a quote count of 3 the text is "当前3人报价".
        helper.setText(R.id.tv_offer,"当前"+item.getQuoteNumber()+"人报价");
        helper.setText(R.id.tv_time,item.getConstructionTime());
        helper.setText(R.id.tv_address,item.getCityName()+"-"+item.getDistrictName());
        ImageView img=helper.getView(R.id.img);
        // Glide here is bound to the adapter's context, so the loads follow that context's
        // lifecycle.
        Glide.with(mContext).load(ApiConfig.baseUrl+item.getDefaultImage()).apply(requestOptions).into(img);
    }
}
