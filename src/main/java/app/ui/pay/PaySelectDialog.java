/*
 * Bottom sheet for choosing Alipay (1001), WeChat (1002) or account balance (1003). onCreate
 * inflates the layout, stretches the window across the bottom of the screen, ticks the row
 * matching the payType given to the constructor, and asks the server for the balance to label that
 * row. A tap on a row reports its code to the listener, if one is set, and dismisses the dialog.
 */
package app.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.http.DialogJsonCallback;
import app.util.HttpHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.jalnera.paidan.R;
import com.jalnera.paidan.bean.AccountInfo;
import com.jalnera.paidan.bean.ResultInfo;

public class PaySelectDialog extends Dialog implements View.OnClickListener {

    /**
     * May stay null; a row tap then only dismisses the dialog.
     */
    public PayTypeListener listener;
    public ImageView alipayTick;
    public ImageView wechatTick;
    public ImageView balanceTick;
    public TextView balanceText;
    public Context context;
    /**
     * The preselected method; any value outside 1001 to 1003 leaves every tick as the layout
     * defines it.
     */
    public int payType;
    public PaySelectDialog(Context context, int payType) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.payType = payType;
    }

    public interface PayTypeListener{
        void onPayTypeSelected(int type);
    }

    public void setListener(PayTypeListener listener){
        this.listener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_pay);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A null background drops the dialog's default frame, so only the layout's own drawing
        // shows.
        getWindow().setBackgroundDrawable(null);

        alipayTick = findViewById(R.id.iv_zhifuba_tick);
        wechatTick = findViewById(R.id.iv_weixin_tick);
        balanceTick = findViewById(R.id.iv_balance_tick);
        balanceText = findViewById(R.id.tv_balance);

        findViewById(R.id.rl_zhifubao).setOnClickListener(this);
        findViewById(R.id.rl_weixin).setOnClickListener(this);
        findViewById(R.id.rl_balance).setOnClickListener(this);

        // 1001 支付宝, 1002 微信, 1003 余额
        if(payType == 1001){
            alipayTick.setBackgroundResource(R.drawable.ic_tick);
            wechatTick.setBackgroundResource(R.drawable.ic_tick_un);
            balanceTick.setBackgroundResource(R.drawable.ic_tick_un);
        }else if(payType == 1002){
            alipayTick.setBackgroundResource(R.drawable.ic_tick_un);
            wechatTick.setBackgroundResource(R.drawable.ic_tick);
            balanceTick.setBackgroundResource(R.drawable.ic_tick_un);
        }else if(payType == 1003){
            alipayTick.setBackgroundResource(R.drawable.ic_tick_un);
            wechatTick.setBackgroundResource(R.drawable.ic_tick_un);
            balanceTick.setBackgroundResource(R.drawable.ic_tick);
        }

        // The balance is requested every time the dialog is created; the text changes only when
        // the response arrives.
        loadBalance();
    }

    /**
     * Sends a POST through DialogJsonCallback with the dialog's context; a response whose success
     * flag is false leaves the balance label unchanged.
     */
    public final void loadBalance() {
        String url = "http://api.example/memberAccount/get";
        HttpHelper.execute(OkGo.post(url), new DialogJsonCallback<ResultInfo<AccountInfo>>(context) {
            @Override
            public void onSuccess(Response<ResultInfo<AccountInfo>> response) {
                if(response.body().getSuccess()){
                    AccountInfo data = response.body().getData();
                    // cashAmount is in hundredths, so 5050 is shown as 余额(50.5).
                    balanceText.setText("余额(" + data.getCashAmount()/100.0 + ")");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the three rows register this listener, so no other view id reaches this switch.
        switch (v.getId()){
            case R.id.rl_zhifubao:
                if(listener != null){
                    listener.onPayTypeSelected(1001);
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                this.dismiss();
                break;
            case R.id.rl_weixin:
                if(listener != null){
                    listener.onPayTypeSelected(1002);
                }
                this.dismiss();
                break;
            case R.id.rl_balance:
                if(listener != null){
                    listener.onPayTypeSelected(1003);
                }
                this.dismiss();
                break;
        }
    }
}
