/*
 * Shows a toolbar and a floating action button, and keeps the toolbar background and status-bar
 * colour in step. onCreate starts both at #970505, and three click handlers switch them together
 * to #0057e7, #008744 or back to #970505. The base hooks are all turned off or left empty, and the
 * button only reports isTranslucent in a snackbar.
 */
package com.caldadex.zhaomi.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.utils.StatusBarCompat;

public class MarginCompatActivity extends BaseActivity {

    /**
     * This is only set here and never changed, since toggleTranslucent is empty, so the snackbar
     * always reads isTranslucent : false.
     */
    private boolean isTranslucent = false;

    Toolbar toolbar;
    @Override
    protected boolean isApplybinding() {
        return false;
    }

    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_margin_compat;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initview() {

    }

    @Override
    protected Base.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin_compat);
        toggleTranslucent();
         // The click handlers below dereference toolbar, so it must be assigned here before any of
         // them can run.
         toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "isTranslucent : " + isTranslucent, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        toolbar.setBackgroundColor(Color.parseColor("#970505"));
        // StatusBarCompat gives the status bar the same colour just set on the toolbar.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#970505"));
    }

    @Override
    protected void toggleTranslucent() {

    }

    /**
     * Each handler takes a View, the signature an android:onClick layout attribute needs, and sets
     * toolbar and status bar to one colour; onClick3 restores the starting colour from onCreate.
     */
    public void onClick1(View view){
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0057e7"));
        toolbar.setBackgroundColor(Color.parseColor("#0057e7"));
    }
    public void onClick2(View view){
        toolbar.setBackgroundColor(Color.parseColor("#008744"));
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#008744"));
    }
    public void onClick3(View view){
        toolbar.setBackgroundColor(Color.parseColor("#970505"));
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#970505"));
    }
}
