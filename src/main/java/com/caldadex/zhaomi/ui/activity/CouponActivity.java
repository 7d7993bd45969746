/*
 * Shows one coupon's details. initview reads the coupon id from the DATA extra and requests its
 * details from the server. On success it fills the text and image views, formats the expiry time,
 * and builds a PopCoupon and a CouponDialogFragment from the same data. Tapping tv_use shows that
 * dialog, but only once the details have loaded.
 */
package com.caldadex.zhaomi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.Bonus;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.BonusReponse;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.ui.widget.Dialog.CouponDialogFragment;
import com.caldadex.zhaomi.ui.widget.Popupwindow.PopCoupon;
import com.caldadex.zhaomi.utils.DateUtils;
import com.caldadex.zhaomi.utils.DrawbleUtils;

public class CouponActivity extends BaseActivity {
    /**
     * Intent extra key carrying the coupon id as a String.
     */
    public static String DATA = "data";
    @Bind(R.id.iv_user_portrait)
    ImageView mIvUserPortrait;
    @Bind(R.id.username)
    TextView mUsername;
    @Bind(R.id.btn_open_user_info)
    LinearLayout mBtnOpenUserInfo;
    @Bind(R.id.coupon_title)
    TextView mTitle;
    @Bind(R.id.right)
    ImageView mRight;
    @Bind(R.id.toolbar)
    RelativeLayout mToolbar;
    @Bind(R.id.icon)
    ImageView mIcon;
    @Bind(R.id.from)
    TextView mFrom;
    @Bind(R.id.top_relative)
    RelativeLayout mTopRelative;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.amount)
    TextView mAmount;
    @Bind(R.id.dividing_line1)
    View mDividingLine1;
    @Bind(R.id.rule)
    TextView mRule;
    @Bind(R.id.tv_use)
    TextView mTvUse;
    @Bind(R.id.valid_date)
    TextView mValidDate;
    /**
     * The id read from the intent; it is null if the DATA extra was not supplied.
     */
    private String coupons_id;
    /**
     * Created from the loaded coupon data in onLogicSuccess; null before then.
     */
    PopCoupon mPopCoupon;
    /**
     * Null until the detail request succeeds, which is why onClick checks it before showing.
     */
    CouponDialogFragment mCouponDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("券详情");
        initview();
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
    protected boolean isApplybinding() {
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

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
    protected int getContentView() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initview() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, and that null is passed on to the
        // request as-is.
        coupons_id = intent.getStringExtra(DATA);
        HttpManage.GetCouponsDetail(coupons_id, this, new CaldadexHttpRequestCallback<BonusReponse>() {
            @Override
            public void onLogicSuccess(BonusReponse bonusReponse) {
                super.onLogicSuccess(bonusReponse);
                mFrom.setText(bonusReponse.data.from);
                mTitle.setText(bonusReponse.data.title);
                mAmount.setText(bonusReponse.data.amount);
                // The rule text is shown under a label line, separated by a newline.
                mRule.setText("适用规则:\n" + bonusReponse.data.rule);
                DrawbleUtils.loadImageByUrl(mImg, bonusReponse.data.img);
                // valid_date arrives as a string of seconds and is scaled to milliseconds for
                // DateUtils. For example, "1500000000" becomes 1500000000000L. A non-numeric value
                // makes Long.parseLong throw NumberFormatException.
                String time = DateUtils.GetDatatoString(Long.parseLong(bonusReponse.data.valid_date) * 1000L);
                mValidDate.setText("截至使用" + time);
                mPopCoupon = new PopCoupon(CouponActivity.this, bonusReponse.data);
                mCouponDialogFragment = new CouponDialogFragment(bonusReponse.data);
            }

            @Override
            public void onLogicFailure(BonusReponse bonusReponse) {
                super.onLogicFailure(bonusReponse);
            }
        });
    }


    @OnClick({R.id.img, R.id.tv_use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_use:
                // the dialog exists only once the coupon detail has loaded
                if (mCouponDialogFragment != null) {
                    // The fragment is shown under the tag "dialog" in the support fragment
                    // manager.
                    mCouponDialogFragment.show(getSupportFragmentManager(), "dialog");
                }
                break;
        }
    }
}
