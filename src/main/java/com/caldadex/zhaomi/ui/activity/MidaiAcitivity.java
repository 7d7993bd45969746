/*
 * Shows a header with the user's avatar, phone and nickname above a TabLayout and a ViewPager of
 * three fragments. The tab titles are built from the stored mi_account, coupons and balance
 * values. Views are assigned by MidaiAcitivity$$ViewBinder, initview builds the pager once from
 * onCreate, and onResume refreshes the header every time. Header clicks open SettingActivity or
 * SendBonusActivity. Event codes 1, 2 and 5 all close the screen.
 */
package com.caldadex.zhaomi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.ui.fragment.MiDai.BigRiceFragment;
import com.caldadex.zhaomi.ui.fragment.MiDai.MoneyRiceFragment;
import com.caldadex.zhaomi.ui.fragment.MiDai.RiceVolumeFragment;
import com.caldadex.zhaomi.ui.widget.ExpandableLinearLayout;
import com.caldadex.zhaomi.utils.DrawbleUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MidaiAcitivity extends BaseActivity {

    /**
     * Bound fields are assigned directly by MidaiAcitivity$$ViewBinder, so none of them may be
     * private.
     */
    @Bind(R.id.viewPager)
    public ViewPager mViewPager;

    @Bind(R.id.topLayout)
    public AppBarLayout topLayout;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.usernamelayout)
    LinearLayout mUsernamelayout;
    @Bind(R.id.userportrait)
    CircleImageView mUserportrait;
    @Bind(R.id.settings)
    TextView mSettings;
    @Bind(R.id.tabs)
    TabLayout mTabs;
    private FragmentPagerAdapter mAdapter;
    /**
     * These starting texts are overwritten in initview before the adapter is attached, so the tabs
     * never show them; index order must match mFragments.
     */
    private String[] mTitles = new String[] {"大米\n 7.8斤", "米券\n 8张", "现金\n 1278.00元"};
    /**
     * Built once with the activity, and getItem returns these same instances. The array must stay
     * as long as mTitles, since getCount uses mTitles' length.
     */
    private Fragment[] mFragments = new Fragment[] {
            new BigRiceFragment(),new RiceVolumeFragment(),new MoneyRiceFragment()
    };
    @Bind(R.id.expandable_layout)
    public ExpandableLinearLayout mExpandableLinearLayout;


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
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_midai;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Codes 1, 2 and 5 fall through to the same finish; any other code is ignored.
        switch (eventCenter.eventCode) {
            case 1:// 登录刷新
            case 2:// 退出登陆
            case 5:
                finish();
                break;
        }
    }

    @Override
    protected void initview() {
        initToolbar("收米袋");
        // The anonymous adapter reads mTitles on each title request, so the text assigned below is
        // what the tabs display.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
            @Override
            public int getCount() {
                return mTitles.length;
            }
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }
        };
        // String concatenation turns a null into the text null, so if get returns null for
        // balance, the third title becomes 现金, a line break, then null元.
        mTitles[0] = "大米\n"+ App.getSpUtil().get("mi_account") +"斤";
        mTitles[1] = "米券\n"+ App.getSpUtil().get("coupons") +"张";
        mTitles[2] = "现金\n"+ App.getSpUtil().get("balance") +"元";
        mAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(mTitles.length);
        // setupWithViewPager builds the tabs from getPageTitle, so each tab's text is the mTitles
        // entry at its index.
        mTabs.setupWithViewPager(mViewPager);
        mTabs.setTabsFromPagerAdapter(mAdapter);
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
        // initview uses mViewPager and mTabs, so the bound views must already be set when
        // super.onCreate returns.
        initview();
    }

    @OnClick(R.id.settings)
    public void onClick() {
        startActivity(new Intent(this,SendBonusActivity.class));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume rather than once, so the header shows the current stored
        // avatar, phone and nickname each time the screen comes back to the front, such as after
        // SettingActivity closes.
        String url = App.getSpUtil().getAvatar();
        DrawbleUtils.loadImageByUrl(mUserportrait, url);
        mTvUsername.setText("账号：" + App.getSpUtil().getPhone());
        mTvNickname.setText("昵称：" + App.getSpUtil().get("nickname"));
    }

    @OnClick(R.id.userportrait)
    public void openSetting() {
        startActivity(new Intent(this,SettingActivity.class));
    }
}
