// Stand-in for viewexplosion's ExplosionField (renderer: plain stand-in): explode fades the view out.
package com.example.administrator.viewexplosion;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.example.administrator.viewexplosion.factory.BooleanFactory;

public class ExplosionField {
    /** How long an explosion lasts, in ms. */
    private static final long DURATION = 1000;

    public ExplosionField(Context context, BooleanFactory factory) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Utils.width = metrics.widthPixels;
        Utils.height = metrics.heightPixels;
    }

    /**
     * Fades the view to transparent.
     */
    public void explode(View view) {
        view.animate().alpha(0f).setDuration(DURATION).start();
    }
}
