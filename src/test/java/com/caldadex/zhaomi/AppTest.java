/*
 * Prepares each Robolectric test in a fixed order. It starts the API stub on a free port, points
 * the JVM's HTTP and HTTPS proxy properties at its plain and TLS ports, and grants permissions. It
 * then rebinds SharePreferenceUtil to the fresh Application and rebuilds the HTTP client's common
 * parameters. launch records each activity controller so that teardown can destroy them in reverse
 * order before stopping the stub. settle, api, register, signIn and setPayPassword let subclasses
 * drain the main looper and set up server-side state by calling the stub directly.
 */
package com.caldadex.zhaomi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.finalteam.okhttpfinal.OkHttpFinal;

import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.model.bean.User;
import com.caldadex.zhaomi.stub.ApiServer;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试基类：每个测试起一个接口服务替身（空闲端口），用 JVM 代理设置把应用的请求指向它，像用户那样允许权限；
 * 打开的界面在测试后销毁（它们登记在默认 EventBus 上）。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;
    protected App app;
    /**
     * One controller per launch call, kept only so stopServer can tear the activities down.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the stub choose free ports, which are read back through getPort and
        // getTlsPort.
        server = new ApiServer(0);
        server.start();
        // These are global JVM properties, so each test overwrites them with its own stub's ports.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getTlsPort()));
        app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        // SharePreferenceUtil 的存储是静态的：指向本测试的新 Application，再按 App 自己的方式重设公共参数
        new SharePreferenceUtil(app);
        app.initOkHttpFinal();
    }

    @After
    public void stopServer() {
        // Walking backwards destroys the most recently launched activity first.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                // Lifecycle steps run in their normal order. An activity that has already gone
                // makes this throw, which is swallowed so the remaining controllers are still torn
                // down and the server still stops.
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // 已自行结束的界面
            }
        }
        server.stop();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, resume and visible, and settle then
        // drains whatever that posted before the activity is returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    /** 下一个被启动的界面的 Intent（没有则为 null）。 */
    protected Intent nextStarted() {
        // Each call pops one recorded start, so repeated calls walk through the started Intents in
        // order.
        return shadowOf(app).getNextStartedActivity();
    }

    /** 让主线程处理完回调：反复空转主线程，直到连续 quietMs 毫秒没有新任务（最多 10 秒）。 */
    public static void settle(long quietMs) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10000;
        long quietSince = System.currentTimeMillis();
        // With the default of 300 ms, the loop returns once 300 ms pass with no queued work after
        // the last idle. A looper that keeps receiving work stops at the 10 s deadline without
        // failing.
        while (System.currentTimeMillis() < deadline) {
            if (!looper.isIdle()) {
                looper.idle();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= quietMs) {
                return;
            }
            try {
                // The 10 ms pause gives background threads, such as HTTP callbacks, time to post
                // their results to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early.
                return;
            }
        }
    }

    public static void settle() {
        settle(300);
    }

    /** 直接向接口服务替身发一个表单请求（query 如 "m=System&a=send_sms"），答 JSON。 */
    protected JsonObject api(String query, String... form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort()
                + "/index.php?" + query).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        // Form arguments come as name and value pairs, and only the values are URL-encoded.
        // "phone","1","type","reg" gives the body phone=1&type=reg, and a trailing unpaired name
        // is dropped.
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        // Writing to the output stream of a doOutput connection makes this a POST.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a non-success answer fails the calling
        // test.
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** 在服务上注册一个用户（用日志里的短信验证码），答其 user_key。 */
    protected String register(String phone, String password) throws Exception {
        // The SMS step must come first, because it makes the stub issue the code that smsCode then
        // reads back.
        api("m=System&a=send_sms", "phone", phone, "type", "reg");
        JsonObject reg = api("m=Member&c=Public&a=reg", "phone", phone, "password", password,
                "code", server.smsCode(phone), "sex", "男", "birthday", "1990-01-01");
        // The whole reply is the assertion message, so a failure shows the server's info.
        assertEquals(reg.toString(), "SUCCESS", reg.get("code").getAsString());
        return reg.getAsJsonObject("data").get("user_key").getAsString();
    }

    /** 注册并像登录成功那样把用户存进 SharePreferenceUtil、换上公共参数 user_key。 */
    protected User signIn(String phone, String password) throws Exception {
        String userKey = register(phone, password);
        JsonObject info = api("m=Member&c=index&a=user_info", "user_key", userKey);
        User user = new Gson().fromJson(info.get("data"), User.class);
        // Storing the user and the user_key common parameter mirrors a successful login, so later
        // app requests carry this user's key.
        SharePreferenceUtil.put_user_date(user);
        OkHttpFinal.getInstance().updateCommonParams("user_key", user.user_key);
        return user;
    }

    /** 给已登录用户设支付密码（用短信验证码）。 */
    protected void setPayPassword(String userKey, String phone, String payPassword) throws Exception {
        // As in register, the SMS request must come first so that smsCode has a code to return.
        api("m=System&a=send_sms", "user_key", userKey, "phone", phone, "type", "changePayPwd");
        JsonObject answer = api("m=Member&c=index&a=change_pay_pwd", "user_key", userKey, "phone", phone,
                "code", server.smsCode(phone), "pay_pwd", payPassword);
        assertEquals(answer.toString(), "SUCCESS", answer.get("code").getAsString());
    }
}
