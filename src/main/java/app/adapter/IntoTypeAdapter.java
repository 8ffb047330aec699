package app.adapter;

import android.widget.ImageView;

import c.d.a.c_2;
import c.d.a.s.f_2;
import c.e.a.c.a.a_2;
import c.e.a.c.a.b_2;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.IntoTypeInfo;
import com.jalnera.paidan.main.MyApplication;

import java.util.List;

import app.http.ApiConfig;

public class IntoTypeAdapter extends a_2<IntoTypeInfo, b_2> {

	public f_2 options = new f_2().b();

	public IntoTypeAdapter(int layoutResId, List<IntoTypeInfo> data) {
		super(layoutResId, data);
	}

	@Override
	public void a(b_2 helper, IntoTypeInfo item) {
		ImageView iv = helper.c(R.id.iv_img);
		// The icon path is appended to ApiConfig.baseUrl unchanged; a null icon gives a URL ending
		// in "null".
		c_2.e(MyApplication.getAppContext())
				.a(ApiConfig.baseUrl + item.getIcon())
				.a(options)
				.a(iv);
		helper.a(R.id.tv_name, item.getBusinessName());
		// Each call sets one of the two drawables, so the tick always follows isSelect() of this
		// item.
		helper.b(R.id.iv_select, item.isSelect() ? R.drawable.ic_tick : R.drawable.ic_tick_un);
	}
}
