/*
 * Builds a full-width popup from the pop_coupon layout that shows a bonus's title and code, and
 * closes on the close button or on a touch outside it. The constructor only configures the window,
 * so the caller has to show it.
 */
package com.caldadex.zhaomi.ui.widget.Popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.Bonus;

/**
 * 米券的券码弹窗：显示券名和券码
 */
public class PopCoupon extends PopupWindow {
    public PopCoupon(Activity context, Bonus bonus) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_coupon, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getContentView();
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background is what lets the outside-touch setting actually close the popup on
        // older platform versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) view.findViewById(R.id.tv_coupon_title)).setText(bonus.title);
        ((TextView) view.findViewById(R.id.tv_coupon_code)).setText("券码：" + bonus.code);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
