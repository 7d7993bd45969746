// Stand-in for Acp: checks the asked permissions (no dialog) and answers on the main thread.
package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {
    private final Context context;

    private Acp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    /**
     * onGranted when every asked permission is held, else onDenied with those that are not;
     * posted, so the caller's code after request runs first.
     */
    public void request(AcpOptions options, final AcpListener listener) {
        final List<String> denied = new ArrayList<>();
        for (String permission : options.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (denied.isEmpty()) {
                    listener.onGranted();
                } else {
                    listener.onDenied(denied);
                }
            }
        });
    }
}
