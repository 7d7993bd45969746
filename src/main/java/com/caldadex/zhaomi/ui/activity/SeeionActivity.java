/*
 * Shows one session screen for the id passed in the DATA extra: a banner of ad images, a two-page
 * pager with chat and leaderboard, a share action, and a countdown that ends in a bonus reveal.
 * initview wires the views and the share button, reads the id, then calls GetDeatatls. Its
 * response fills the banner and, when its countdown is positive, starts the countdown and shows
 * the bonus image. When the countdown ends, openboun fetches the bonus amount and openbouns moves
 * the image to the centre, explodes it and fades the amount text in and out. The banner's
 * auto-turning follows onResume and onPause.
 */
package com.caldadex.zhaomi.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.example.administrator.viewexplosion.ExplosionField;
import com.example.administrator.viewexplosion.Utils;
import com.example.administrator.viewexplosion.factory.BooleanFactory;
import com.socks.library.KLog;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.AdImagesBean;
import com.caldadex.zhaomi.model.bean.Bonus;
import com.caldadex.zhaomi.model.bean.Capital;
import com.caldadex.zhaomi.model.bean.Share;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.BonusReponse;
import com.caldadex.zhaomi.model.http.model.EnterCapitalReponse;
import com.caldadex.zhaomi.model.http.model.ShareReponse;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.ui.adapter.Banner.NetworkImageHolderView;
import com.caldadex.zhaomi.ui.adapter.RecyclerView.RiceFlowerAdapter;
import com.caldadex.zhaomi.ui.fragment.Seeion.ChatFragment;
import com.caldadex.zhaomi.ui.fragment.Seeion.LeaderboardFragment;
import com.caldadex.zhaomi.ui.widget.Indicator;
import com.caldadex.zhaomi.ui.widget.Popupwindow.PopSeeion;
import com.caldadex.zhaomi.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity:专场
 */
public class SeeionActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RiceFlowerAdapter.OnItemClickLitener {
    @Bind(R.id.iv_user_portrait)
    ImageView mIvUserPortrait;
    @Bind(R.id.username)
    TextView mUsername;
    @Bind(R.id.vp_pager)
    ViewPager mVpPager;
    @Bind(R.id.mIndicator)
    Indicator mIndicator;
    /**
     * Screen width in pixels, set in initview; openbouns reads the width again into its own local.
     */
    int screenwidth;
    OnekeyShare onekeyShare;
    @Bind(R.id.mCountdownView)
    CountdownView mCountdownView;
    /**
     * Replaced by the ad image list of the details response, the same list the banner is given.
     */
    private List<AdImagesBean> mAdImagesBeen = new ArrayList<>();
    private List<String> imgurls;
    /**
     * Intent extra key under which the caller passes the session id.
     */
    public static String DATA = "data";
    /**
     * Session id from the intent; the share request, the chat page, the details request and the
     * bonus request all use it.
     */
    public String id;
    /**
     * Text for the bonus amount; hidden in initview and shown only after the bonus animation ends.
     */
    private TextView tv;
    /**
     * Bonus image. It is hidden at first and shown when a positive countdown starts or when the
     * countdown view is clicked; it is then moved, scaled and exploded.
     */
    private ImageView iv;

    private ConvenientBanner convenientBanner;

