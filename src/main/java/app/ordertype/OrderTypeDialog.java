/*
 * Bottom-sheet dialog for picking an order type item in two levels. On creation it builds two
 * lists, fetches the order types and loads the items of the first type. Tapping a type reloads the
 * item list for that type. Tapping an item records it in selectedItem, and the confirm button
 * hands it to the listener and closes the dialog. Highlighting follows each bean's select flag,
 * which the click handlers reset and set before redrawing.
 */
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
import androidx.core.content.ContextCompat;

import app.http.JsonCallback;
import app.util.HttpHelper;
import app.util.RecycleViewDivider;
import app.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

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
     * Stays null until an item row is tapped. It is not cleared when another type loads, so
     * confirm can return an item from a list that is no longer shown.
     */
    public OrderTypeItemBean selectedItem;

    /**
     * Optional; without it, confirm with a selection does nothing and the dialog stays open.
     */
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
        // Full-width, content-height window pinned to the bottom, with the window background
        // removed so only the layout's own background shows.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setBackgroundDrawable(null);
        RecyclerView recyclerViewType = findViewById(R.id.recyclerView_type);
        recyclerViewType.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewType.setHasFixedSize(true);
        // Starts empty; rows arrive from the type request at the end of onCreate.
        typeAdapter = new OrderTypeAdapter(R.layout.item_order_type, null);
        typeAdapter.openLoadAnimation();
        // The item request is sent first, then every type flag is cleared and the tapped one set,
        // so exactly one type is highlighted after the redraw.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            loadItems(typeAdapter.getItem(position).getId());
            for (int i = 0; i < adapter.getItemCount(); i++) {
                typeAdapter.getItem(i).setSelect(false);
            }
            typeAdapter.getItem(position).setSelect(true);
            typeAdapter.notifyDataSetChanged();
        });
        recyclerViewType.setAdapter(typeAdapter);


        RecyclerView recyclerViewItem = findViewById(R.id.recyclerView_item);
        recyclerViewItem.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#ffffff")));
        recyclerViewItem.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewItem.setHasFixedSize(true);
        itemAdapter = new OrderTypeItemAdapter(R.layout.item_order_type_item, null);
        itemAdapter.openLoadAnimation();
        // Same single-select pattern as the type list; the tapped bean itself is kept, so its
        // select flag stays true while it is selectedItem.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedItem = itemAdapter.getItem(position);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                itemAdapter.getItem(i).setSelect(false);
            }
            itemAdapter.getItem(position).setSelect(true);
            itemAdapter.notifyDataSetChanged();
        });
        recyclerViewItem.setAdapter(itemAdapter);

        // Types are fetched once per onCreate. Items for the first type are requested right away,
        // but no type bean is flagged, so no type row is highlighted until one is tapped.
        HttpHelper.execute(OkGo.post("https://api.example/ordersType/list"), new JsonCallback<ResultInfo<List<OrderTypeBean>>>() {
            @Override
            public void onSuccess(Response<ResultInfo<List<OrderTypeBean>>> response) {
                // An unsuccessful result or an empty list leaves both lists empty.
                if(response.body().getSuccess() && response.body().getData().size() > 0) {
                    typeAdapter.setNewData(response.body().getData());
                    loadItems(response.body().getData().get(0).getId());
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
                // With no item picked, a toast is shown and the dialog stays open.
                if(selectedItem == null) {
                    ToastUtils.show(context, "尚未选择订单类型");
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
     * On success the whole item list is replaced; an unsuccessful result keeps the current rows.
     */
    public final void loadItems(int orderTypeId) {
        HttpHelper.execute(OkGo.post("https://api.example/orderTypeItem/list")
                .params("orderTypeId", orderTypeId), new JsonCallback<ResultInfo<List<OrderTypeItemBean>>>() {
            @Override
            public void onSuccess(Response<ResultInfo<List<OrderTypeItemBean>>> response) {
                if(response.body().getSuccess()) {
                    itemAdapter.setNewData(response.body().getData());
                }
            }
        });
    }

    /**
     * Receives the confirmed item; the dialog dismisses itself right after the call.
     */
    public interface OrderTypeSelectListener {
        void onSelect(OrderTypeItemBean orderTypeItemBean);
    }

    /**
     * Type rows use the project color when selected and the subtitle color otherwise.
     */
    public static class OrderTypeAdapter extends BaseQuickAdapter<OrderTypeBean, BaseViewHolder> {
        public OrderTypeAdapter(int layoutResId, List<OrderTypeBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, OrderTypeBean item) {
            helper.setText(R.id.tv_type, item.getTypeName());
            helper.setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, item.isSelect() ? R.color.colorProject : R.color.sub_title));
        }
    }

    /**
     * Item rows show a filled or empty tick according to the bean's select flag.
     */
    public static class OrderTypeItemAdapter extends BaseQuickAdapter<OrderTypeItemBean, BaseViewHolder> {
        public OrderTypeItemAdapter(int layoutResId, List<OrderTypeItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, OrderTypeItemBean item) {
            helper.setText(R.id.tv_item, item.getItemName());
            helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.ic_tick : R.drawable.ic_tick_un);
        }
    }
}
