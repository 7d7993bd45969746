/*
 * A confirmation dialog for a top-up order. It shows the chosen package, its price, the phone
 * number and the user's rice balance, with a title that depends on whether the order is for call
 * credit or data. The confirm button dismisses the dialog and passes the package id and phone
 * number to the OnClickListener set through SetOnClickListener. The caller opens the password step
 * from that callback.
 */
package com.caldadex.zhaomi.ui.widget.Dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.Bonus;

/**
 * 充值确认：显示所选套餐、充值号码和账户里的大米，确认后把套餐 id 和号码交给调用方
 */
public class PayChargeflowDiaLogFragment extends DialogFragment {
    private Bonus bonus;
    private String phone;
    /**
     * Shown as given with a unit of jin appended; it is not checked against the price.
     */
    private String mi_account;
    /**
     * 1：话费充值，其他：流量充值
     */
    private int type;
    /**
     * Optional; with none set, confirming only closes the dialog.
     */
    private OnClickListener mOnClickListener;

    /**
     * 流量充值
     */
    public PayChargeflowDiaLogFragment(Bonus bonus, String phone, String mi_account) {
        // Passes type 0, which selects the data title.
        this(bonus, phone, mi_account, 0);
    }

    public PayChargeflowDiaLogFragment(Bonus bonus, String phone, String mi_account, int type) {
        this.bonus = bonus;
        this.phone = phone;
        this.mi_account = mi_account;
        // Only 1 gives the call-credit title; every other value gives the data title.
        this.type = type;
    }

    public void SetOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay_chargeflow, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(type == 1 ? "确认充值话费" : "确认充值流量");
        ((TextView) view.findViewById(R.id.tv_phone)).setText("充值号码：" + phone);
        ((TextView) view.findViewById(R.id.tv_package)).setText("充值套餐：" + bonus.title);
        ((TextView) view.findViewById(R.id.tv_price)).setText("价格：" + bonus.price);
        ((TextView) view.findViewById(R.id.tv_mi_account)).setText("我的大米：" + mi_account + "斤");
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog and never calls the listener.
                dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the caller can open the next
                // dialog in its place.
                dismiss();
                // 下一步（输入支付密码）由调用方接着弹出
                if (mOnClickListener != null) {
                    // Only the package id and phone number go back; price and balance are shown
                    // for display only.
                    mOnClickListener.OnClick(bonus.id, phone);
                }
            }
        });
        return view;
    }

    /**
     * Receives the package id and phone number from the confirm button.
     */
    public interface OnClickListener {
        void OnClick(String id, String phone);
    }
}
