/*
 * Provides a lazily created singleton that shows toasts from any thread by posting the work to a
 * handler on the main looper. One Toast object is made on first use and then reused, so a new
 * message replaces the text and duration of the current toast instead of queuing another one.
 */
package com.caldadex.zhaomi.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.caldadex.zhaomi.app.App;

/**
 * 全局Toast的显示
 */
public class ToastUtil {

    private static volatile ToastUtil sToastUtil = null;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static ToastUtil getInstance() {
        if (sToastUtil == null) {
            synchronized (ToastUtil.class) {
                if (sToastUtil == null) {
                    sToastUtil = new ToastUtil();
                }
            }
        }
        return sToastUtil;
    }


    private Toast mToast = null;
    private static final int DURATION_SHORT = Toast.LENGTH_SHORT;
    protected Handler handler = new Handler(Looper.getMainLooper());

    public void showToast(String tips) {
        showToast(tips, DURATION_SHORT);
    }

    public void showToast(int tips) {
        showToast(tips, DURATION_SHORT);
    }


    /**
     * @param tips 提示的文字
     * @param time 显示时间
     */
    public void showToast(final String tips, final int time) {
        // Null or empty text is dropped here; the resource-id overload has no such check.
        if (TextUtils.isEmpty(tips)) return;
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                // mToast is read and written only inside posted runnables, so all access to it
                // stays on the main thread.
                if (mToast == null)
                {
                    mToast = Toast.makeText(App.getInstance(), tips, time);
                    mToast.show();
                } else
                {
                    mToast.setText(tips);
                    mToast.setDuration(time);
                    mToast.show();
                }
            }
        });
    }


    public void showToast(final int tips, final int duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(App.getInstance(), tips, duration);
                    mToast.show();
                } else {
                    mToast.setText(tips);
                    mToast.setDuration(duration);
                    mToast.show();
                }
            }
        });
    }
}
