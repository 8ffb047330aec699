/*
 * Lets a worker price an order in six cost fields entered in yuan, shows their running total, and
 * posts the costs in fen to a save or update endpoint. onCreate reads the extras and prefills the
 * fields when an existing quote is passed. It then attaches one shared TextWatcher, so every edit
 * recomputes the total through totalFen and toFen. submitOffer recomputes the same sum and
 * requires a positive total and a ticked agreement. On a successful reply it returns RESULT_OK and
 * closes.
 */
package com.jalnera.paidan.receive;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.http.DialogJsonCallback;
import app.util.HttpHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.gyf.immersionbar.ImmersionBar;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.GrabOfferInfo;
import com.jalnera.paidan.bean.ResultInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A worker's quote for an order: six costs typed in yuan, summed into the total as they are typed, and sent in
 * fen. Started with "ordersId" for a new quote, or with "GrabOfferInfo" to update the worker's existing quote.
 * The agreement must be ticked before submitting; the caller gets RESULT_OK once the server accepts.
 */
public class GrabOfferActivity extends AppCompatActivity {

    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_bar_left)
    ImageView ivBarLeft;
    @BindView(R.id.rl_bar_left)
    FrameLayout rlBarLeft;
    @BindView(R.id.iv_bar_right)
    ImageView ivBarRight;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.rl_bar_right)
    LinearLayout rlBarRight;
    @BindView(R.id.et_artificial_cost)
    EditText etArtificialCost;
    @BindView(R.id.et_material_cost)
    EditText etMaterialCost;
    @BindView(R.id.et_night_cost)
    EditText etNightCost;
    @BindView(R.id.et_equipment_cost)
    EditText etEquipmentCost;
    @BindView(R.id.et_transport_cost)
    EditText etTransportCost;
    @BindView(R.id.et_other_cost)
    EditText etOtherCost;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_offer)
    Button btnOffer;

    /**
     * Read from the "ordersId" extra, and -1 when that extra is absent; it is sent only with a new
     * quote.
     */
    private int ordersId;
    private GrabOfferInfo grabOfferInfo; //更新报价时的原报价，新报价时为 null
    /**
     * Starts false for every new instance and flips on each tap of iv_select; submitOffer refuses
     * to send while it is false.
     */
    private boolean agreed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_offer);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        tvBarTitle.setText("报价");

        ordersId = getIntent().getIntExtra("ordersId", -1);
        // A non-null quote switches the screen to update mode; submitOffer then posts its id
        // instead of ordersId.
        grabOfferInfo = (GrabOfferInfo) getIntent().getSerializableExtra("GrabOfferInfo");
        if (grabOfferInfo != null) {
            tvBarTitle.setText("更新报价");
            btnOffer.setText("更新报价");
            // Prefilling happens before the watcher is attached, so these setText calls do not
            // trigger showTotal; the single call at the end of onCreate covers them. Stored fen
            // become yuan text, so 1550 shows as 15.50.
            etArtificialCost.setText(toYuan(grabOfferInfo.getCostLabor()));
            etMaterialCost.setText(toYuan(grabOfferInfo.getCostMaterial()));
            etNightCost.setText(toYuan(grabOfferInfo.getCostNightConstruction()));
            etEquipmentCost.setText(toYuan(grabOfferInfo.getCostEquipment()));
            etTransportCost.setText(toYuan(grabOfferInfo.getCostFreight()));
            etOtherCost.setText(toYuan(grabOfferInfo.getCostOther()));
        }

        // One watcher serves all six fields; it ignores which field changed and recomputes the
        // whole sum.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        };
        etArtificialCost.addTextChangedListener(watcher);
        etMaterialCost.addTextChangedListener(watcher);
        etNightCost.addTextChangedListener(watcher);
        etEquipmentCost.addTextChangedListener(watcher);
        etTransportCost.addTextChangedListener(watcher);
        etOtherCost.addTextChangedListener(watcher);
        // Sets the first total before any edit happens, for example ￥0.00 when all fields are
        // empty.
        showTotal();
    }

    @OnClick({R.id.rl_bar_left, R.id.iv_select, R.id.tv_agreement, R.id.btn_offer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar_left:
                finish();
                break;
            case R.id.iv_select:
                agreed = !agreed;
                ivSelect.setImageResource(agreed ? R.drawable.ic_tick : R.drawable.ic_tick_un);
                break;
            case R.id.tv_agreement:
                new AlertDialog.Builder(this)
                        .setTitle("报价协议")
                        .setMessage(R.string.offer_agreement)
                        .setPositiveButton("知道了", null)
                        .show();
                break;
            case R.id.btn_offer:
                submitOffer();
                break;
        }
    }

    /**
     * 合计 = 六项费用之和（分）
     */
    private int totalFen() {
        // Each field is converted on its own and summed as int fen; for example, 12.5 and 3 give
        // 1250 + 300 = 1550.
        return toFen(etArtificialCost) + toFen(etMaterialCost) + toFen(etNightCost)
                + toFen(etEquipmentCost) + toFen(etTransportCost) + toFen(etOtherCost);
    }

    private void showTotal() {
        tvPrice.setText("￥" + toYuan(totalFen()));
    }

    /**
     * 输入的元转为分；空或无法识别的输入按 0 计
     */
    private int toFen(EditText editText) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // Shifting the point two places gives fen, then HALF_UP rounds away any fraction:
            // "12.345" becomes 1234.5 and then 1235.
            return new BigDecimal(text).movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String toYuan(int fen) {
        // The reverse shift keeps two decimals, so 1550 gives "15.50" and 0 gives "0.00";
        // toPlainString avoids exponent notation.
        return new BigDecimal(fen).movePointLeft(2).toPlainString();
    }

    /**
     * 提交报价：新报价 save，更新报价 update
     */
    private void submitOffer() {
        // The total is recomputed from the fields rather than read from tvPrice, so it matches the
        // costs sent below.
        int total = totalFen();
        // All-empty or unparsable fields give 0 and stop here, before the agreement check.
        if (total <= 0) {
            ToastUtils.show(this, "请输入报价金额");
            return;
        }
        if (!agreed) {
            ToastUtils.show(this, "请先同意报价协议");
            return;
        }
        PostRequest<ResultInfo<String>> request;
        // A new quote carries ordersId; an update carries the existing quote's id instead, never
        // both.
        if (grabOfferInfo == null) {
            request = OkGo.<ResultInfo<String>>post("http://server.example/memberOrdersTake/save")
                    .params("ordersId", ordersId);
        } else {
            request = OkGo.<ResultInfo<String>>post("http://server.example/memberOrdersTake/update")
                    .params("id", grabOfferInfo.getId());
        }
        // Each cost is parsed again from the same fields within the same call, so costTotal equals
        // the sum of the six values sent.
        request.params("costLabor", toFen(etArtificialCost))
                .params("costMaterial", toFen(etMaterialCost))
                .params("costNightConstruction", toFen(etNightCost))
                .params("costEquipment", toFen(etEquipmentCost))
                .params("costFreight", toFen(etTransportCost))
                .params("costOther", toFen(etOtherCost))
                .params("costTotal", total);
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<String>>(this) {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                // The request can complete while the server reports failure; its message is then
                // shown and the screen stays open for corrections.
                if (response.body().getSuccess()) {
                    ToastUtils.show(GrabOfferActivity.this, grabOfferInfo == null ? "报价成功" : "报价已更新");
                    // The result is set before finish() so the caller sees RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.show(GrabOfferActivity.this, response.body().getMessage());
                }
            }
        });
    }
}
