/*
 * Application subclass that sets up the shared HTTP client and preference helper at startup. The
 * constructor stores the instance in a static field. onCreate then configures OkHttpFinal with the
 * shared common params, headers and timeout, and adds the stored user key as a common parameter.
 */
package com.caldadex.zhaomi.app;

import android.app.Application;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;
import cn.finalteam.okhttpfinal.Part;

import com.socks.library.KLog;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;

public class App extends Application {
    private static App app;
    private static SharePreferenceUtil mSharePreferenceUtil;
    public static List<Part> commomParams = new ArrayList<>();
    public static Headers commonHeaders = new Headers.Builder().build();
    /**
     * 35 * 1000 gives 35000, the value passed to setTimeout in initOkHttpFinal.
     */
    public static final int REQ_TIMEOUT = 35 * 1000;

    public App() {
        // The platform creates the Application before onCreate, so app is set before getSpUtil
        // uses it.
        app = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        KLog.init(false);
        initOkHttpFinal();
    }

    public static synchronized App getInstance() {
        if (app == null) {
            app = new App();
        }
        return app;
    }

    public static synchronized SharePreferenceUtil getSpUtil() {
        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(app);
        }
        return mSharePreferenceUtil;
    }

    public  void initOkHttpFinal() {
        List<Interceptor> interceptorList = new ArrayList<>();
        // The static commomParams list and commonHeaders are handed to the builder, and the
        // interceptor list is empty.
        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder()
                .setCommenParams(commomParams)
                .setCommenHeaders(commonHeaders)
                .setTimeout(REQ_TIMEOUT).setInterceptors(interceptorList)
                /** 是否开启方法调用显示*/
                .setDebug(false);

        OkHttpFinal.getInstance().init(builder.build());
        OkHttpFinal instance = OkHttpFinal.getInstance();
        // The return value is discarded. The call only makes sure the single SharePreferenceUtil
        // exists, built from app, before get_user_key is read.
        getSpUtil();
        // Runs after init, so "user_key" is added to the common params of the already configured
        // client.
        instance.updateCommonParams("user_key", SharePreferenceUtil.get_user_key());
    }
}
