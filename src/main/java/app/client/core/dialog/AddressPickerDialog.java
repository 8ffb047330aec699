package app.client.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.AddressBean;
import com.jalnera.paidan.bean.AddressBean.AddressItemBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择对话框. The regions come from assets/regions.json (an AddressBean). A city belongs to the
 * province with the same first two digits, a district to the city with the same first four.
 * Confirm reports the three picks and leaves closing to the listener.
 */
public class AddressPickerDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public AddressBean regions;
    public RegionAdapter provinceAdapter;
    public RegionAdapter cityAdapter;
    public RegionAdapter districtAdapter;

    public AddressSelectListener listener;

    public AddressPickerDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public void setOnSelectListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_picker);

        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setBackgroundDrawable(null);

        try (Reader reader = new InputStreamReader(context.getAssets().open("regions.json"), "UTF-8")) {
            regions = new Gson().fromJson(reader, AddressBean.class);
        } catch (IOException e) {
            // The file ships with the app, so a failure here is a packaging fault.
            throw new IllegalStateException(e);
        }

        provinceAdapter = new RegionAdapter(R.layout.item_region, regions.getProvince());
        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            provinceAdapter.selected = provinceAdapter.getItem(position);
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.selected = null;
            cityAdapter.setNewData(children(regions.getCity(), provinceAdapter.selected, 2));
            districtAdapter.selected = null;
            districtAdapter.setNewData(new ArrayList<>());
        });
        cityAdapter = new RegionAdapter(R.layout.item_region, new ArrayList<>());
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            cityAdapter.selected = cityAdapter.getItem(position);
            cityAdapter.notifyDataSetChanged();
            districtAdapter.selected = null;
            districtAdapter.setNewData(children(regions.getDistrict(), cityAdapter.selected, 4));
        });
        districtAdapter = new RegionAdapter(R.layout.item_region, new ArrayList<>());
        districtAdapter.setOnItemClickListener((adapter, view, position) -> {
            districtAdapter.selected = districtAdapter.getItem(position);
            districtAdapter.notifyDataSetChanged();
        });
        setList(R.id.recyclerView_province, provinceAdapter);
        setList(R.id.recyclerView_city, cityAdapter);
        setList(R.id.recyclerView_district, districtAdapter);
    }

    public final void setList(int id, RegionAdapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The items of list whose code starts with the first prefixLength digits of the parent's code.
     */
    public final List<AddressItemBean> children(List<AddressItemBean> list, AddressItemBean parent, int prefixLength) {
        String prefix = parent.getI().substring(0, prefixLength);
        List<AddressItemBean> result = new ArrayList<>();
        for (AddressItemBean item : list) {
            if (item.getI().startsWith(prefix)) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                if(districtAdapter.selected == null) {
                    ToastUtils.show(context, "请选择省市区");
                } else if(listener != null) {
                    listener.onSelect(provinceAdapter.selected, cityAdapter.selected, districtAdapter.selected);
                }
                break;
        }
    }

    public interface AddressSelectListener {
        void onSelect(AddressItemBean province, AddressItemBean city, AddressItemBean district);
    }

    public static class RegionAdapter extends BaseQuickAdapter<AddressItemBean, BaseViewHolder> {
        public AddressItemBean selected;

        public RegionAdapter(int layoutResId, List<AddressItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, AddressItemBean item) {
            helper.setText(R.id.tv_name, item.getN());
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, item == selected ? R.color.colorProject : R.color.content));
        }
    }
}
