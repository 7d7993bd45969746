/*
 * Hosts five main pages in a ViewPager driven by a bottom NavigationTabBar that opens on the third
 * page. initview asks for storage, phone-state and call permissions and closes the activity if
 * they are denied. It then fetches user info, calling updateData(1) on the rice bag fragment on
 * success and updateData(0) on failure. Event-bus codes 1 and 2 repeat that refresh after login
 * and logout, and code 1 also pushes the stored user key into the HTTP client's common parameters.
 * Code 5 moves the pager, and ShareSDK is initialised with a OnekeyShare instance kept in a public
 * field.
 */
package com.caldadex.zhaomi.ui.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.gigamole.library.NavigationTabBar;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.databinding.ActivityMainBinding;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.UserResponse;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.ui.adapter.pager.MainPagerAdapter;
import com.caldadex.zhaomi.ui.fragment.main.IntoTheStoreHaveRiceFragment;
import com.caldadex.zhaomi.ui.fragment.main.IntoTheStoreHaveRiceFragment1;
import com.caldadex.zhaomi.ui.fragment.main.RiceBagFragmen;
import com.caldadex.zhaomi.ui.fragment.main.RiceFlowerFragmen;
import com.caldadex.zhaomi.ui.fragment.main.RiceSpecialtyFragmen;
import com.caldadex.zhaomi.ui.fragment.main.RicetraderFragmen;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding mBinding;

    /**
     * Fragments are built when the activity object is constructed and kept in fields, so
     * onEventComing and the user-info callback can call updateData on mRiceBagFragmen directly.
     */
    private RicetraderFragmen mRicetraderFragmen       = RicetraderFragmen.newInstance();
    private RiceSpecialtyFragmen mRiceSpecialtyFragmen = RiceSpecialtyFragmen.newInstance();
    private RiceBagFragmen mRiceBagFragmen             = RiceBagFragmen.newInstance(1);
    private IntoTheStoreHaveRiceFragment mIntoTheStoreHaveRiceFragment = IntoTheStoreHaveRiceFragment.newInstance();
    private IntoTheStoreHaveRiceFragment1 mIntoTheStoreHaveRiceFragment1 = IntoTheStoreHaveRiceFragment1.newInstance();
    private RiceFlowerFragmen mRiceFlowerFragmen       = RiceFlowerFragmen.newInstance();
    /**
     * This order is the page order and must line up with the five tab models added in initview;
     * index 2 is mRiceBagFragmen, the page the tab bar opens on.
     */
    private Fragment[] mFragments =
            {mRicetraderFragmen, mRiceSpecialtyFragmen, mRiceBagFragmen,mIntoTheStoreHaveRiceFragment, mRiceFlowerFragmen};

    private MainPagerAdapter mMainPagerAdapter;
    private int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1001;
    public OnekeyShare onekeyShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the binding matches getContentView's layout, activity_main, whose
        // data-binding class is ActivityMainBinding.
        mBinding = (ActivityMainBinding) mDataBinding;
        // initview reads mBinding, so the cast has to happen first.
        initview();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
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
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Codes other than 1, 2 and 5 are ignored.
        switch (eventCenter.eventCode){ //event处理
            case 1:{//登陆刷新
                // Refreshes the user_key common parameter from stored preferences, so later
                // OkHttpFinal requests carry the key of the account just logged in before the rice
                // bag page reloads.
                OkHttpFinal.getInstance().updateCommonParams("user_key",App.getSpUtil().get_user_key());
                // 1 is also what the user-info success path passes; logout and a failed fetch pass
                // 0.
                mRiceBagFragmen.updateData(1);
                break;
            }
            case 2:{// 退出登陆
                mRiceBagFragmen.updateData(0);
                break;
            }
            case 5:{
                // ViewPager clamps an index past its last page, so with five pages (0 to 4) this
                // lands on index 4, the mRiceFlowerFragmen page.
                mBinding.mViewPgaer.setCurrentItem(5);
                break;
            }
        }
    }

    @Override
    protected void initview() {

        // Granting needs no action, but a denial reported to onDenied ends the activity. The
        // request takes a listener instead of returning a result, so the pager and user-info setup
        // below run without waiting for the answer.
        Acp.getInstance(this).request(new
                AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,Manifest.permission.CALL_PHONE).build(),new AcpListener() {
            @Override
            public void onGranted() {
            }
            @Override
            public void onDenied(List<String> permissions) {
                finish();
            }
        });
        mMainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),mFragments);
        mBinding.mViewPgaer.setAdapter(mMainPagerAdapter);
        // A limit equal to the page count, 5, keeps every page alive instead of letting off-screen
        // pages be destroyed and recreated.
        mBinding.mViewPgaer.setOffscreenPageLimit(mFragments.length);

        // There is one model per page, in mFragments order; all share colour #F44336 and differ
        // only in icon and title.
        ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
        models.add(
                new NavigationTabBar.Model(
                        ContextCompat.getDrawable(this, R.mipmap.ic_tab_rice_traders),
                        Color.parseColor("#F44336"), "米说"
                )
        );
        models.add(
                new NavigationTabBar.Model(
                        ContextCompat.getDrawable(this, R.mipmap.ic_tab_rice_specialty),
                        Color.parseColor("#F44336"), "专场收米"
                )
        );
        models.add(
                new NavigationTabBar.Model(
                        ContextCompat.getDrawable(this, R.mipmap.ic_tab_rice_bag),
                        Color.parseColor("#F44336"), "收米袋"
                )
        );
        models.add(
                new NavigationTabBar.Model(
                        ContextCompat.getDrawable(this, R.mipmap.ic_tab_into_the_store_have_rice),
                        Color.parseColor("#F44336"), "进店有米"
                )
        );
        models.add(
                new NavigationTabBar.Model(
                        ContextCompat.getDrawable(this, R.mipmap.ic_tab_rice_flower),
                        Color.parseColor("#F44336"), "花米"
                )
        );

        mBinding.mNavigationTabBar.setModels(models);
        // Links the tab bar to the pager and starts on index 2, the rice bag page.
        mBinding.mNavigationTabBar.setViewPager(mBinding.mViewPgaer, 2);
        // The user info is fetched on each initview. Success saves user.data through put_user_date
        // and calls updateData(1), and failure calls updateData(0), the same values onEventComing
        // uses for login and logout.
        HttpManage.UserInfo(this,new CaldadexHttpRequestCallback<UserResponse>(){
            public void onLogicSuccess(UserResponse user) {
                super.onLogicSuccess(user);
                App.getSpUtil().put_user_date(user.data);
                mRiceBagFragmen.updateData(1);
            }
            public void onLogicFailure(UserResponse user) {
                super.onLogicFailure(user);
                mRiceBagFragmen.updateData(0);
            }
            public void onFinish() {
                super.onFinish();
            }
            public void onStart() {
                super.onStart();
            }
        });

        //分享sdk
        ShareSDK.initSDK(this);
        // Created only after ShareSDK.initSDK has run.
        onekeyShare = new OnekeyShare();


    }

}
