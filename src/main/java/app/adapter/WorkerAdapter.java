/*
 * Binds each worker item into a list row showing avatar, name, score, order count, VIP badge, star
 * rating and three rows of tags. The business, skill and scope fields are comma-separated strings
 * that convert splits and passes to addTag. addTag builds one bordered, colored TextView per entry
 * and appends it to the matching FlowLayout.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.WorkerInfo;
import com.jalnera.paidan.main.MyApplication;
import com.jalnera.paidan.view.FlowLayout;

import java.util.List;

import app.http.ApiConfig;
import app.util.ShapeDrawableBuilder;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class WorkerAdapter extends BaseQuickAdapter<WorkerInfo, BaseViewHolder> {

	public RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_worker)
			.centerCrop();

	public WorkerAdapter(int layoutResId, List<WorkerInfo> data) {
		super(layoutResId, data);
	}

	@Override
	public void convert(BaseViewHolder helper, WorkerInfo item) {
		ImageView iv_head = helper.getView(R.id.iv_head);
		// Loading into a view that a recycled row reuses replaces that view's earlier Glide
		// request, so an old avatar does not land in the new row.
		Glide.with(MyApplication.getAppContext())
				.load(ApiConfig.baseUrl + item.getAvatar())
				.apply(options)
				.into(iv_head);

		helper.setText(R.id.tv_name, item.getFullName());
		helper.setText(R.id.tv_score, item.getAppraise() + "分");
		helper.setText(R.id.tv_num, "已接：" + item.getTakeNumber() + "单");

		// setGone shows the badge when the flag is true and removes it from layout when false.
		helper.setGone(R.id.iv_vip, item.isVip());

		MaterialRatingBar ratingBar = helper.getView(R.id.rating_bar);
		// The same appraise value drives both the score text and, cast to float, the rating bar.
		ratingBar.setRating((float) item.getAppraise());

		FlowLayout flow_business = helper.getView(R.id.flow_business);
		FlowLayout flow_skills = helper.getView(R.id.flow_skills);
		FlowLayout flow_scope = helper.getView(R.id.flow_scope);
		// Rows are recycled, so without clearing, a row would keep the tags of the worker it
		// showed before.
		flow_business.removeAllViews();
		flow_skills.removeAllViews();
		flow_scope.removeAllViews();
		if (!TextUtils.isEmpty(item.getMemberBusiness())) {
			// A null or empty field skips this block and leaves the layout empty. An input such as
			// "a,b" gives two tags. A trailing comma adds nothing, since split drops trailing
			// empty strings.
			String[] business = item.getMemberBusiness().split(",");
			for (String tag : business) {
				addTag(flow_business, tag, "#FFA713");
			}
		}
		if (!TextUtils.isEmpty(item.getMemberSkill())) {
			String[] skills = item.getMemberSkill().split(",");
			for (String tag : skills) {
				addTag(flow_skills, tag, "#8B44EE");
			}
		}
		if (!TextUtils.isEmpty(item.getMemberScope())) {
			String[] scopes = item.getMemberScope().split(",");
			for (String tag : scopes) {
				addTag(flow_scope, tag, "#AAAAAA");
			}
		}
	}


	public final void addTag(FlowLayout flowLayout, String tag, String color) {
		// mContext is set by the base adapter when it creates view holders, so this must run after
		// that, as it does from convert.
		TextView tv = new TextView(mContext, null);
		tv.setText(tag);
		// parseColor accepts the #RRGGBB literals that all three callers pass; the stroke below
		// uses the same string, so border and text match.
		tv.setTextColor(Color.parseColor(color));
		// setTextSize(float) takes sp units, while the padding and the margins below are raw
		// pixels.
		tv.setTextSize(18);
		tv.setPadding(15, 8, 15, 8);

		ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
		builder.setRectangle();        //设置为矩形类型
		builder.setStrokeColor(color);        //设置描边颜色
		builder.setCornerRadius(5);        //设置统一圆角半径
		Drawable drawable = builder.build();
		tv.setBackground(drawable);

		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		//左、右、下各加10px的边距
		layoutParams.setMargins(10, 0, 10, 10);
		tv.setLayoutParams(layoutParams);
		flowLayout.addView(tv);
		flowLayout.requestLayout();
	}

}