    @Override
    protected boolean isApplybinding() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void initview() {
        tv = (TextView) findViewById(R.id.tv_hongbao_sum);
        iv = (ImageView) findViewById(R.id.iv_hongbao);
        // Both start hidden: the image appears once a countdown runs, and the amount text only
        // after the reveal.
        tv.setVisibility(View.GONE);
        iv.setVisibility(View.GONE);
        initToolbar("专场收米");
        // The share SDK is initialised before the OnekeyShare instance that every share click
        // reconfigures and reuses.
        ShareSDK.initSDK(this);
        onekeyShare = new OnekeyShare();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click fetches fresh share content for the session id as it is at click
                // time, so it sees the value read from the intent further down.
                HttpManage.Share("capital", id, SeeionActivity.this, new CaldadexHttpRequestCallback<ShareReponse>() {
                    @Override
                    public void onLogicSuccess(final ShareReponse shareReponse) {
                        super.onLogicSuccess(shareReponse);
                        onekeyShare.setTitle(shareReponse.data.title);
                        onekeyShare.setText(shareReponse.data.desc);
                        onekeyShare.setImageUrl(shareReponse.data.img_url);
                        onekeyShare.setDialogMode();
                        onekeyShare.setUrl(shareReponse.data.link);
                        onekeyShare.setTitleUrl(shareReponse.data.link);
                        onekeyShare.setCallback(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                // The completed platform's name is mapped to a channel code for
                                // the share notice; a name not listed leaves channel null, and the
                                // notice is still sent.
                                String channel = null;
                                switch (platform.getName()) {
                                    case "Wechat":
                                        channel = "wx_friend";
                                        break;
                                    case "WechatMoments":
                                        channel = "wx_circle";
                                        break;
                                    case "QZone":
                                        channel = "qq_zone";
                                        break;
                                    case "QQ":
                                        channel = "qq_friend";
                                        break;
                                }
                                // Reports the completed share with the share_key from the same
                                // share response; its callback overrides nothing.
                                HttpManage.ShareNotice("home", "", channel, shareReponse.data.share_key,
                                        SeeionActivity.this, new CaldadexHttpRequestCallback<ShareReponse>() {
                                        });
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                            }
                        });
                        // 启动分享GUI
                        onekeyShare.disableSSOWhenAuthorize();
                        onekeyShare.show(SeeionActivity.this);
                    }

                    @Override
                    public void onLogicFailure(ShareReponse shareReponse) {
                        super.onLogicFailure(shareReponse);
                        ToastUtil.getInstance().showToast(shareReponse.info);
                    }
                });
            }
        });
        // The id must be read before GetDeatatls runs and before the pager creates the chat page,
        // since both use it.
        Intent intent = getIntent();
        id = intent.getStringExtra(DATA);
        convenientBanner = (ConvenientBanner) findViewById(R.id.convenientBanner);
        GetDeatatls();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenwidth = dm.widthPixels;
        // Page 0 is this session's chat, page 1 the leaderboard, as the clicks below select them.
        mVpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? ChatFragment.newInstance(id) : new LeaderboardFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Feeds the pager's position and fractional offset to the indicator; halfway from
                // page 0 to page 1 gives position 0 and offset 0.5.
                mIndicator.scroll(position, positionOffset);
            }


            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_seeion;
    }

    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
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
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Paired with onPause, so the banner turns its pages every 2000 ms only while the activity is
     * in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    /**
     * initview calls findViewById, so the layout from getContentView must be in place once
     * super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Requests the session details for id. On success, the response's ad images fill the banner,
     * and a positive countdown in seconds starts the timed bonus.
     */
    private void GetDeatatls() {
        HttpManage.GetDeatatls(id, this, new CaldadexHttpRequestCallback<EnterCapitalReponse>() {
            @Override
            public void onLogicSuccess(EnterCapitalReponse enterCapitalReponse) {
                super.onLogicSuccess(enterCapitalReponse);
                KLog.d("====", enterCapitalReponse.data.ad_images.size());
                mAdImagesBeen = enterCapitalReponse.data.ad_images;

                //自定义你的Holder
                convenientBanner.setPages(
                        new CBViewHolderCreator<NetworkImageHolderView>() {
                            @Override
                            public NetworkImageHolderView createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, enterCapitalReponse.data.ad_images)
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                // Refreshes the banner after its pages were set from the new list.
                convenientBanner.notifyDataSetChanged();
                // A countdown of zero or below starts nothing, so the bonus image stays hidden and
                // this path never reaches openboun.
                if (enterCapitalReponse.data.countdown > 0) {
                    // Seconds become milliseconds; for example, 90 gives 90000 ms.
                    mCountdownView.start(enterCapitalReponse.data.countdown * 1000);
                    mCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            // When the timer reaches zero, the bonus for this session is
                            // requested.
                            openboun();
                        }
                    });
                    iv.setVisibility(View.VISIBLE);
                    // Slides the image from x 0 to x 20 pixels as it appears, using the default
                    // animator duration.
                    ObjectAnimator.ofFloat(iv, View.X, 0f, 20f).start();
                }

            }

            @Override
            public void onLogicFailure(EnterCapitalReponse enterCapitalReponse) {
                super.onLogicFailure(enterCapitalReponse);
                // On failure, only the server message is logged and no countdown starts.
                KLog.d("====", enterCapitalReponse.info);
            }
        });
    }

    /**
     * The binder routes clicks from the countdown view and the leaderboard label here, and the
     * view id picks the case. The countdown view selects page 0 and shows the bonus image; the
     * leaderboard label selects page 1 and opens a PopSeeion popup.
     */
    @OnClick({R.id.mCountdownView, R.id.tv_Leaderboard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mCountdownView:
                mVpPager.setCurrentItem(0);
                iv.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_Leaderboard:
                mVpPager.setCurrentItem(1);
                new PopSeeion(this).showPopupWindow();
                break;
        }
    }

    /**
     * Fetches the bonus for this session. On success, the amount goes into the hidden text, so an
     * amount of 5 gives "+5元", and the reveal animation starts. On failure, nothing happens beyond
     * the base callback.
     */
    private void openboun() {
        HttpManage.GET_CAPITAL_BONUS(id, this, new CaldadexHttpRequestCallback<BonusReponse>() {
            @Override
            public void onLogicSuccess(BonusReponse bonusReponse) {
                super.onLogicSuccess(bonusReponse);
                tv.setText("+" + bonusReponse.data.amount + "元");
                openbouns();
            }

            @Override
            public void onLogicFailure(BonusReponse bonusReponse) {
                super.onLogicFailure(bonusReponse);
            }
        });
    }

    /**
     * Plays the reveal: the image moves to the horizontal centre while doubling in size, then
     * explodes, and a second later the amount text flashes. The text was filled by openboun just
     * before this call.
     */
    private void openbouns() {
        Log.d("====", Utils.width + "," + Utils.height);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        int screenwidth = dm.widthPixels;
        int screenheight = dm.heightPixels;
        // Three animators run together: the move from the image's current x to the centre target,
        // and both scales growing from 1 to 2.
        AnimatorSet animatorSet = new AnimatorSet();
        // 这里先进行的是x方向的平移，由当前位置移动到目标位置
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv, View.X, iv.getX(), (screenwidth - (iv.getWidth() - iv.getPaddingTop())) / 2);
        // 同时进行x轴与y轴的缩放
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(iv, View.SCALE_Y, 1f, 2f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(iv, View.SCALE_X, 1f, 2f);
        animatorSet.playTogether(animator, scaleYAnimator, scaleXAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
                             @Override
                             public void onAnimationStart(Animator animator) {

                             }

                             @Override
                             public void onAnimationEnd(Animator animator) {
                                 Resources res = getResources();
                                 DisplayMetrics dm = res.getDisplayMetrics();
                                 int screenwidth = dm.widthPixels;
                                 int screenheight = dm.heightPixels;
                                 Log.d("=====", String.format("iv:y=%f,x=%f", iv.getX(), iv.getY()));
                                 // Pins x to the same target the move ended on. With a 1080 px
                                 // screen, a 200 px wide image and no top padding, (1080 - 200) /
                                 // 2 gives 440. The division is on ints, so an odd difference
                                 // drops its half pixel.
                                 iv.setX((screenwidth - (iv.getWidth() - iv.getPaddingTop())) / 2);
                                 Log.d("=====", String.format("iv:y=%f,x=%f", iv.getX(), iv.getY()));
                                 // An ExplosionField built with a BooleanFactory explodes the
                                 // image where it now sits.
                                 new ExplosionField(SeeionActivity.this, new BooleanFactory()).explode(iv);
                                 // One second after the explosion starts, the amount text appears
                                 // and its alpha goes from 0 to 1 and back to 0 over 3000 ms. It
                                 // is fully opaque at about 1500 ms and ends transparent while
                                 // still VISIBLE.
                                 tv.postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                         tv.setVisibility(View.VISIBLE);
                                         ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(tv, View.ALPHA,0f,1f,0f);
                                         fadeAnimator.setDuration(3000);
                                         fadeAnimator.start();
                                     }
                                 }, 1000);
                             }

                             @Override
                             public void onAnimationCancel(Animator animator) {

                             }

                             @Override
                             public void onAnimationRepeat(Animator animator) {

                             }
                         }

        );
        //2秒之后开始动画
        animatorSet.setStartDelay(2000);
        // The move and both scalings each last 300 ms, so the explosion begins about 2.3 s after
        // openbouns runs.
        animatorSet.setDuration(300);
        animatorSet.start();
    }
}
