/*
 * Shows each worker who made an offer: avatar, name, score, accepted-order count, total cost, VIP
 * badge, star rating, and a button whose text and gradient flip with getIfSelection. Taps on that
 * button and on the phone area go to the adapter's child-click listener.
 */
package app.adapter.order;

import android.widget.ImageView;

import app.http.ApiConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.OfferWorkerInfo;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class WorkerAdapter extends BaseQuickAdapter<OfferWorkerInfo, BaseViewHolder> {
    /**
     * The no-order drawable stands in while the avatar loads.
     */
    public RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_no_order).centerCrop();

    public WorkerAdapter(int layoutResId, List<OfferWorkerInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OfferWorkerInfo item) {
        Glide.with(mContext).load(ApiConfig.baseUrl + item.getDefaultImage()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_head));

        helper.setText(R.id.tv_name, item.getFullName());
        helper.setText(R.id.tv_score, item.getAppraise() + "分");
        helper.setText(R.id.tv_takeNumber, "已接单：" + item.getTakeNumber() + "单");
        // Cost is kept in hundredths and divided by 100.0 with no formatting: 12345 shows as
        // ￥123.45 and 12300 shows as ￥123.0.
        helper.setText(R.id.tv_price, "￥" + item.getCostTotal() / 100.0);
        // With this library's setGone, the VIP icon is visible when isVip is true and GONE
        // otherwise.
        helper.setGone(R.id.iv_vip, item.isVip());

        helper.setText(R.id.btn_confirm, item.getIfSelection() ? "取消选择师傅" : "选择该师傅");
        helper.setBackgroundRes(R.id.btn_confirm, item.getIfSelection() ? R.drawable.shape_gradient_ea3935_ff7171_0_cor15 : R.drawable.shape_gradient_ffa012_ffcb1a_0_cor15);
        helper.addOnClickListener(R.id.btn_confirm, R.id.ll_phone);
        MaterialRatingBar rating_bar = helper.getView(R.id.rating_bar);
        // The same appraise value drives both the score text and the star count.
        rating_bar.setRating((float) item.getAppraise());
    }
}
