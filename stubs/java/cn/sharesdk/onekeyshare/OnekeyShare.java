// Stand-in for ShareSDK's OnekeyShare (plain stand-in): a platform list; the pick counts as shared.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    /** The platforms the dialog lists, in order. */
    static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QZone", "QQ"};

    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setDialogMode() {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * Lists the platforms; picking one reports it to the callback's onComplete with the share's fields.
     */
    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("分享")
                .setItems(PLATFORMS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onComplete(new Platform(PLATFORMS[which]), 0, new HashMap<>(params));
                        }
                    }
                })
                .show();
    }
}
