/*
 * Binds adapters straight to their row layouts and sets up custom views in code, without an
 * activity. bind creates a holder under a throwaway FrameLayout, binds one position and returns
 * the row, so each test checks the texts, tags and visibilities that binding produced. The last
 * two tests build CircleImageView and NavigationSubTitle directly and read their fields.
 */
package com.jalnera.paidan;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnera.paidan.bean.ImgBean;
import com.jalnera.paidan.bean.OrderInfo;
import com.jalnera.paidan.bean.WorkerInfo;
import com.jalnera.paidan.view.CircleImageView;
import com.jalnera.paidan.view.FlowLayout;
import com.jalnera.paidan.view.NavigationSubTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.WorkerAdapter;
import app.adapter.common.ImgAdapter;
import app.adapter.order.OrderAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The first commit's adapters bind beans into their row layouts; NavigationSubTitle shows titles, counts and selection. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * Wraps the application in AppTheme so that inflated rows and custom views can resolve theme
     * attributes.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Follows the order a RecyclerView uses: create a holder for the position's view type, then
     * bind that position into it.
     */
    private <T> View bind(BaseQuickAdapter<T, BaseViewHolder> adapter, int position) {
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Throws a ClassCastException if the id does not belong to a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void orderRowShowsNumberBrandAndPlace() {
        OrderInfo order = new OrderInfo();
        order.ordersNo = "PD2026121601";
        order.constructionBrand = "格力";
        order.addressDetail = "示例路1号";
        View row = bind(new OrderAdapter(R.layout.item_order_list, new ArrayList<>(Arrays.asList(order))), 0);
        // The adapter adds the 订单编号： and 施工地点： prefixes, while the brand is shown as given.
        assertEquals("订单编号：PD2026121601", text(row, R.id.tv_order_num));
        assertEquals("格力", text(row, R.id.tv_order_name));
        assertEquals("施工地点：示例路1号", text(row, R.id.tv_place));
    }

    @Test
    public void workerRowShowsOneTagPerListedValue() {
        WorkerInfo worker = new WorkerInfo();
        worker.setFullName("李师傅");
        worker.setMemberBusiness("空调安装,空调维修");
        worker.setMemberSkill("高空作业");
        worker.setMemberScope("");
        View row = bind(new WorkerAdapter(R.layout.item_worker_list, new ArrayList<>(Arrays.asList(worker))), 0);
        FlowLayout business = row.findViewById(R.id.flow_business);
        assertEquals(2, business.getChildCount());
        assertEquals("空调维修", ((TextView) business.getChildAt(1)).getText().toString());
        assertEquals(1, ((FlowLayout) row.findViewById(R.id.flow_skills)).getChildCount());
        assertEquals(0, ((FlowLayout) row.findViewById(R.id.flow_scope)).getChildCount());
    }

    @Test
    public void photoRowShowsDeleteIconOnlyWhenAsked() {
        List<ImgBean> images = new ArrayList<>(Arrays.asList(new ImgBean()));
        ImgAdapter adapter = new ImgAdapter(R.layout.item_photo_scene, images);
        assertEquals(View.GONE, bind(adapter, 0).findViewById(R.id.iv_del).getVisibility());
        adapter.setShowDel(true);
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.iv_del).getVisibility());
        adapter.setShowDel(false); // the row is bound again
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.iv_del).getVisibility());
    }

    @Test
    public void circleImageMadeInCodeDrawsItsImageAndTakesAShape() {
        // A bitmap image must produce a shader. A GradientDrawable, which holds no bitmap of its
        // own, must still leave a non-null bitmap field.
        CircleImageView avatar = new CircleImageView(context);
        avatar.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertNotNull(avatar.shader);
        avatar.setImageDrawable(new GradientDrawable());
        assertNotNull(avatar.bitmap);
    }

    @Test
    public void subTitleShowsTitlesCountsAndSelection() {
        // Built with null attributes, as in code. setSubText gets two counts for three titles, so
        // the third count stays empty. Clicking a title's parent must report index 1 to the
        // listener and color that title with colorProject, while the others keep content.
        NavigationSubTitle nav = new NavigationSubTitle(context, null);
        nav.setTitles(new String[]{"待施工", "施工中", "待验收"});
        nav.setSubText("3", "0");
        List<Integer> picked = new ArrayList<>();
        nav.setListener(picked::add);
        ((View) nav.titleViews.get(1).getParent()).performClick();

        assertEquals("施工中", nav.titleViews.get(1).getText().toString());
        assertEquals("(3)", nav.subTextViews.get(0).getText().toString());
        assertEquals("", nav.subTextViews.get(2).getText().toString());
        assertEquals(Arrays.asList(1), picked);
        int selected = ContextCompat.getColor(context, R.color.colorProject);
        assertEquals(selected, nav.titleViews.get(1).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(context, R.color.content), nav.titleViews.get(0).getCurrentTextColor());
    }
}
