package app.ordertype;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.common.ConstructionHeightAdapter;
import app.http.JsonCallback;
import app.util.HttpHelper;
import app.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ConstructionHeightBean;
import com.jalnera.paidan.bean.ResultInfo;

import java.util.List;

/**
 * 施工高度对话框
 */
public class HeightDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public ConstructionHeightAdapter adapter;
    public ConstructionHeightBean selectedItem;

    public HeightSelectListener listener;

    public HeightDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public void setOnSelectListener(HeightSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_height);

        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setBackgroundDrawable(null);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new ConstructionHeightAdapter(R.layout.item_requirements, null);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            selectedItem = adapter.getItem(position);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getItem(i).setSelect(false);
            }
            selectedItem.setSelect(true);
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);

        HttpHelper.execute(OkGo.post("http://api.example/sysDictData/listForConstructionHeight"), new JsonCallback<ResultInfo<List<ConstructionHeightBean>>>() {
            @Override
            public void onSuccess(Response<ResultInfo<List<ConstructionHeightBean>>> response) {
                if(response.body().getSuccess()) {
                    adapter.setNewData(response.body().getData());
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
                if(selectedItem == null) {
                    ToastUtils.show(context, "尚未选择施工高度");
                } else {
                    if(listener != null) {
                        listener.onSelect(selectedItem);
                    }
                    dismiss();
                }
                break;
        }
    }

    public interface HeightSelectListener {
        void onSelect(ConstructionHeightBean info);
    }
}
