/*
 * Screen for setting a new login password or pay password, checked by an SMS code. The title
 * passed in the intent is shown on the toolbar and also picks which pair of server requests
 * getcode and submit send. The phone field enables the get-code button only at 11 characters.
 * getcode disables that button and runs a 60-second countdown on its label while the SMS is
 * requested. submit checks the two password entries locally before sending phone, code and new
 * password, and the request callbacks disable the submit button while it is in flight.
 */
package com.caldadex.zhaomi.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;
import com.caldadex.zhaomi.utils.ToastUtil;

/**
 * 忘记密码
 */
public class ResetPWDActivity extends BaseActivity {

    @Bind(R.id.edit_phone)
    EditText mEditPhone;
    @Bind(R.id.new_password_title)
    TextView mNewPasswordTitle;
    @Bind(R.id.new_password)
    EditText mNewPassword;
    @Bind(R.id.again_new_password_title)
    TextView mAgainNewPasswordTitle;
    @Bind(R.id.again_new_password)
    EditText mAgainNewPassword;
    @Bind(R.id.password_tips)
    TextView mPasswordTips;
    @Bind(R.id.edit_code)
    EditText mEditCode;
    @Bind(R.id.get_code)
    TextView mGetCode;
    @Bind(R.id.submit)
    Button mSubmit;
    /**
     * The intent extra key "title". Its value, kept in mTitle, is the screen title and chooses
     * between the pay-password and login-password requests.
     */
    public static String TITLE="title";
    /**
     * Read from the intent in initview; getcode and submit compare it with the pay-password title,
     * and any other title sends the login-password requests.
     */
    String mTitle;
    /**
     * Created once in initview, started by each getcode call and cancelled in onDestroy.
     */
    CountDownTimer mCountDownTimer;
    @Override
    protected int getContentView() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected boolean isApplybinding() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initview reads mEditPhone and mGetCode, so it must run after the content view is set and
        // the views are bound.
        initview();
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @OnClick({R.id.get_code, R.id.submit})
    public void onClick(View view) {
        // Both ids are wired to this method by ResetPWDActivity$$ViewBinder; clicks on any other
        // view fall through and do nothing.
        switch (view.getId()) {
            case R.id.get_code:
                getcode();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }


    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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
    protected void initview() {
        // Runs for 60 000 ms and ticks every 1 000 ms, so the get-code label counts down about
        // once a second for one minute.
        mCountDownTimer = new CountDownTimer(60 * 1000 ,1000);
        Intent intent = getIntent();
        mTitle = intent.getStringExtra(TITLE);
        initToolbar(mTitle, false);
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly 11 enables the button; 10 or 12 characters disable it
                // again.
                if (s.length()==11){
                    mGetCode.setEnabled(true);
                }else
                {
                    mGetCode.setEnabled(false);
                }
            }
        });
    }

    /**
     * Nested subclass of android.os.CountDownTimer that drives the get-code label: the label shows
     * seconds left on each tick and goes back to its normal text when the countdown ends.
     */
    class CountDownTimer extends android.os.CountDownTimer {

        public CountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, e.g. 42 500 ms left shows "42".
                mGetCode.setText(""+millisUntilFinished/1000);//设置倒计时时间

        }

        @Override
        public void onFinish() {
            // getcode disabled the button when it started this countdown; it is enabled again only
            // here, after the full minute.
            mGetCode.setEnabled(true);
            mGetCode.setText("获取验证码");//重新获取
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to mGetCode after the activity is destroyed.
        mCountDownTimer.cancel();
    }

    /**
     * 信息弹窗
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        App.getSpUtil();
        // The message uses the phone number stored through SharePreferenceUtil, not the text in
        // mEditPhone.
        builder.setMessage("短信验证码已发送至：\n" + SharePreferenceUtil.getPhone()+"\n请注意查收");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void submit() {
        // The checks run in order: the two entries must match, then the length must be in range,
        // and only then is a request sent. E.g. "abc12" typed twice passes the first check but
        // fails the length check, at 5 characters.
        if (mNewPassword.getText().toString().equals(mAgainNewPassword.getText().toString())){
            // The confirmation field is measured because it equals the new password once the first
            // check passes; 6 and 32 characters are both accepted.
            if (mAgainNewPassword.getText().length()>=6&&mAgainNewPassword.getText().length()<=32){
                // Only the exact pay-password title picks ChangePayPwd; both branches send the
                // same phone, code and new password.
                if (mTitle.equals("修改支付密码")){
                    HttpManage.ChangePayPwd(mEditPhone.getText().toString(), mEditCode.getText().toString(), mNewPassword.getText().toString(), this, new CaldadexHttpRequestCallback<BaseApiResponse>() {
                        @Override
                        public void onLogicSuccess(BaseApiResponse baseApiResponse) {

                            super.onLogicSuccess(baseApiResponse);
                            // On logical success the server's info text is shown and the screen
                            // closes; on logical failure the text is shown and the form stays open
                            // for another try.
                            ToastUtil.getInstance().showToast(baseApiResponse.info);
                            finish();
                        }

                        @Override
                        public void onLogicFailure(BaseApiResponse baseApiResponse) {
                            super.onLogicFailure(baseApiResponse);
                            ToastUtil.getInstance().showToast(baseApiResponse.info);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // Disabling submit here and re-enabling it in onFinish keeps extra
                            // taps from sending a second request while one is running.
                            mSubmit.setEnabled(false);
                            mSubmit.setText("修改中……");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            mSubmit.setEnabled(true);
                            mSubmit.setText("确定");
                        }
                    });
                }else {
                    // Login-password request with the same callbacks as the pay-password branch
                    // above.
                    HttpManage.ChangePassword(mEditPhone.getText().toString(), mEditCode.getText().toString(), mNewPassword.getText().toString(), this, new CaldadexHttpRequestCallback<BaseApiResponse>() {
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

                        @Override
                        public void onStart() {
                            super.onStart();
                            mSubmit.setEnabled(false);
                            mSubmit.setText("修改中……");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            mSubmit.setEnabled(true);
                            mSubmit.setText("确定");
                        }
                    });
                }
            }else {
                ToastUtil.getInstance().showToast("新密码长度为6到32个字符");
            }
        }else {
            ToastUtil.getInstance().showToast("两次输入的密码不一样");
        }
    }

    private void getcode() {
        // The button is disabled and the countdown started before the request is sent, and neither
        // depends on the SMS request's result.
        mGetCode.setEnabled(false);
        mCountDownTimer.start();
        if (mTitle.equals("修改支付密码")){
            // HttpManage.CHANGEPAYPWD tells SendSms which kind of code to send; onSuccess shows
            // the server's info text, and the other overrides only call their super methods.
            HttpManage.SendSms(mEditPhone.getText().toString(), HttpManage.CHANGEPAYPWD, this, new CaldadexHttpRequestCallback<BaseApiResponse>() {
                @Override
                protected void onSuccess(BaseApiResponse baseApiResponse) {
                    super.onSuccess(baseApiResponse);
                    ToastUtil.getInstance().showToast(baseApiResponse.info);
                }

                @Override
                public void onLogicSuccess(BaseApiResponse baseApiResponse) {
                    super.onLogicSuccess(baseApiResponse);
                }

                @Override
                public void onLogicFailure(BaseApiResponse baseApiResponse) {
                    super.onLogicFailure(baseApiResponse);
                }

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }else {
            // Same request with HttpManage.CHANGEPWD, used for any title other than the
            // pay-password one.
            HttpManage.SendSms(mEditPhone.getText().toString(), HttpManage.CHANGEPWD, this, new CaldadexHttpRequestCallback<BaseApiResponse>() {
                @Override
                protected void onSuccess(BaseApiResponse baseApiResponse) {
                    super.onSuccess(baseApiResponse);
                    ToastUtil.getInstance().showToast(baseApiResponse.info);
                }

                @Override
                public void onLogicSuccess(BaseApiResponse baseApiResponse) {
                    super.onLogicSuccess(baseApiResponse);
                }

                @Override
                public void onLogicFailure(BaseApiResponse baseApiResponse) {
                    super.onLogicFailure(baseApiResponse);
                }

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }
    }
}
