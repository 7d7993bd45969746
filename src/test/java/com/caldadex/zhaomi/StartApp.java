/*
 * Runs as a JUnit test only to boot the app against the API stub. It starts the stub, routes HTTP
 * and HTTPS through it using proxy properties, grants permissions, and sets up MainActivity on a
 * fixed 360 by 640 dp xhdpi screen. After two quiet seconds on the main looper it prints the
 * visible text under the decor view and renders that view into a PNG under target. The stub is
 * stopped in finally, but the proxy properties stay set.
 */
package com.caldadex.zhaomi;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldadex.zhaomi.stub.ApiServer;
import com.caldadex.zhaomi.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动入口（不是测试）：起接口服务替身，用 JVM 代理设置把应用指向它，像 Android 一样启动 App 与 MainActivity
 * （像用户那样允许 MainActivity 要的权限），打印首屏内容并存一张 PNG。
 * 运行：mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(0);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getTlsPort()));
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A 2000 ms quiet window gives startup requests to the stub time to answer, and gives
            // their callbacks time to run before capture.
            AppTest.settle(2000);
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("== MainActivity " + (activity.isFinishing() ? "(finishing)" : "is showing"));
            for (String text : texts) {
                System.out.println("   " + text);
            }
            // Native graphics mode makes draw produce real pixels. At xhdpi's factor of 2, a 360
            // dp wide screen gives a 720 px wide bitmap.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, which under Maven is the
            // project root.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Buttons and edit fields are TextViews too, and the class name prefix tells them
            // apart in the output.
            texts.add(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
