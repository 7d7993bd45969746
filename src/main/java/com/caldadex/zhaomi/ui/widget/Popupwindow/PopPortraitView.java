/*
 * Offers a bottom popup with three choices, and each choice dismisses the popup first. The camera
 * button launches image capture into PhotoUtil's raw head-photo file. The album button launches a
 * picker over external images, and cancel only closes. Results arrive in the hosting activity's
 * onActivityResult under the two Constants request codes, so that activity must handle both.
 */
package com.caldadex.zhaomi.ui.widget.Popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.utils.Constants;
import com.caldadex.zhaomi.utils.PhotoUtil;

/**
 * 更换头像：拍照或从相册选择，结果交给调用方的 onActivityResult（请求码 1 拍照，2 相册）
 */
public class PopPortraitView extends PopupWindow {
    private Activity mContext;

    public PopPortraitView(Activity context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_portrait, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        View view = getContentView();
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // 拍照原图写到 PhotoUtil 的原图文件，onActivityResult 从那里读
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Uri.fromFile builds a file-scheme URI. getHeadPhotoFileRaw also creates the
                // head-photo directory when it is absent, so the camera has somewhere to write.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(PhotoUtil.getHeadPhotoFileRaw()));
                mContext.startActivityForResult(intent, Constants.REQUESTCODE_UPLOADAVATAR_CAMERA);
            }
        });
        view.findViewById(R.id.btn_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // The picked image comes back as a URI in the result Intent rather than in a file
                // of ours.
                mContext.startActivityForResult(intent, Constants.REQUESTCODE_UPLOADAVATAR_LOCATION);
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showPopupWindow() {
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
