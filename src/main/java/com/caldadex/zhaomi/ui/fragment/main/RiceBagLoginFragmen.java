/*
 * Shows bonus cards in a swipeable card stack and opens a card's advert in a separate screen.
 * onViewCreated sets an empty adapter on the stack and asks the server for a bonus. Each response,
 * success or failure, is added to the adapter, with a progress bar shown while the request runs.
 * Opening a card's advert starts AdvertActivity with request code 0, and its result swipes the top
 * card away. That fling fetches the next bonus through the fling listener.
 */
package com.caldadex.zhaomi.ui.fragment.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.socks.library.KLog;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.databinding.FragmentRiceBagLoginBinding;
import com.caldadex.zhaomi.model.bean.Bonus;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.BonusReponse;
import com.caldadex.zhaomi.ui.activity.AdvertActivity;
import com.caldadex.zhaomi.ui.adapter.baseadapter.FragmentHomeAdapter;
import com.caldadex.zhaomi.ui.fragment.base.BaseFragment;
import com.caldadex.zhaomi.utils.DrawbleUtils;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;

import java.util.ArrayList;

/**
 * a simple {@link Fragment} subclass.
 * Use the {@link RiceBagLoginFragmen#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RiceBagLoginFragmen extends BaseFragment {
    FragmentRiceBagLoginBinding mbindding;
    /**
     * Holds the response objects shown as cards, filled only by GetHomeBonus.
     */
    public FragmentHomeAdapter fragmentHomeAdapter;


    public RiceBagLoginFragmen() {

    }


    /**
     * Attaches an empty argument bundle; nothing here reads it.
     */
    public static RiceBagLoginFragmen newInstance() {
        RiceBagLoginFragmen fragment = new RiceBagLoginFragmen();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_rice_bag_login;
    }

    @Override
    protected boolean isApplyButterKnife() {
        // Views here are reached through the data binding, not through bound fields.
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mbindding = (FragmentRiceBagLoginBinding) mRootDataBinding;
        // The card stack starts empty. Each GetHomeBonus answer replaces the card; NO_BONUS shows the empty one.
        fragmentHomeAdapter = new FragmentHomeAdapter(mActivity, new ArrayList<BonusReponse>());
        mbindding.hongbao.setAdapter(fragmentHomeAdapter);
        mbindding.hongbao.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                GetHomeBonus();
            }

            @Override
            public void onLeftCardExit(Object dataObject) {

            }

            @Override
            public void onRightCardExit(Object dataObject) {

            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {

            }

            @Override
            public void onScroll(float scrollProgressPercent) {

            }
        });


        // First request, so the stack gets its first card as soon as the view exists.
        GetHomeBonus();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("====", "code," + requestCode + "resulet" + resultCode);
        // Request code 0 is the one used when the advert screen is opened below.
        if (requestCode == 0) {
            switch (resultCode) {
                case 1:
                    // Picks 1 or 2 at random. Math.random() lies in [0,1), so 1 + r*2 lies in
                    // [1,3) and truncates to 1 or 2. For example, r = 0.7 gives 2.4, which becomes
                    // 2 and a right swipe, so the default branch is not reached.
                    int num = (int) (1 + Math.random() * (3 - 1));
                    switch (num) {
                        case 1:
                            mbindding.hongbao.getTopCardListener().selectLeft();
                            break;
                        case 2:
                            mbindding.hongbao.getTopCardListener().selectRight();
                            break;
                        default:
                            break;

                    }
                    // The card has been swiped once; the left swipe below is for every other result.
                    return;
            }
            // Any other result code, including a cancelled advert screen, swipes the card left.
            mbindding.hongbao.getTopCardListener().selectLeft();

        }
    }


    private void GetHomeBonus() {
        HttpManage.GetHomeBonus(this, new CaldadexHttpRequestCallback<BonusReponse>() {
            @Override
            protected void onSuccess(BonusReponse bonusReponse) {
                super.onSuccess(bonusReponse);
                // Redraws the cards as soon as a response arrives; onFinish redraws them again.
                fragmentHomeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLogicSuccess(final BonusReponse bonusReponse) {
                super.onLogicSuccess(bonusReponse);
                final Bonus bonus = bonusReponse.data;
                App.getSpUtil();
                // Stores this bonus's id in shared preferences, replacing the one stored before.
                SharePreferenceUtil.put_bonus_id(bonus.bonus_id);
                KLog.d("=====", bonus.ad_img);

                // Loads the advert image from its URL.
                DrawbleUtils.loadImageByUrl(mActivity, bonus.ad_img);
                fragmentHomeAdapter.add(bonusReponse);
                // The listener is replaced on every success and captures this bonus, so opening
                // the advert always shows the most recently fetched bonus.
                fragmentHomeAdapter.setOpenAdvertListenr(new FragmentHomeAdapter.OpenAdvertListenr() {
                    @Override
                    public void onOpenAdvert() {
                        Intent intent = new Intent(mActivity, AdvertActivity.class);
                        intent.putExtra("data", bonus);
                        // The advert screen scales up from point (300, 300) of the card stack,
                        // starting at zero size. The animation bundle is passed only on Android
                        // 4.1 and later.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(
                                mbindding.hongbao,
                                300,
                                300,
                                0,
                                0);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        /*Android4.1.0以后的版本跳的动画*/
                            startActivityForResult(intent, 0, options.toBundle());
                        } else {
                            startActivityForResult(intent, 0);
                        }


                    }
                });

            }

            @Override
            public void onLogicFailure(BonusReponse bonusReponse) {
                super.onLogicFailure(bonusReponse);
                // The failure response is added as a card as well.
                fragmentHomeAdapter.add(bonusReponse);
            }

            @Override
            public void onFinish() {
                // Hides the progress bar that onStart shows and redraws the cards.
                super.onFinish();
                fragmentHomeAdapter.notifyDataSetChanged();
                mbindding.loadProgressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStart() {
                super.onStart();
                mbindding.loadProgressBar.setVisibility(View.VISIBLE);

            }
        });
    }


}
