/*
 * Tests HttpManage calls against the API stub through the base class. Each test prepares a user on
 * the server, launches an activity to hand to HttpManage and fires requests with recorder
 * callbacks. It then settles the main looper and compares the recorded sequence of callbacks. The
 * cases cover login with only the HTTPS proxy set, paying, converting rice with a wrong and a
 * right pay password, and a request whose activity is destroyed first.
 */
package com.caldadex.zhaomi.model;

import com.caldadex.zhaomi.AppTest;
import com.caldadex.zhaomi.model.bean.User;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.model.BonusReponse;
import com.caldadex.zhaomi.model.http.model.PayReponse;
import com.caldadex.zhaomi.model.http.model.UserResponse;
import com.caldadex.zhaomi.ui.activity.MarginCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HttpManageTest extends AppTest {

    /** 记下回调收到了什么："ok:info"、"fail:info"、"error:code" 或 "finish" */
    static class Recorder<T extends BaseApiResponse> extends CaldadexHttpRequestCallback<T> {
        /**
         * Entries are kept in arrival order, so toString gives strings such as [ok:..., finish]
         * that can be compared exactly.
         */
        final List<String> got = new ArrayList<>();
        /**
         * Holds the parsed response from the latest success or logic failure, so its fields can be
         * checked.
         */
        T last;

        @Override
        public void onLogicSuccess(T t) {
            last = t;
            got.add("ok:" + t.info);
        }

        @Override
        public void onLogicFailure(T t) {
            last = t;
            got.add("fail:" + t.info);
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            got.add("error:" + errorCode);
        }

        @Override
        public void onFinish() {
            got.add("finish");
        }
    }

    static class PayRecorder extends Recorder<PayReponse> {
    }

    static class CashRecorder extends Recorder<BonusReponse> {
    }

    static class UserRecorder extends Recorder<UserResponse> {
    }

    /** 登录走 https：只设 https 代理（TLS 隧道前端）时也能登录，明文 http 的请求到不了服务。 */
    @Test
    public void loginGoesOverHttps() throws Exception {
        register("13800000046", "secret1");
        MarginCompatActivity activity = launch(MarginCompatActivity.class);
        // clearProperty returns the old host, which is restored in finally so later tests in the
        // same JVM keep their HTTP proxy.
        String httpProxy = System.clearProperty("http.proxyHost");
        try {
            UserRecorder login = new UserRecorder();
            // Only the HTTPS proxy remains, so a success here shows the login request did not go
            // out as plain HTTP.
            HttpManage.Login("13800000046", "secret1", activity, login);
            settle();
            assertEquals("[ok:登录成功, finish]", login.got.toString());
        } finally {
            System.setProperty("http.proxyHost", httpProxy);
        }
    }

    @Test
    public void payOrdersAndRiceTurnsIntoCashOnlyWithThePayPassword() throws Exception {
        User user = signIn("13800000044", "secret1");
        setPayPassword(user.user_key, "13800000044", "246810");
        // The bonus is granted on the server before any screen opens, and the assertions below
        // rely on it leaving 0.5 rice.
        api("m=Bonus&c=Bonus&a=get_page_bonus", "user_key", user.user_key, "id", "1", "catid", "10");
        MarginCompatActivity activity = launch(MarginCompatActivity.class);

        PayRecorder pay = new PayRecorder();
        HttpManage.Pay("30", "alipay", activity, pay);
        CashRecorder wrong = new CashRecorder();
        // Both requests are issued before a single settle, and each recorder is checked on its
        // own, so their completion order does not matter.
        HttpManage.MI_TO_CASH("0.5", "135790", activity, wrong);
        settle();
        assertEquals("[ok:订单已创建，等待支付, finish]", pay.got.toString());
        assertTrue(pay.last.data, pay.last.data.contains("total_fee=30&type=alipay&status=unpaid"));
        assertEquals("[fail:支付密码错误, finish]", wrong.got.toString());
        // A wrong pay password leaves the rice untouched.
        assertEquals("0.5", server.rice("13800000044"));

        CashRecorder cash = new CashRecorder();
        HttpManage.MI_TO_CASH("0.5", "246810", activity, cash);
        settle();
        // Converting 0.5 rice yields 0.05 yuan, a ratio of ten to one, and empties the rice
        // balance.
        assertEquals("[ok:兑换成功，获得0.05元, finish]", cash.got.toString());
        assertEquals("0", server.rice("13800000044"));
        assertEquals("0.05", server.balance("13800000044"));
    }

    /** 界面销毁时它未返回的请求被取消，回调什么也收不到。 */
    @Test
    public void aClosedScreensPendingRequestReportsNothing() throws Exception {
        User user = signIn("13800000045", "secret1");
        setPayPassword(user.user_key, "13800000045", "246810");
        ActivityController<MarginCompatActivity> screen = Robolectric.buildActivity(MarginCompatActivity.class).setup();
        settle();
        CashRecorder cash = new CashRecorder();
        HttpManage.MI_TO_CASH("1", "000000", screen.get(), cash);
        // The screen is destroyed right after the request is issued, before any settle could
        // deliver the reply.
        screen.pause().stop().destroy();
        settle();
        // Not even finish is recorded, so cancelling suppresses every callback, including the
        // final one.
        assertEquals("[]", cash.got.toString());
    }
}
