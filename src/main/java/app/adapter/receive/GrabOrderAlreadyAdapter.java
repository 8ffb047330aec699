/*
 * Binds orders the user has already grabbed: brand, construction time, a status label, a
 * province-city-district location, the total cost in yuan and a cover image fetched from the
 * server.
 */
package app.adapter.receive;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.http.ApiConfig;
import app.util.ShapeDrawableBuilder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.GrabOrderAlreadyInfo;

import java.util.List;

public class GrabOrderAlreadyAdapter extends BaseQuickAdapter<GrabOrderAlreadyInfo, BaseViewHolder> {
    public GrabOrderAlreadyAdapter(int layoutResId, List<GrabOrderAlreadyInfo> data) {
        super(layoutResId, data);
    }


    public RequestOptions requestOptions=new RequestOptions().centerCrop();
    @Override
    public void convert(BaseViewHolder helper, GrabOrderAlreadyInfo item) {
        helper.setText(R.id.tv_order_name,item.getConstructionBrand());
        helper.setText(R.id.tv_time,item.getConstructionTime());
        // The label reads "processing" once the order's selection flag is true, and otherwise
        // reads "awaiting customer confirmation".
        helper.setText(R.id.tv_state,item.isIfSelection()?"处理中":"待客户确认");
        helper.setText(R.id.tv_place,item.getProvinceName()+"-"+item.getCityName()+"-"+item.getDistrictName());
        double totalPrice = item.getCostTotal();
        // Cost is held in hundredths, so 12345 becomes 123.45. The prefix uses a full-width colon,
        // unlike the account adapters.
        totalPrice=totalPrice/100;
        helper.setText(R.id.tv_price,"￥："+totalPrice);

        View view = helper.getView(R.id.tv_state);
        // Every row gets a fresh orange outlined drawable, and it is the same for both status
        // values.
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setRectangle();
        builder.setStrokeColor("#FFA012");
        builder.setCornerRadius(3);
        view.setBackground(builder.build());

        ImageView imgView =helper.getView(R.id.iv);
        Glide.with(mContext).load(ApiConfig.baseUrl+item.getDefaultImage()).apply(requestOptions).into(imgView);
    }
}
