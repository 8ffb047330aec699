package app.adapter.order;

import android.widget.ImageView;

import app.http.ApiConfig;

import c.d.a.c_2;
import c.d.a.s.f_2;
import c.e.a.c.a.a_2;
import c.e.a.c.a.b_2;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.OfferWorkerInfo;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class WorkerAdapter extends a_2<OfferWorkerInfo, b_2> {
    public f_2 requestOptions = new f_2().b(R.drawable.ic_no_order).b();

    public WorkerAdapter(int layoutResId, List<OfferWorkerInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(b_2 helper, OfferWorkerInfo item) {
        // The item's image path is appended to ApiConfig.baseUrl, so it must be relative to that
        // base.
        c_2.e(y).a(ApiConfig.baseUrl + item.getDefaultImage()).a(requestOptions).a((ImageView) helper.c(R.id.iv_head));

        helper.a(R.id.tv_name, item.getFullName());
        helper.a(R.id.tv_score, item.getAppraise() + "分");
        helper.a(R.id.tv_takeNumber, "已接单：" + item.getTakeNumber() + "单");
        // Dividing by 100.0 gives a decimal amount, e.g. 12345 shows as ￥123.45.
        helper.a(R.id.tv_price, "￥" + item.getCostTotal() / 100.0);
        helper.c(R.id.iv_vip, item.isVip());

        // Label and background both follow getIfSelection: selected workers get the ea3935
        // drawable, others the ffa012 drawable.
        helper.a(R.id.btn_confirm, item.getIfSelection() ? "取消选择师傅" : "选择该师傅");
        helper.b(R.id.btn_confirm, item.getIfSelection() ? R.drawable.shape_gradient_ea3935_ff7171_0_cor15 : R.drawable.shape_gradient_ffa012_ffcb1a_0_cor15);
        helper.a(new int[]{R.id.btn_confirm, R.id.ll_phone});
        MaterialRatingBar rating_bar = (MaterialRatingBar) helper.c(R.id.rating_bar);
        rating_bar.setRating((float) item.getAppraise());
    }
}
