package app.adapter;

import android.widget.ImageView;

import c.d.a.c_2;
import c.d.a.s.f_2;
import c.e.a.c.a.a_2;
import c.e.a.c.a.b_2;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.CerInfo;
import com.jalnera.paidan.main.MyApplication;

import java.util.List;

public class CertAdapter extends a_2<CerInfo, b_2> {

	/**
	 * Built once per adapter and shared by every row's image load below.
	 */
	public f_2 options = new f_2().b(R.drawable.ic_add_pic)
			.b();

	public CertAdapter(int layoutResId, List<CerInfo> data) {
		super(layoutResId, data);
	}

	@Override
	public void a(b_2 helper, CerInfo item) {
		ImageView iv = helper.c(R.id.iv_img);
		// The URL is used exactly as returned, while the other adapters put ApiConfig.baseUrl in
		// front.
		c_2.e(MyApplication.getAppContext())
				.a(item.getCompressUrl())
				.a(options)
				.a(iv);
		helper.a(R.id.tv_name, item.getCertName());
		helper.a(R.id.tv_del, R.id.tv_reset, R.id.iv_img);
	}

}
