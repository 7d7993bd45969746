// Stand-in for the WeChat SDK's WXAppExtendObject: the app data a WeChat message carries.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;

    public WXAppExtendObject() {
    }

    public WXAppExtendObject(String extInfo) {
        this.extInfo = extInfo;
    }
}
