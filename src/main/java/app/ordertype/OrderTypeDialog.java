package app.ordertype;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http.JsonCallback;
import app.util.HttpHelper;
import c.e.a.c.a.a_2;
import c.e.a.c.a.b_2;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.OrderTypeBean;
import com.jalnera.paidan.bean.OrderTypeItemBean;
import com.jalnera.paidan.bean.ResultInfo;

import java.util.List;

/**
 * 订单类型对话框
 */
public class OrderTypeDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public OrderTypeAdapter typeAdapter;
    public OrderTypeItemAdapter itemAdapter;
    /**
     * Stays null until an item row is tapped, and confirm will not close the dialog while it is
     * null. Loading another type's items does not clear it.
     */
    public OrderTypeItemBean selectedItem;

    public OrderTypeSelectListener listener;

    public OrderTypeDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public void setOnSelectListener(OrderTypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_type);

        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        // The window is full width, sized to its content and pinned to the bottom. Its default
        // background is removed.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setBackgroundDrawable(null);
        RecyclerView recyclerViewType = findViewById(R.id.recyclerView_type);
        recyclerViewType.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewType.setHasFixedSize(true);
        typeAdapter = new OrderTypeAdapter(R.layout.item_order_type, null);
        typeAdapter.u();
        typeAdapter.a((a_2.g) (adapter, view, position) -> {
            // Tapping a type requests that type's items by id. The item list is replaced when the
            // response arrives.
            loadItems(typeAdapter.j(position).getId());
            // Flags are cleared before the tapped row is set. Reversing the order would clear the
            // tapped row too.
            for (int i = 0; i < adapter.a(); i++) {
                typeAdapter.j(i).setSelect(false);
            }
            typeAdapter.j(position).setSelect(true);
            typeAdapter.c();
        });
        recyclerViewType.setAdapter(typeAdapter);


        RecyclerView recyclerViewItem = findViewById(R.id.recyclerView_item);
        recyclerViewItem.a(new c.u.a.d.a_2(context, 0, 1, Color.parseColor("#ffffff")));
        recyclerViewItem.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewItem.setHasFixedSize(true);
        itemAdapter = new OrderTypeItemAdapter(R.layout.item_order_type_item, null);
        itemAdapter.u();
        itemAdapter.a((a_2.g) (adapter, view, position) -> {
            // Only a tapped item becomes the selection that confirm passes to the listener.
            selectedItem = itemAdapter.j(position);
            for (int i = 0; i < adapter.a(); i++) {
                itemAdapter.j(i).setSelect(false);
            }
            itemAdapter.j(position).setSelect(true);
            itemAdapter.c();
        });
        recyclerViewItem.setAdapter(itemAdapter);

        // The type list is requested each time the dialog is created. On success with at least one
        // type, the first type's items are loaded, but no type row is flagged until one is tapped.
        HttpHelper.request(c.n.a.a_2.a("https://api.example/ordersType/list"), new JsonCallback<ResultInfo<List<OrderTypeBean>>>() {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<List<OrderTypeBean>>> response) {
                if(response.a().getSuccess() && response.a().getData().size() > 0) {
                    typeAdapter.a(response.a().getData());
                    loadItems(response.a().getData().get(0).getId());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm needs a selected item. With no listener set, the dialog stays open.
                if(selectedItem == null) {
                    c.u.a.e.a_2.a(context, "尚未选择订单类型");
                } else {
                    if(listener != null) {
                        listener.onSelect(selectedItem);
                        dismiss();
                    }
                }
                break;
        }
    }

    /**
     * A failed response leaves the current item list as it was.
     */
    public final void loadItems(int orderTypeId) {
        HttpHelper.request((c.n.a.k.a_2) c.n.a.a_2.a("https://api.example/orderTypeItem/list")
                .a("orderTypeId", orderTypeId), new JsonCallback<ResultInfo<List<OrderTypeItemBean>>>() {
            @Override
            public void b(c.n.a.j.d_2<ResultInfo<List<OrderTypeItemBean>>> response) {
                if(response.a().getSuccess()) {
                    itemAdapter.a(response.a().getData());
                }
            }
        });
    }

    public interface OrderTypeSelectListener {
        void onSelect(OrderTypeItemBean orderTypeItemBean);
    }

    public static class OrderTypeAdapter extends a_2<OrderTypeBean, b_2> {
        public OrderTypeAdapter(int layoutResId, List<OrderTypeBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void a(b_2 helper, OrderTypeBean item) {
            helper.a(R.id.tv_type, item.getTypeName());
            // The colour resource follows isSelect(): colorProject when selected, sub_title
            // otherwise.
            helper.d(R.id.tv_type, a.g.f.a_2.a(y, item.isSelect() ? R.color.colorProject : R.color.sub_title));
        }
    }

    public static class OrderTypeItemAdapter extends a_2<OrderTypeItemBean, b_2> {
        public OrderTypeItemAdapter(int layoutResId, List<OrderTypeItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void a(b_2 helper, OrderTypeItemBean item) {
            helper.a(R.id.tv_item, item.getItemName());
            // The tick drawable follows isSelect(): ic_tick when selected, ic_tick_un otherwise.
            helper.c(R.id.iv_select, item.isSelect() ? R.drawable.ic_tick : R.drawable.ic_tick_un);
        }
    }
}
