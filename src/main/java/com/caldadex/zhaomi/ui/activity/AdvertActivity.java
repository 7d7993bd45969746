/*
 * Shows an advert for the Bonus passed under the "data" extra, and on every creation asks the
 * server, through HttpManage.OpenHomeBonus, to open a home bonus. On success it consumes the back
 * key, starts a 13-second countdown that reveals the close icon when it ends, shows the amount
 * with a fade, and runs an explosion effect on the bonus image. On failure it shows the server's
 * info text and hides that image. Tapping the advert or the open button launches a web page or a
 * SeeionActivity according to the bonus's content_type.
 */
package com.caldadex.zhaomi.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.administrator.viewexplosion.ExplosionField;
import com.example.administrator.viewexplosion.factory.BooleanFactory;
import com.makeramen.roundedimageview.RoundedImageView;
import com.socks.library.KLog;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.Bonus;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.BonusReponse;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.utils.DrawbleUtils;
import com.caldadex.zhaomi.utils.ToastUtil;

public class AdvertActivity extends BaseActivity {

    /**
     * iv and tv are looked up with findViewById in initview rather than bound. iv is the image the
     * explosion effect runs on.
     */
    private ImageView iv;
    private TextView tv;
    private Bonus mBonus;
    @Bind(R.id.tv_opentips)
    TextView mTvOpentips;
    @Bind(R.id.bt_open_hongbao)
    Button mBtOpenHongbao;
    @Bind(R.id.answer_layout)
    LinearLayout mAnswerLayout;
    @Bind(R.id.img_advert)
    RoundedImageView mImgAdvert;
    @Bind(R.id.img_closs)
    ImageView mImgCloss;
    @Bind(R.id.tv_close_count)
    TextView mTvCloseCount;
    /**
     * Set to false when the bonus opens. Nothing here sets it back to true, so after that the back
     * key stays consumed and the close icon, which calls onBackPressed directly, is the way out.
     */
    boolean isBack=true;
    @Override
    protected boolean isApplybinding() {
        return false;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_BACK is KeyEvent's static constant, reached through the instance.
        if(keyCode == event.KEYCODE_BACK)
        {
            if(isBack)
                return super.onKeyDown(keyCode, event);
            else
                return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
    /**
     * 隐藏扫描条
     *
     * @param view
     * @param Duration
     */
    public void hideScanAnimRun(View view, int Duration) {
        // scaleY is a drawing property, so the view shrinks on screen but keeps its space in the
        // layout. With a Duration of 0, as initview passes, the view collapses at once.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "scaleY", 1, 0);
        oa.setDuration(Duration);
        oa.start();
    }
    /**
     * Holds the countdown started when the bonus opens successfully.
     */
    Img_Closs img_closs;
    @Override
    protected void initview() {
        // Collapses the answer layout at start; nothing in this class expands it again.
        hideScanAnimRun(mAnswerLayout, 0);
        // Without a "data" extra mBonus stays null and the advert image is not loaded.
        mBonus = (Bonus) getIntent().getSerializableExtra("data");
        if (mBonus != null) {
            KLog.d("====", mBonus.ad_img);
            DrawbleUtils.loadImageByUrl(mImgAdvert, mBonus.ad_img);
        }

        tv = (TextView) findViewById(R.id.tv_hongbao_sum);
        iv = (ImageView) findViewById(R.id.iv_hongbao);
        // The sum text stays hidden while the bonus image shows, until the request outcome decides
        // what happens next.
        tv.setVisibility(View.GONE);
        iv.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_advert;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
        // Runs after initview because both callbacks use iv, which initview looks up.
        open_bonus();
    }

    private void open_bonus() {
        HttpManage.OpenHomeBonus(this, new CaldadexHttpRequestCallback<BonusReponse>() {
            @Override
            public void onLogicFailure(BonusReponse bonusReponse) {
                super.onLogicFailure(bonusReponse);
                // On failure isBack stays true, so the back key keeps working.
                ToastUtil.getInstance().showToast(bonusReponse.info);
                iv.setVisibility(View.GONE);
            }

            @Override
            public void onLogicSuccess(BonusReponse bonusReponse) {
                super.onLogicSuccess(bonusReponse);
                isBack=false;
                // Countdown of 13000 ms with a tick every 1000 ms. The explosion runs 500 ms after
                // success and the fade 2000 ms after it, all measured from this callback.
                img_closs=new Img_Closs(13000,1000);
                img_closs.start();
                // The amount is joined after a plus sign, so an amount of 5 shows as "+5".
                mTvOpentips.setText("+"+bonusReponse.data.amount);
                mTvOpentips.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iv.setVisibility(View.VISIBLE);
                        // A new effect field is built on each run and given iv to explode.
                        ExplosionField explosionField = new ExplosionField(AdvertActivity.this, new BooleanFactory());
                        explosionField.explode(iv);
                    }
                },500);
                mTvOpentips.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alpha_open_tips();
                    }
                },2000);

            }
        });
    }

    @OnClick({R.id.img_closs, R.id.img_advert,R.id.bt_open_hongbao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_closs:
                onBackPressed();
                break;
            case R.id.img_advert:
                // "url" opens WebActivityMaKe with the content under "content", and "capital"
                // opens SeeionActivity with it under SeeionActivity.DATA. Any other value does
                // nothing.
                switch (mBonus.content_type) {
                    case "url":
                        Intent starturl = new Intent(this, WebActivityMaKe.class);
                        starturl.putExtra("content", mBonus.content);
                        startActivity(starturl);
                        break;
                    case "capital":
                        Intent startcapital = new Intent(this, SeeionActivity.class);
                        startcapital.putExtra(SeeionActivity.DATA, mBonus.content);
                        startActivity(startcapital);
                        break;
                }
                break;
            case R.id.bt_open_hongbao:
                // The open button takes the same two routes as the advert image.
                switch (mBonus.content_type){
                    case "url":
                        Intent starturl=new Intent(this,WebActivityMaKe.class);
                        starturl.putExtra("content",mBonus.content);
                        startActivity(starturl);
                        break;
                    case "capital":
                        Intent startcapital=new Intent(this,SeeionActivity.class);
                        startcapital.putExtra(SeeionActivity.DATA,mBonus.content);
                        startActivity(startcapital);
                        break;
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called. Closing goes through ActivityCompat.finishAfterTransition, which
        // plays a return transition where the platform supports one and otherwise just finishes.
        dismiss();
    }

    public void dismiss() {
        ActivityCompat.finishAfterTransition(this);
    }
    public void alpha_open_tips(){
        // The tips text is made visible before the fade starts, and the animation listener hides
        // it again when R.anim.alpha_open_tips ends.
        mTvOpentips.setVisibility(View.VISIBLE);
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.alpha_open_tips);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTvOpentips.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTvOpentips.startAnimation(animation);
        animation.start();
    }
    /**
     * Drives the close countdown. The count text becomes visible on the first tick, and the close
     * icon appears only when the timer finishes.
     */
    class Img_Closs extends CountDownTimer{

        public Img_Closs(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvCloseCount.setVisibility(View.VISIBLE);
            // Integer division rounds down, so a tick with 12400 ms left shows 12.
            mTvCloseCount.setText(millisUntilFinished/1000+"秒后关闭广告");
        }

        @Override
        public void onFinish() {
            // Swaps the count text for the close icon once the 13 seconds have run out.
            mImgCloss.setVisibility(View.VISIBLE);
            mTvCloseCount.setVisibility(View.GONE);
        }
    }
}
