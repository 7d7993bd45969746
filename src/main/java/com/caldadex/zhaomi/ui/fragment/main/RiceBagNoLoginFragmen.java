/*
 * The rice-bag page shown to logged-out users: four buttons route either to registration or to the
 * phone login screen. The fragment is the click listener for all four buttons and tells them apart
 * by view id in onClick, so a button added to the layout does nothing until it is wired in
 * onViewCreated and given a case there.
 */
package com.caldadex.zhaomi.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.databinding.FragmentRiceBagNoLoginBinding;
import com.caldadex.zhaomi.ui.activity.LoginActivity;
import com.caldadex.zhaomi.ui.activity.RegActivity;
import com.caldadex.zhaomi.ui.fragment.base.BaseFragment;

/**
 * @file 收米袋未登录页面fragment
 */
public class RiceBagNoLoginFragmen extends BaseFragment implements View.OnClickListener {
    FragmentRiceBagNoLoginBinding mbindding;

    /**
     * Takes no state; the arguments bundle is empty.
     */
    public static RiceBagNoLoginFragmen newInstance() {
        RiceBagNoLoginFragmen fragment = new RiceBagNoLoginFragmen();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mbindding = (FragmentRiceBagNoLoginBinding) mRootDataBinding;
        // All four buttons share this fragment as their listener and are told apart in onClick by
        // id.
        mbindding.btnWxSign.setOnClickListener(this);
        mbindding.btnPhoneSign.setOnClickListener(this);
        mbindding.imaBtOpen.setOnClickListener(this);
        mbindding.btnRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An id with no case here falls through the switch and does nothing.
        switch (view.getId()) {
            // Registration opens its own screen; every other wired button ends at LoginActivity.
            case R.id.btn_register://注册
                startActivity(new Intent(mActivity, RegActivity.class));
                break;
            case R.id.btn_wx_sign://没有微信登录接口，也走手机号登录
            case R.id.btn_phone_sign://手机号登录
            // Opening the red packet, WeChat sign-in and phone sign-in all open the same login
            // screen.
            case R.id.ima_bt_open://拆红包要先登录
                startActivity(new Intent(mActivity, LoginActivity.class));
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_rice_bag_no_login;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }
}
