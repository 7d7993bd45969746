/*
 * Tests the web screens and URL parsing. WebActivityMaKe loads a page taken from the server's list
 * and acts as that page's JavaScript interface. OpenBounsActivity runs its open animation and then
 * closes itself, SendBonusActivity loads its start address, and URLUtils.URLRequest parses
 * queries. JavaScript calls are made directly on the object registered as zhaomi on the WebView,
 * and their effect is read from the WebView shadow's last loaded URL. advance() steps the main
 * looper in 100 ms slices so that, with the Choreographer paused, animation frames run at each
 * step.
 */
package com.caldadex.zhaomi.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.caldadex.zhaomi.AppTest;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.User;
import com.caldadex.zhaomi.ui.activity.OpenBounsActivity;
import com.caldadex.zhaomi.ui.activity.SendBonusActivity;
import com.caldadex.zhaomi.ui.activity.WebActivityMaKe;
import com.caldadex.zhaomi.utils.URLUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebTest extends AppTest {

    @Test
    public void aServerPageLoadsGivesTheUserKeyOnlyToItsHostAndOpensItsBonus() throws Exception {
        User user = signIn("13800000041", "secret1");
        // The content of the first list entry is a page address whose query carries the bonus id
        // and catid used further down.
        String page = api("m=Mishuo&c=ApiMishuo&a=mishuo_list").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("content").getAsString();
        WebActivityMaKe activity = launch(WebActivityMaKe.class,
                new Intent(app, WebActivityMaKe.class).putExtra(WebActivityMaKe.URL, page));
        WebView web = (WebView) activity.findViewById(R.id.webview_info);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // 首个页面的参数已解析，可以分享
        activity.findViewById(R.id.right).performClick();
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 页面里的 js 通过 window.zhaomi 调用
        WebActivityMaKe js = (WebActivityMaKe) shadowOf(web).getJavascriptInterface("zhaomi");

        js.getUserKey();
        settle();
        // getUserKey answers by loading a javascript: URL that hands the key to the page's
        // setUserkey.
        assertEquals("javascript:setUserkey('" + user.user_key + "')", shadowOf(web).getLastLoadedUrl());

        // 跳到别的主机后不再交出 user_key
        web.loadUrl("http://other.example/page?id=1");
        // On another host the call loads nothing, so the last URL is still the visited page.
        js.getUserKey();
        settle();
        assertEquals("http://other.example/page?id=1", shadowOf(web).getLastLoadedUrl());

        Map<String, String> query = URLUtils.URLRequest(page);
        // The bonus is opened with the id and catid from the page's own query; the server credits
        // 0.5 and OpenBounsActivity is started.
        js.startOpenBouns(query.get("id"), query.get("catid"));
        settle();
        Intent open = nextStarted();
        assertEquals(OpenBounsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("0.5", server.rice("13800000041"));
        OpenBounsActivity bonus = launch(OpenBounsActivity.class, open);
        assertEquals("+0.5元", ((TextView) bonus.findViewById(R.id.tv_amount)).getText().toString());
    }

    /** 按 100 毫秒一步走时钟，每步都有动画帧 */
    private static void advance(long ms) {
        // advance(2500) idles 25 slices; a length that is not a multiple of 100 rounds up, so 150
        // runs two slices, 200 ms.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void theOpenBonusScreenIgnoresBackAndClosesItselfAfterOpening() {
        // 动画帧只随时钟走，好按时间看
        ShadowChoreographer.setPaused(true);
        OpenBounsActivity activity = launch(OpenBounsActivity.class);
        // Back is ignored, so the screen is not finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.ima_bt_open).performClick();
        // At 2.5 s after the tap the result layout shows and the screen is still open; after 1.5 s
        // more, 4 s in all, it finishes itself.
        advance(2500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeLayout).getVisibility());
        assertFalse(activity.isFinishing());
        advance(1500);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSendBonusPageLoadsItsAddress() {
        SendBonusActivity activity = launch(SendBonusActivity.class);
        WebView web = (WebView) activity.findViewById(R.id.webview_sendbonus);
        // The page address is loaded on start with no user action.
        assertEquals("http://bonus.example/index.php?a=want_send_bonus", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void urlParametersAreDecodedAndStopAtTheAnchor() {
        // Here id gives 3, catid is decoded with + as a space, and flag with no = and x with an
        // empty value both map to an empty string. Everything after # is dropped, so y is not
        // among the 4 keys.
        Map<String, String> q = URLUtils.URLRequest("http://a.example/p?id=3&catid=%E6%96%B0+1&flag&x=#top&y=2");
        assertEquals("3", q.get("id"));
        assertEquals("新 1", q.get("catid"));
        assertEquals("", q.get("flag"));
        assertEquals("", q.get("x"));
        assertEquals(4, q.size());
        // An address with no query gives an empty map.
        assertTrue(URLUtils.URLRequest("http://a.example/p").isEmpty());
    }
}
