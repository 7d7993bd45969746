/*
 * Lets the user withdraw from the balance stored in preferences. The user enters an amount,
 * requests an SMS code to the stored phone number, and submits both to the server. Submit stays
 * disabled until the amount is non-empty and the code has at least six characters; this is
 * rechecked after every edit to either field. Requesting a code disables that button and runs a 60
 * second countdown on it, and only the countdown's end re-enables it. A successful withdrawal
 * shows the server's message and closes the screen.
 */
package com.caldadex.zhaomi.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.utils.EditViewUtils;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;
import com.caldadex.zhaomi.utils.ToastUtil;

public class WithdrawActivity extends BaseActivity {
    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.amount)
    EditText amount;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.sign_up_post)
    TextView signUpPost;

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected Base.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected boolean isApplybinding() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Created in initview, so the cancel in onDestroy relies on initview having run.
     */
    CountDownTimer cdt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initview, which reads them and attaches listeners.
        ButterKnife.bind(this);
        initview();

    }

    @Override
    protected void initview() {
        initToolbar("提现",false);
        cdt= new CountDownTimer(60000,1000);
        // Shows the stored balance with the currency suffix appended.
        balance.setText(App.getInstance().getSpUtil().get("balance")+"元");
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(amount.getText().length()>=1&&editCode.length()>=6){//金额不为空且验证码至少6位时可提交
                    signUpPost.setEnabled(true);
                }else {
                    signUpPost.setEnabled(false);
                }
            }
        });
        EditViewUtils.setPricePoint(amount);
        // Uses the same rule as the amount watcher, so editing either field re-evaluates whether
        // submit is enabled.
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(amount.getText().length()>=1&&editCode.length()>=6){//金额不为空且验证码至少6位时可提交
                    signUpPost.setEnabled(true);
                }else {
                    signUpPost.setEnabled(false);
                }
            }
        });

    }

    protected void initdata() {

    }


    /**
     * Shown after the SMS request succeeds, naming the stored phone number the code went to; the
     * confirm button only dismisses it.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("短信验证码已发送至：\n"+ App.getSpUtil().getPhone()+"\n请注意查收");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks, which would otherwise keep writing to getCode after the screen is gone.
        cdt.cancel();
    }

    /**
     * Drives the countdown on getCode: each tick shows the whole seconds remaining, and onFinish
     * restores the button's text and enabled state.
     */
    class CountDownTimer extends android.os.CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left shows 59.
            getCode.setText("" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            getCode.setEnabled(true);
            getCode.setText("获取验证码");
        }
    }

    @OnClick(R.id.get_code)
    public void OnClickCode(){
        getcode();
    }

    @OnClick(R.id.sign_up_post)
    public void OnClickPost(){
        post();
    }

    /**
     * Disables the button and starts the countdown before the request, so the button stays locked
     * for 60 seconds whether or not the SMS send succeeds. Success opens the confirmation dialog;
     * failure shows the server's message.
     */
    private void getcode(){
        getCode.setEnabled(false);
        cdt.start();
        HttpManage.SendSms(App.getSpUtil().getPhone(), HttpManage.WITHDRAWAL, this, new CaldadexHttpRequestCallback<BaseApiResponse>() {
            @Override
            public void onLogicSuccess(BaseApiResponse baseApiResponse) {
                super.onLogicSuccess(baseApiResponse);
                dialog();
            }

            @Override
            public void onLogicFailure(BaseApiResponse baseApiResponse) {
                super.onLogicFailure(baseApiResponse);
                ToastUtil.getInstance().showToast(baseApiResponse.info);
            }
        });
    }

    /**
     * Sends the amount and code as typed. On success it shows the server's message and finishes;
     * on failure it shows the message and stays open so the user can retry.
     */
    private void post(){
        HttpManage.Withdrawal(amount.getText().toString(), editCode.getText().toString(), this, new CaldadexHttpRequestCallback<BaseApiResponse>() {
            @Override
            public void onLogicSuccess(BaseApiResponse baseApiResponse) {
                super.onLogicSuccess(baseApiResponse);
                ToastUtil.getInstance().showToast(baseApiResponse.info);
                finish();
            }

            @Override
            public void onLogicFailure(BaseApiResponse baseApiResponse) {
                super.onLogicFailure(baseApiResponse);
                ToastUtil.getInstance().showToast(baseApiResponse.info);
            }
        });
    }
}
