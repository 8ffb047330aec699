/*
 * Builds a dialog pinned to the bottom of the screen for one of four order actions, chosen by
 * type. It shows either a tip or a reason box, and on confirm posts the matching request through
 * HttpHelper. The constructor fixes the type and the default title. The id, title and listener
 * setters must run before show(), because onCreate reads title and submit reads the ids. Clicks go
 * through onClick, which checks the reason before submit builds the request. The callback then
 * either notifies the listener and closes the dialog, or toasts the server message.
 */
package com.app.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.http.DialogJsonCallback;
import app.util.HttpHelper;
import app.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ResultInfo;

/**
 * 订单操作对话框. type 1 撤销报价 (confirm only), 2 撤销订单, 3 验收不通过, 4 投诉 (with a reason).
 * Confirm posts the type's request; on success the listener gets (type, message) and the dialog
 * closes, otherwise the server's message is toasted and the dialog stays open.
 */
public class OrderOperateDialog extends Dialog implements View.OnClickListener {
    /**
     * Both arrays are indexed by type - 1, so type must be 1 to 4; for example, type 3 reads index
     * 2 here and in HINTS.
     */
    public static final String[] TITLES = {"撤销报价", "撤销订单", "验收不通过", "投诉"};
    /**
     * Index 0 is empty because type 1 hides the reason box and never reaches the hint toast.
     */
    public static final String[] HINTS = {"", "请输入撤销原因", "请输入不通过原因", "请输入投诉内容"};

    public Context context;
    public int type;
    /**
     * Sent as the id for type 2 and as ordersId for types 3 and 4; it stays 0 if never set.
     */
    public int ordersId;
    /**
     * Sent only for type 1, as the id parameter.
     */
    public int grabOfferId;
    public String title;
    public EditText etReason;

    public OperateConfirmListener listener;

    public OrderOperateDialog(Context context, int type) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.type = type;
        // A type outside 1 to 4 throws here, before the dialog exists.
        this.title = TITLES[type - 1];
    }

    public void setOrdersId(int ordersId) {
        this.ordersId = ordersId;
    }

    public void setGrabOfferId(int grabOfferId) {
        this.grabOfferId = grabOfferId;
    }

    /**
     * Called before show(); the text is put on tv_title when the dialog is created.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnConfirmListener(OperateConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_operate);

        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        // Full width, with the height following the layout; together with the gravity below this
        // makes the dialog sit at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setBackgroundDrawable(null);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView tvTip = findViewById(R.id.tv_tip);
        etReason = findViewById(R.id.et_reason);
        // Withdrawing an offer only asks to confirm; the other types need a reason.
        tvTip.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        etReason.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        etReason.setHint(HINTS[type - 1]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The reason is trimmed, so a reason of only spaces counts as empty and is
                // rejected for types 2 to 4. Type 1 passes whatever the hidden box holds, and
                // submit never reads it for that type.
                String reason = etReason.getText().toString().trim();
                if(type != 1 && TextUtils.isEmpty(reason)) {
                    // The hint doubles as the error message; for example, type 4 toasts HINTS[3].
                    ToastUtils.show(context, HINTS[type - 1]);
                } else {
                    submit(reason);
                }
                break;
        }
    }

    /**
     * Picks the endpoint and parameter names by type: the id key is id for types 1 and 2 and
     * ordersId otherwise, and the text key is reason for 2 and 3 and content for the default
     * branch. Any type other than 1 to 3 takes the default branch.
     */
    public final void submit(String reason) {
        PostRequest request;
        switch (type) {
            case 1:
                request = OkGo.post("http://server.example/memberOrdersTake/cancle");
                request.params("id", grabOfferId);
                break;
            case 2:
                request = OkGo.post("http://server.example/orders/cancle");
                request.params("id", ordersId);
                request.params("reason", reason);
                break;
            case 3:
                request = OkGo.post("http://server.example/memberOrdersTake/updateStatusForAcceptanceFail");
                request.params("ordersId", ordersId);
                request.params("reason", reason);
                break;
            default:
                request = OkGo.post("http://server.example/ordersComplaint/save");
                request.params("ordersId", ordersId);
                request.params("content", reason);
                break;
        }
        // onSuccess only means a body arrived; the body's success flag decides the outcome, and a
        // false flag leaves the dialog open so the user can try again.
        HttpHelper.execute(request, new DialogJsonCallback<ResultInfo<String>>(context) {
            @Override
            public void onSuccess(Response<ResultInfo<String>> response) {
                if(response.body().getSuccess()) {
                    if(listener != null) {
                        // The listener gets the dialog's type as the code, so one listener can
                        // tell apart all four actions; dismiss runs only after it returns.
                        listener.onConfirm(type, response.body().getMessage());
                    }
                    dismiss();
                } else {
                    ToastUtils.show(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Receives the dialog's type and the server message once the request reports success.
     */
    public interface OperateConfirmListener {
        void onConfirm(int code, String msg);
    }
}
