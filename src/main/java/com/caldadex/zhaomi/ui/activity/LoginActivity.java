/*
 * Handles login with a phone number and password, and also opens registration and password reset.
 * The login button handler sends both fields through HttpManage.Login. While the request runs, the
 * button is disabled and a progress bar is shown; both are restored in onFinish. On success the
 * user data is saved, the server's message is toasted, and an EventCenter carrying 1 is posted on
 * the default EventBus. This activity enables EventBus, and onEventComing finishes it for any
 * event it receives. ShareSDK is initialised in onCreate and stopped in onDestroy.
 */
package com.caldadex.zhaomi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import com.socks.library.KLog;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.databinding.ActivityLoginBinding;
import com.caldadex.zhaomi.model.bean.User;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.UserResponse;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;
import com.caldadex.zhaomi.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    ActivityLoginBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mDataBinding comes from BaseActivity and is cast to this layout's binding; mBinding is
        // what the click handlers use.
        mBinding= (ActivityLoginBinding) mDataBinding;
        initview();
        // Paired with ShareSDK.stopSDK in onDestroy.
        ShareSDK.initSDK(this);
        initToolbar("登录");
        initview();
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
    protected boolean isApplybinding() {
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // The event's contents are not checked: any EventCenter delivered here closes the login
        // screen.
        finish();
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
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initview() {

    }

    public void onClick_btn_reg(View view){
        Intent intent=new Intent(this,RegActivity.class);
        startActivity(intent);
    }
    public void onClick_btn_forget_password(View view){
        Intent intent=new Intent(this,ResetPWDActivity.class);
        // Tells the reset screen which title to show, since ResetPWDActivity reads it under the
        // TITLE key.
        intent.putExtra(ResetPWDActivity.TITLE,"找回密码");
        startActivity(intent);
    }

    public void onClick_btn_login(View view){
        User user=new User();
        // The raw field text is sent without trimming or an empty check; the server decides
        // whether it is valid.
        user.phone=mBinding.editUsername.getText().toString();
        user.password=mBinding.editPassword.getText().toString();
        HttpManage.Login(user.phone, user.password, this, new CaldadexHttpRequestCallback<UserResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // Disabling the button while the request is in flight prevents a second
                // submission; onFinish re-enables it.
                mBinding.mProgreeBar.setVisibility(View.VISIBLE);
                mBinding.btnLogin.setEnabled(false);
                mBinding.btnLogin.setText("正在登录……");

            }

            @Override
            public void onFinish() {
                super.onFinish();
                mBinding.mProgreeBar.setVisibility(View.GONE);
                mBinding.btnLogin.setEnabled(true);
                mBinding.btnLogin.setText("登录");
            }

            @Override
            public void onLogicSuccess(UserResponse user) {
                super.onLogicSuccess(user);
                KLog.d("====","onLogicSuccess,"+user.data.avatar);
                App.getSpUtil();
                // Saves the returned user data through SharePreferenceUtil.
                SharePreferenceUtil.put_user_date(user.data);
                // String.valueOf turns a null info into the text "null" rather than throwing.
                ToastUtil.getInstance().showToast(String.valueOf(user.info));
                // The value 1 travels as the event's payload; receivers such as this activity's
                // onEventComing get it through EventBus.
                EventCenter<Integer> eventCenter = new EventCenter<>(1);
                EventBus.getDefault().post(eventCenter);

            }

            @Override
            public void onLogicFailure(UserResponse user) {
                super.onLogicFailure(user);
                // On a logical failure, only the server's message is shown, and the button state
                // is restored by onFinish.
                ToastUtil.getInstance().showToast(String.valueOf(user.info));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the SDK started in onCreate, after the base class has done its own teardown.
        ShareSDK.stopSDK(this);
    }
}
