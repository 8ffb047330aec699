/*
 * Binds each business-type item into a list row with its icon, name and a tick. The icon path is
 * appended to ApiConfig.baseUrl before Glide loads it center-cropped. The tick drawable is chosen
 * from the item's select flag on every bind, so changing that flag and refreshing the row redraws
 * the tick.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.IntoTypeInfo;
import com.jalnera.paidan.main.MyApplication;

import java.util.List;

import app.http.ApiConfig;

public class IntoTypeAdapter extends BaseQuickAdapter<IntoTypeInfo, BaseViewHolder> {

	public RequestOptions options = new RequestOptions().centerCrop();

	public IntoTypeAdapter(int layoutResId, List<IntoTypeInfo> data) {
		super(layoutResId, data);
	}

	@Override
	public void convert(BaseViewHolder helper, IntoTypeInfo item) {
		ImageView iv = helper.getView(R.id.iv_img);
		Glide.with(MyApplication.getAppContext())
				.load(ApiConfig.baseUrl + item.getIcon())
				.apply(options)
				.into(iv);
		helper.setText(R.id.tv_name, item.getBusinessName());
		helper.setBackgroundRes(R.id.iv_select, item.isSelect() ? R.drawable.ic_tick : R.drawable.ic_tick_un);
	}
}
