/*
 * Shows a packet that slides in from above. When its open button is tapped, the packet breaks
 * apart in an explosion effect, and a spinning background and the amount panel appear. A second
 * layout then shrinks and fades, and the screen closes. The amount text comes from the DATA string
 * extra of the starting intent. The steps are chained with posted delays: first the explosion's
 * default duration, then 2000 ms, then a 500 ms animation whose end calls finish. The back key
 * does nothing, so the screen closes only through that chain.
 */
package com.caldadex.zhaomi.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.zhy.android.percent.support.PercentRelativeLayout;

import tyrantgit.explosionfield.ExplosionAnimator;
import tyrantgit.explosionfield.ExplosionField;

/**
 * 打开红包
 */
public class OpenBounsActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the amount text shown in mTvAmount.
     */
    public static String DATA = "data";
    @Bind(R.id.bg_img)
    ImageView mBgImg;
    @Bind(R.id.imageView)
    ImageView mImageView;
    @Bind(R.id.ima_bt_open)
    ImageView mImaBtOpen;
    @Bind(R.id.ima_tips)
    ImageView mImaTips;
    @Bind(R.id.iv_ad_company)
    TextView mIvAdCompany;
    @Bind(R.id.hongbao)
    PercentRelativeLayout mHongbao;
    @Bind(R.id.tv_amount)
    TextView mTvAmount;
    @Bind(R.id.tv1)
    TextView mTv1;
    @Bind(R.id.tv2)
    TextView mTv2;
    @Bind(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;
    @Bind(R.id.textView3)
    TextView mTextView3;
    @Bind(R.id.relativelayout)
    PercentRelativeLayout mRelativelayout;
    /**
     * Overlay attached to the window in initview; onClick uses it to play the explosion on
     * mHongbao.
     */
    ExplosionField mExplosionField;
    int mHeight;

    @Override
    protected Base.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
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
    protected boolean isApplybinding() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initview reads the bound view fields, so it is called only after super.onCreate has
        // returned.
        initview();
    }

    @Override
    protected void initview() {
        mExplosionField = ExplosionField.attach2Window(this);
        // An extra of "8.88" shows as "+8.88元"; the text is used as given, with no number parsing.
        mTvAmount.setText("+" + getIntent().getStringExtra(DATA) + "元");
        // Posting delays the animation until after layout, when getY and getHeight of mHongbao
        // hold real values instead of zero.
        mHongbao.post(new Runnable() {
            @Override
            public void run() {
                // Starting at -(y + height) puts the packet's bottom edge at its parent's top, so
                // it slides in from out of view; for y 200 and height 600 it travels from -800 to
                // 1.
                ObjectAnimator displacement = ObjectAnimator.ofFloat(mHongbao, "translationY", -(mHongbao.getY() + mHongbao.getHeight()), 1);
                displacement.setDuration(800);
                displacement.start();
                // The fade runs alongside the slide with the same 800 ms, so the packet turns
                // opaque as it lands.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(mHongbao, "alpha", 0, 1);
                alpha.setDuration(800);
                alpha.start();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_open_bouns;
    }

    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }

    @OnClick(R.id.ima_bt_open)
    public void onClick() {

        // The next step waits ExplosionAnimator.DEFAULT_DURATION, so it starts when the particle
        // effect on mHongbao ends.
        mExplosionField.explode(mHongbao);
        mBgImg.postDelayed(new Runnable() {
            @Override
            public void run() {
                //设置红包红包背景旋转动画
                Animation anim = AnimationUtils.loadAnimation(OpenBounsActivity.this, R.anim.rotate_bg_bonus);
                mBgImg.startAnimation(anim);
                // The background is made visible in the same step its rotation starts, so it never
                // shows still.
                mBgImg.setVisibility(View.VISIBLE);
                mRelativeLayout.setVisibility(View.VISIBLE);

                // The revealed panel stays up for 2000 ms before mRelativelayout starts shrinking;
                // the end of that animation closes the activity.
                mRelativeLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        propertyValuesHolder(mRelativelayout);
                    }
                }, 2000);

            }
        }, ExplosionAnimator.DEFAULT_DURATION);


    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {

    }

    /**
     * Fades the view and scales it to nothing on both axes together over 500 ms, then finishes the
     * activity from onAnimationEnd. Because cancel also reports onAnimationEnd, finish runs in
     * that case too.
     */
    public void propertyValuesHolder(View view) {
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
        PropertyValuesHolder pvh3 = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f);

        final ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, pvh1, pvh2, pvh3);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.setDuration(500);
        anim.start();
    }
}
