// Stand-in for ShareSDK's WechatHandlerActivity (plain stand-in): hands its message to the subclass.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    /**
     * An Intent with the extra "extInfo" carries app data to show: a WXMediaMessage holding a
     * WXAppExtendObject goes to onShowMessageFromWXReq. Any other start is WeChat asking for a
     * message: onGetMessageFromWXReq. The extra "title" becomes the message's title. Then the
     * screen closes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = intent.getStringExtra("title");
        if (intent.hasExtra("extInfo")) {
            msg.mediaObject = new WXAppExtendObject(intent.getStringExtra("extInfo"));
            onShowMessageFromWXReq(msg);
        } else {
            onGetMessageFromWXReq(msg);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
