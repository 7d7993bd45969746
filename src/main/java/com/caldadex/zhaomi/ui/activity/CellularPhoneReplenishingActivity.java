/*
 * Shows a two-tab ViewPager with a phone-credit top-up page and a data top-up page. onCreate takes
 * the typed binding, sets the toolbar, and builds the pager adapter in initview. It then lets
 * initdata pick the starting tab from the intent extra, and finally tints the status bar. initview
 * must run before initdata, because setCurrentItem on a pager without an adapter has no pages to
 * select.
 */
package com.caldadex.zhaomi.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.databinding.ActivityCellularPhoneReplenishingBinding;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.ui.fragment.CellularPhoneReplenishing.PayChargeflowFragment;
import com.caldadex.zhaomi.ui.fragment.CellularPhoneReplenishing.PayThePhoneFragment;
import com.caldadex.zhaomi.utils.StatusBarCompat;

public class CellularPhoneReplenishingActivity extends BaseActivity {
    /**
     * Intent extra key for the starting tab: 0 opens the phone-credit page, 1 the data page, and a
     * missing extra defaults to 0.
     */
    public static String FRAGMENT_TPYE = "type";
    /**
     * Tab titles, index-aligned with mFragments. Both arrays are read with the same position, so
     * they must keep the same length.
     */
    private String[] mTitles = {"充话费", "充流量"};
    /**
     * One fragment instance per page, created together with the activity and handed out by
     * getItem.
     */
    private Fragment[] mFragments = {new PayThePhoneFragment(), new PayChargeflowFragment()};
    private FragmentPagerAdapter mAdapter;
    private ActivityCellularPhoneReplenishingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mDataBinding comes from BaseActivity. The cast holds only while getContentView returns
        // the layout this binding class was built for.
        mBinding = (ActivityCellularPhoneReplenishingBinding) mDataBinding;
        initToolbar("手机充值");
        initview();
        initdata();
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#F44336"));
    }

    @Override
    protected boolean isApplyTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return false;
    }

    @Override
    protected boolean isApplybinding() {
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
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_cellular_phone_replenishing;
    }

    @Override
    protected void initview() {
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                // position ranges from 0 to getCount() - 1, that is mFragments.length - 1, so
                // mTitles needs at least as many entries.
                return mTitles[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }
        };
        mBinding.mViewPager.setAdapter(mAdapter);
        // This default is overridden right after by initdata, which reads the tab from the intent.
        mBinding.mViewPager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and pager position in step.
        mBinding.mTabLayout.setupWithViewPager(mBinding.mViewPager);
        mBinding.mTabLayout.setTabsFromPagerAdapter(mAdapter);
    }

    protected void initdata() {
        Intent intent = getIntent();
        // For example, an intent carrying type = 1 opens the data tab. ViewPager clamps indices
        // outside 0..1 to the nearest page.
        int type = intent.getIntExtra(FRAGMENT_TPYE, 0);
        mBinding.mViewPager.setCurrentItem(type);
    }
}
