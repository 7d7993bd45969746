/*
 * Shows a single screen whose web view loads one fixed bonus page; no web view settings or clients
 * are changed here.
 */
package com.caldadex.zhaomi.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.caldadex.zhaomi.R;

public class SendBonusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_bonus);
        WebView webView=(WebView)findViewById(R.id.webview_sendbonus);
        webView.loadUrl("http://bonus.example/index.php?a=want_send_bonus");
    }
}
