package app.shared.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ToastUtils;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.TeamMemberInfo;

/**
 * 添加成员对话框: name and phone of a new team member.
 */
public class AddMemberDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public String title;
    public EditText etName;
    public EditText etPhone;

    public MemberConfirmListener listener;

    public AddMemberDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    /**
     * Called before show(); the text is put on tv_title when the dialog is created.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnConfirmListener(MemberConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_member);

        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setBackgroundDrawable(null);
        if (title != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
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
                    ToastUtils.show(context, "请输入姓名");
                } else if(TextUtils.isEmpty(phone)) {
                    ToastUtils.show(context, "请输入手机号");
                } else {
                    TeamMemberInfo info = new TeamMemberInfo();
                    info.setFullName(name);
                    info.setPhone(phone);
                    if(listener != null) {
                        listener.onConfirm(info);
                    }
                    dismiss();
                }
                break;
        }
    }

    public interface MemberConfirmListener {
        void onConfirm(TeamMemberInfo info);
    }
}
