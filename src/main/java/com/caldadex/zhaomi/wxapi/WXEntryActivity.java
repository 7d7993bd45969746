/*
 * Receives requests that WeChat forwards through ShareSDK's handler activity: a get-message
 * request relaunches this app through its launch intent, and a show-message request shows the
 * extInfo text of an app-extend message as a toast. Each callback also logs its own name to both
 * KLog and Log.
 */
package com.caldadex.zhaomi.wxapi;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.socks.library.KLog;

public class WXEntryActivity extends WechatHandlerActivity {

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		KLog.d("====", "onGetMessageFromWXReq");
		Log.d("====", "onGetMessageFromWXReq");
		// 启动本应用
		Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(
				getPackageName());
		startActivity(iLaunchMyself);
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		KLog.d("====", "onShowMessageFromWXReq");
		Log.d("====", "onShowMessageFromWXReq");
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
