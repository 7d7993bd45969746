/*
 * The payment-password dialog that follows the top-up confirmation. It shows the phone number,
 * reads the password the user types, and on confirm dismisses itself and passes the package id,
 * phone number and password to OnClickListener1. The caller places the order from that callback.
 * Cancel only closes the dialog.
 */
package com.caldadex.zhaomi.ui.widget.Dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caldadex.zhaomi.R;

/**
 * 输入支付密码：确认后把套餐 id、号码和支付密码交给调用方去下单
 */
public class PayFragment extends DialogFragment {
    private String id;
    private String phone;
    /**
     * Optional; with none set, confirming only closes the dialog.
     */
    private OnClickListener1 mOnClickListener1;

    /**
     * The id and phone are passed through unchanged to the callback.
     */
    public PayFragment(String id, String phone) {
        this.id = id;
        this.phone = phone;
    }

    public void SetOnClickListener1(OnClickListener1 onClickListener1) {
        mOnClickListener1 = onClickListener1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay, container, false);
        ((TextView) view.findViewById(R.id.tv_phone)).setText("充值号码：" + phone);
        // Final so the confirm listener can read it when the button is tapped.
        final EditText etPayPassword = (EditText) view.findViewById(R.id.et_paypassword);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the caller's order request runs with the
                // dialog already closed.
                dismiss();
                // 密码是否正确由服务器判断
                if (mOnClickListener1 != null) {
                    // The password is read as text when the button is tapped and may be empty;
                    // this dialog does not check it.
                    mOnClickListener1.OnClick(id, phone, etPayPassword.getText().toString());
                }
            }
        });
        return view;
    }

    /**
     * Receives the package id, phone number and typed password.
     */
    public interface OnClickListener1 {
        void OnClick(String id, String phone, String paypassword);
    }
}
