// Stand-in for the WeChat SDK's WXMediaMessage: a message's title and media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public String title;
    public Object mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(Object mediaObject) {
        this.mediaObject = mediaObject;
    }
}
