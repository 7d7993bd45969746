/*
 * A dialog that shows a coupon's title and code so it can be presented to a merchant. It also
 * shows the QR code image when the coupon has one. The close button only dismisses the dialog.
 */
package com.caldadex.zhaomi.ui.widget.Dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.Bonus;
import com.caldadex.zhaomi.utils.DrawbleUtils;

/**
 * 使用米券：把券码（有二维码时连同二维码）出示给商家
 */
public class CouponDialogFragment extends DialogFragment {
    /**
     * Supplied through the constructor and read only in onCreateView.
     */
    private Bonus bonus;

    public CouponDialogFragment(Bonus bonus) {
        this.bonus = bonus;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated into the dialog's container without being attached; the dialog attaches the
        // returned view.
        View view = inflater.inflate(R.layout.dialog_coupon, container, false);
        ((TextView) view.findViewById(R.id.tv_coupon_title)).setText(bonus.title);
        ((TextView) view.findViewById(R.id.tv_coupon_code)).setText("券码：" + bonus.code);
        ImageView ivQrCode = (ImageView) view.findViewById(R.id.iv_qr_code);
        // 没有二维码就只显示券码
        if (TextUtils.isEmpty(bonus.qr_code)) {
            ivQrCode.setVisibility(View.GONE);
        } else {
            // The QR code field is used as an image URL.
            DrawbleUtils.loadImageByUrl(ivQrCode, bonus.qr_code);
        }
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; nothing is reported back to the caller.
                dismiss();
            }
        });
        return view;
    }
}
