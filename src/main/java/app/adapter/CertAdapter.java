/*
 * Binds each certificate item into a list row by loading its compressed image and setting its
 * name. Taps on the delete, reset and image views are registered as child clicks, so the host's
 * item-child click listener receives them rather than this adapter.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.CerInfo;
import com.jalnera.paidan.main.MyApplication;

import java.util.List;

public class CertAdapter extends BaseQuickAdapter<CerInfo, BaseViewHolder> {

	/**
	 * One shared options object serves every row; the placeholder shows until the image arrives
	 * and stays if the load fails.
	 */
	public RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_add_pic)
			.centerCrop();

	public CertAdapter(int layoutResId, List<CerInfo> data) {
		super(layoutResId, data);
	}

	@Override
	public void convert(BaseViewHolder helper, CerInfo item) {
		ImageView iv = helper.getView(R.id.iv_img);
		Glide.with(MyApplication.getAppContext())
				.load(item.getCompressUrl())
				.apply(options)
				.into(iv);
		helper.setText(R.id.tv_name, item.getCertName());
		helper.addOnClickListener(R.id.tv_del, R.id.tv_reset, R.id.iv_img);
	}

}
