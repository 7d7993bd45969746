/*
 * Shows a centred, full-width popup from the pop_seeion layout whose only control is a close
 * button, and a touch outside also dismisses it. It keeps the activity so that showPopupWindow can
 * anchor on that activity's decor view.
 */
package com.caldadex.zhaomi.ui.widget.Popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caldadex.zhaomi.R;

/**
 * 专场说明弹窗：告诉用户专场怎么收米，点“知道了”关闭
 */
public class PopSeeion extends PopupWindow {
    private Activity mContext;

    public PopSeeion(Activity context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_seeion, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getContentView().findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showPopupWindow() {
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
