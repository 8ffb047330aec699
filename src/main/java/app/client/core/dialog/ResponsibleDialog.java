package app.client.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.util.ToastUtils;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.ContactInfo;

/**
 * 添加负责人对话框: name and phone of a new contact.
 */
public class ResponsibleDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public EditText etName;
    public EditText etPhone;

    public ResponsibleConfirmListener listener;

    public ResponsibleDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public void setOnConfirmListener(ResponsibleConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_responsible);

        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setBackgroundDrawable(null);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                if(TextUtils.isEmpty(name)) {
                    ToastUtils.show(context, "请输入负责人姓名");
                } else if(TextUtils.isEmpty(phone)) {
                    ToastUtils.show(context, "请输入负责人电话");
                } else {
                    ContactInfo contactInfo = new ContactInfo();
                    contactInfo.setFullName(name);
                    contactInfo.setPhone(phone);
                    if(listener != null) {
                        listener.onConfirm(contactInfo);
                    }
                    dismiss();
                }
                break;
        }
    }

    public interface ResponsibleConfirmListener {
        void onConfirm(ContactInfo contactInfo);
    }
}
