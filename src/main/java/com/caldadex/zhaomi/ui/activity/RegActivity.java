/*
 * Registers a new user by phone number. Typing an 11-character number enables the code button,
 * which starts a 60-second countdown and asks the server to text a registration code. The date
 * picker fills in the birthday. The two password fields must match at six or more characters
 * before sign-up is enabled. Sign-up sends phone, password, code, sex and birthday. On success the
 * returned user is saved, an EventCenter with code 1 is posted on the default EventBus, and the
 * screen closes. The user object is shared state that these handlers fill in step by step.
 */
package com.caldadex.zhaomi.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.android.datetimepicker.date.DatePickerDialog;
import com.android.datetimepicker.time.RadialPickerLayout;
import com.android.datetimepicker.time.TimePickerDialog;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.databinding.ActivityRegBinding;
import com.caldadex.zhaomi.model.bean.User;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.UserResponse;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;
import com.caldadex.zhaomi.utils.ToastUtil;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册
 */
public class RegActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private ActivityRegBinding mBinding;

    private Calendar calendar;
    private DateFormat dateFormat;

    /**
     * Filled in piece by piece: phone on the code request, birthday in onDateSet, and code,
     * password and sex on sign-up. It is replaced by the server's copy after a successful sign-up.
     */
    private User user;

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // Storing the pick in calendar makes the next picker open on the last chosen date instead
        // of today. The birthday string adds one to the zero-based month and pads with %02d, so
        // month index 0 and day 5 end in "-01-05".
        calendar.set(year, monthOfYear, dayOfMonth);
        // monthOfYear 从 0 开始
        user.birthday = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
        mBinding.tvBirthday.setText(user.birthday);
    }


    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBinding must be set before initview, which attaches the text watchers through it.
        mBinding = (ActivityRegBinding) mDataBinding;
        initview();
        initToolbar("注册");
    }

    @Override
    protected Base.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initview() {

        // The timer runs 60,000 ms with a tick every 1000 ms; onDestroy cancels it.
        cdt = new CountDownTimer(1 * 60 * 1000, 1000);
        calendar = Calendar.getInstance();
        dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
        user = new User();

        mBinding.editUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an exact length of 11 enables the button; ten or twelve characters disable
                // it again.
                if (s.length() == 11) {
                    mBinding.getCode.setEnabled(true);
                } else {
                    mBinding.getCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both password fields get the same check, so editing either one re-checks the pair.
        mBinding.editPassword.addTextChangedListener(new RegTextWatcher());
        mBinding.confirmPassword.addTextChangedListener(new RegTextWatcher());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_reg;
    }

    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks from writing to getCode after the screen is gone.
        cdt.cancel();
    }

    @Override
    protected boolean isApplybinding() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Compares the two password fields after any change to either one.
     */
    class RegTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // When either field is shorter than six characters, neither branch runs, so the button
            // and the tip keep whatever state they last had.
            if (mBinding.editPassword.getText().length() >= 6 && mBinding.confirmPassword.getText().length() >= 6) {
                // Equal strings enable sign-up and hide the tip; with "abcdef" and "abcdeg" the
                // tip shows and sign-up is disabled.
                if (mBinding.editPassword.getText().toString().equals(mBinding.confirmPassword.getText().toString())) {
                    mBinding.signUpPost.setEnabled(true);
                    mBinding.tvTips.setVisibility(View.GONE);
                } else {
                    mBinding.tvTips.setVisibility(View.VISIBLE);
                    mBinding.signUpPost.setEnabled(false);
                }
            }
        }
    }

    public void onClick_btn_getcode(View v) {
        // The button is disabled before the countdown starts; only CountDownTimer.onFinish or the
        // phone watcher turns it back on.
        mBinding.getCode.setEnabled(false);
        cdt.start();
        // The phone number is captured now, so sign-up uses the number the code was sent to even
        // if the field changes later.
        user.phone = mBinding.editUsername.getText().toString();
        HttpManage.SendSms(user.phone, HttpManage.REG, this, new CaldadexHttpRequestCallback<BaseApiResponse>() {
            @Override
            protected void onSuccess(BaseApiResponse baseApiResponse) {
                super.onSuccess(baseApiResponse);
                // The server's info text is shown as a toast.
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

    public void onClick_btn_birthday(View v) {
        // The picker opens on the date held in calendar: today at first, then the last pick.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(getFragmentManager(), "datePicker");
    }

    public void onClick_btn_reg(View v) {
        user.phonecode = mBinding.editCode.getText().toString();
        user.password = mBinding.editPassword.getText().toString();
        // Sex is sent as "1" when boy is checked and "2" otherwise, including when no choice was
        // made.
        if (mBinding.boy.isChecked()) {
            user.sex = "1";
        } else {
            user.sex = "2";
        }
        HttpManage.Reg(user.phone, user.password, user.phonecode, user.sex, user.birthday, this, new CaldadexHttpRequestCallback<UserResponse>() {
            @Override
            public void onLogicSuccess(UserResponse mUserResponse) {
                super.onLogicSuccess(mUserResponse);
                // The server's user replaces the local one before it is stored, so the saved copy
                // is the server's version.
                user = mUserResponse.data;
                App.getSpUtil();
                SharePreferenceUtil.put_user_date(user);
                // Subscribers receive EventCenter code 1 only after the user has been saved; the
                // screen closes right after.
                EventBus.getDefault().post(new EventCenter<>(1));
                finish();

            }

            @Override
            public void onLogicFailure(UserResponse userResponse) {
                super.onLogicFailure(userResponse);
                // A failed sign-up shows the server's info text and leaves the form filled in, so
                // the user can retry.
                ToastUtil.getInstance().showToast(userResponse.info);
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

    /**
     * Created in initview and started by onClick_btn_getcode.
     */
    private CountDownTimer cdt;

    /**
     * Shows the seconds left as the getCode label on each tick and restores the button when time
     * runs out.
     */
    class CountDownTimer extends android.os.CountDownTimer {
        public CountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59,400 ms left shows as "59".
            mBinding.getCode.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // The button is enabled again whatever the phone field holds, and the label returns to
            // its idle text.
            mBinding.getCode.setEnabled(true);
            mBinding.getCode.setText("获取验证码");
        }
    }
}
