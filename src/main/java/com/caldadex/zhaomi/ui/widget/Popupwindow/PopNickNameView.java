/*
 * Shows a centred popup that holds a nickname field. Cancel only dismisses it, while confirm
 * dismisses it and then passes the field text to the listener, if one was set. The listener is
 * read only when confirm is pressed, so it can be set at any point before that. showPopupWindow
 * anchors on the activity's decor view, so call it once that window is attached.
 */
package com.caldadex.zhaomi.ui.widget.Popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.caldadex.zhaomi.R;

/**
 * 修改昵称：输入新昵称，确认后通过 PostNiname 回传给调用方
 */
public class PopNickNameView extends PopupWindow {
    private Activity mContext;
    private EditText mEtNickname;
    private PostNiname mPostNiname;

    public PopNickNameView(Activity context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_nickname, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        View view = getContentView();
        mEtNickname = (EditText) view.findViewById(R.id.et_nickname);
        // 可获得焦点，输入框才能弹出键盘；点外面关闭
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener set, confirm behaves exactly like cancel.
                if (mPostNiname != null) {
                    // The text is passed as typed, so empty or whitespace-only input still reaches
                    // the listener.
                    mPostNiname.onpostnickname(mEtNickname.getText().toString());
                }
            }
        });
    }

    public void setPostNiname(PostNiname postNiname) {
        mPostNiname = postNiname;
    }

    public void showPopupWindow() {
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 昵称回传
     */
    public interface PostNiname {
        void onpostnickname(String nickname);
    }
}
