/*
 * Shows a web page whose address arrives in the intent extra named by URL, in a WebView with a
 * progress bar, title tracking and in-app back navigation. The page's query parameters are parsed
 * into mapRequest when loading starts and again on every link the WebView follows, and the share
 * button uses their catid and id to fetch share content before opening the share sheet. Page
 * scripts can call getUserKey and startOpenBouns through the object registered as zhaomi.
 * getUserKey returns the stored user key only to http or https pages on the starting host. Every
 * finished page load plays a red-packet animation on iv and tv.
 */
package com.caldadex.zhaomi.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.administrator.viewexplosion.ExplosionField;
import com.example.administrator.viewexplosion.Utils;
import com.example.administrator.viewexplosion.factory.BooleanFactory;
import com.socks.library.KLog;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.BonusReponse;
import com.caldadex.zhaomi.model.http.model.ShareReponse;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;
import com.caldadex.zhaomi.utils.ToastUtil;
import com.caldadex.zhaomi.utils.URLUtils;

import java.util.Map;

/**
 * 根据传入的URL展示页面
 */
public class WebActivityMaKe extends BaseActivity {


    /**
     * Intent extra key under which callers pass the address to load.
     */
    public static final String URL="content";
    private WebView webview_info;
    private ProgressBar progressBar;
    /**
     * Stays null when no address was passed, and the share button then does nothing; otherwise it
     * is replaced each time the WebView follows a link.
     */
    private Map<String,String> mapRequest;//当前页面URL的请求参数
    /**
     * Set once at startup. getUserKey compares the current page's host to it, so pages reached
     * later on another host do not receive the user key.
     */
    private String pageHost;//传入URL的主机名


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web_activity_top;
    }

    @Override
    protected Base.TransitionMode getOverridePendingTransitionMode() {
        return null;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    @Override
    protected boolean isApplyEventBus() {
        return false;
    }


    @Override
    protected boolean isApplybinding() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first and only leaves the activity when there is
        // no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview_info.canGoBack()) {
            webview_info.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initview() {
        // This may be null when the extra is missing; initWebView then leaves pageHost and
        // mapRequest null.
        String url = getIntent().getStringExtra(URL);
        KLog.d("====",url);
        webview_info = (WebView) findViewById(R.id.webview_info);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        //设置toolbar和初始化webview
        initWebView(url);
        initToolbar("");
        // The toolbar's left image acts as a back button with the same rule as onKeyDown: go back
        // in the history if possible, otherwise close.
        iv_userportrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview_info.canGoBack()){
                    webview_info.goBack();
                }else {
                    finish();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //还没有解析到页面参数时不能分享
                if (mapRequest == null) {
                    return;
                }
                // The server supplies the title, description, image and link for the share sheet,
                // keyed by the shown page's catid and id. A logic failure shows the server's info
                // message instead.
                HttpManage.Share(mapRequest.get("catid"), mapRequest.get("id"), WebActivityMaKe.this, new CaldadexHttpRequestCallback<ShareReponse>() {
                    @Override
                    public void onLogicSuccess(ShareReponse shareReponse){
                        super.onLogicSuccess(shareReponse);
                        // ShareSDK is initialised on each successful share response, before the
                        // OnekeyShare sheet is built and shown.
                        ShareSDK.initSDK(WebActivityMaKe.this);
                        OnekeyShare oks = new OnekeyShare();
                        oks.setTitle(shareReponse.data.title);
                        oks.setText(shareReponse.data.desc);
                        oks.setImageUrl(shareReponse.data.img_url);
                        oks.setDialogMode();
                        oks.setUrl(shareReponse.data.link);
                        oks.setTitleUrl(shareReponse.data.link);
                        oks.setUrl(shareReponse.data.link);
                        //关闭sso授权
                        oks.disableSSOWhenAuthorize();
                        // 启动分享GUI
                        oks.show(WebActivityMaKe.this);
                    }

                    @Override
                    public void onLogicFailure(ShareReponse shareReponse) {
                        super.onLogicFailure(shareReponse);
                        ToastUtil.getInstance().showToast(shareReponse.info);
                    }
                });
            }
        });
        iv = (ImageView)findViewById(R.id.iv_hongbao);
        tv = (TextView)findViewById(R.id.tv_hongbao_sum);
        // Slides the red-packet image to x=20 at startup; openbouns later animates it from
        // whatever x it then has.
        ObjectAnimator.ofFloat(iv, "X", new float[]{iv.getX(),20}).start();


    }

    private ImageView iv;
    private TextView tv;

    private void initWebView(String url) {
        webview_info.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) { // 载入进度改变而触发
                // At 100 the bar hides. Any lower value shows it again, so a new navigation after
                // a finished one brings the bar back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失

                } else {
                    progressBar.setProgress(newProgress);//           设置进度值
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);

                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) { // 标题文字改变而触发
                super.onReceivedTitle(view, title);
                // The page's title becomes the activity title each time the WebView reports one.
                WebActivityMaKe.this.setTitle(title);
            }
        });

        webview_info.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String _url) {
                // Each followed link re-parses its parameters so sharing targets the page now
                // shown. Returning false lets the WebView load the link itself.
                mapRequest = URLUtils.URLRequest(_url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The red-packet animation runs after every finished load, including loads reached
                // by going back.
                openbouns();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Certificate errors cancel the load instead of proceeding.
                handler.cancel();//证书错误时挂起连接
            }
        });
        // Settings are applied before the first loadUrl so JavaScript and zoom hold for the
        // initial page.
        setDefault();
        pageHost = url == null ? null : Uri.parse(url).getHost();
        mapRequest = url == null ? null : URLUtils.URLRequest(url);
        webview_info.loadUrl(url);
        //向js注入接口对象
        webview_info.addJavascriptInterface(this,"zhaomi");
    }

    /**
     * Page script calls this on a background thread, so the work is posted to the WebView's
     * thread, where getUrl may be read and loadUrl called. The key is passed back by calling the
     * page's setUserkey function. This happens only when the current page uses http or https and
     * its host equals pageHost, ignoring case. If either value is null, or the check fails,
     * nothing happens.
     */
    @JavascriptInterface
    public void getUserKey(){
        webview_info.post(new Runnable() {
            @Override
            public void run() {
                String current = webview_info.getUrl();
                if (current == null || pageHost == null) {
                    return;
                }
                Uri currentUri = Uri.parse(current);
                String scheme = currentUri.getScheme();
                if (!("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                        || !pageHost.equalsIgnoreCase(currentUri.getHost())) {
                    return;
                }
                webview_info.loadUrl("javascript:setUserkey('"+ App.getSpUtil().get_user_key()+"')");
            }

        });
    }

    /**
     * Called from page script with the page's id and catid. It asks the server for that page's
     * bonus and, on success, opens OpenBounsActivity with the amount under OpenBounsActivity.DATA.
     * A logic failure adds nothing beyond the base callback.
     */
    @JavascriptInterface
    public void startOpenBouns(String id,String catid){
        HttpManage.GetPageBonus(id, catid, WebActivityMaKe.this, new CaldadexHttpRequestCallback<BonusReponse>() {
            @Override
            public void onLogicSuccess(BonusReponse bonusReponse) {
                super.onLogicSuccess(bonusReponse);
                Intent intent=new Intent(WebActivityMaKe.this, OpenBounsActivity.class);
                intent.putExtra(OpenBounsActivity.DATA, bonusReponse.data.amount);
                startActivity(intent);
            }

            @Override
            public void onLogicFailure(BonusReponse bonusReponse) {
                super.onLogicFailure(bonusReponse);
            }
        });
    }

    /**
     * Turns on JavaScript, a wide viewport with overview mode, pinch zoom without on-screen
     * controls, and file access. It then picks a default zoom from the screen density.
     */
    private void setDefault() {
        WebSettings webSettings = webview_info.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //进行自我适配
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setLoadWithOverviewMode(true);
        //根据屏幕密度设置默认缩放
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // High, extra-high and TV densities use FAR; low uses CLOSE; medium and any unlisted
        // density use MEDIUM.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if(mDensity == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if(mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // This later call replaces the SINGLE_COLUMN set above, so NARROW_COLUMNS is the layout in
        // effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    /**
     * After a 2000 ms delay, moves iv toward the horizontal centre while doubling its scale, all
     * over 300 ms. The target x is (screenWidth - width + paddingTop) / 2 in integer maths; for
     * example, a 1080 px screen, a 200 px view and no padding give 440.
     */
    private void openbouns(){
        Log.d("====",Utils.width+","+Utils.height);
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenWidth=dm.widthPixels;
        int screenHeight=dm.heightPixels;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(iv,"X",new float[]{iv.getX(),(screenWidth-iv.getWidth()+iv.getPaddingTop())/2}),
                ObjectAnimator.ofFloat(iv,"ScaleY",new float[]{1,2}),
                ObjectAnimator.ofFloat(iv,"ScaleX",new float[]{1,2})
        );
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Resources resources = WebActivityMaKe.this.getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                int screenWidth=dm.widthPixels;
                int screenHeight=dm.heightPixels;

                Log.d("=====", String.format("iv:y=%f,x=%f",iv.getX(),iv.getY()));
                // The end x is set again directly before the explosion, so the effect starts from
                // the centred spot.
                iv.setX((screenWidth-iv.getWidth()+iv.getPaddingTop())/2 );
                Log.d("=====",String.format("iv:y=%f,x=%f",iv.getX(),iv.getY()));
                new ExplosionField(WebActivityMaKe.this,new BooleanFactory()).explode(iv);
                // Slides tv to iv's y. A second later it makes tv visible and fades its alpha 0 to
                // 1 to 0 over 2000 ms, so tv ends transparent but still VISIBLE.
                ObjectAnimator.ofFloat(tv,"Y",new float[]{tv.getY(),iv.getY()}).start();
                tv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv.setVisibility(View.VISIBLE);
                        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(tv,View.ALPHA,new float[]{0,1,0});
                        fadeAnimator.setDuration(2000);
                        fadeAnimator.start();
                    }
                },1000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.setStartDelay(2000);
        animatorSet.setDuration(300);
        animatorSet.start();

    }
}
