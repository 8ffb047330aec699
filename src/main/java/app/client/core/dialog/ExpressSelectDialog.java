package app.client.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.common.ExpressTagAdapter;
import app.util.ToastUtils;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ExpressInfo;

import java.util.List;

/**
 * 物流公司选择对话框: pick a company and type its tracking number.
 */
public class ExpressSelectDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public int type;
    public List<ExpressInfo> data;
    public ExpressTagAdapter adapter;
    public ExpressInfo selectedItem;
    public EditText etNumber;

    public ExpressSelectListener listener;

    public ExpressSelectDialog(Context context, int type) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.type = type;
    }

    public void setData(List<ExpressInfo> data) {
        this.data = data;
    }

    public void setOnSelectListener(ExpressSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_express_select);

        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setBackgroundDrawable(null);
        etNumber = findViewById(R.id.et_number);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new ExpressTagAdapter(R.layout.item_express, data);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            selectedItem = adapter.getItem(position);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getItem(i).setSelect(false);
            }
            selectedItem.setSelect(true);
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                String number = etNumber.getText().toString().trim();
                if(selectedItem == null) {
                    ToastUtils.show(context, "请选择物流公司");
                } else if(TextUtils.isEmpty(number)) {
                    ToastUtils.show(context, "请输入物流单号");
                } else {
                    // A new entry each time, so two entries of one company keep their own numbers.
                    ExpressInfo info = new ExpressInfo();
                    info.setId(selectedItem.getId());
                    info.setName(selectedItem.getName());
                    info.setNumber(number);
                    if(listener != null) {
                        listener.onSelect(info, type);
                    }
                    dismiss();
                }
                break;
        }
    }

    public interface ExpressSelectListener {
        void onSelect(ExpressInfo info, int type);
    }
}
