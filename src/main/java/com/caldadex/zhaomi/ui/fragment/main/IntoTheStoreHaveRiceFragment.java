/*
 * Builds the store screen from four independent HTTP requests: an auto-turning banner, a paged
 * button row with a dot indicator, a button grid, and a recommendation list inside a
 * pull-to-refresh scroll view. onViewCreated casts the base class's data binding, binds the
 * annotated views to its root, wires list clicks and fires all four requests. Their callbacks then
 * build or refill the adapters held in fields. Pull-down, pull-up and the scroll view's load-more
 * all rerun the recommendation request. Banner turning runs from onResume to onPause, and
 * onDestroyView unbinds the views, so view fields are usable only between onViewCreated and
 * onDestroyView.
 */
package com.caldadex.zhaomi.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.ScrollViewFinal;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.socks.library.KLog;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.databinding.FtagmentIntoTheStroreHaveFragmentBinding;
import com.caldadex.zhaomi.model.bean.Bonus;
import com.caldadex.zhaomi.model.bean.GetNavButtom;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.BonusListReponse;
import com.caldadex.zhaomi.model.http.model.GetNavButtomReponse;
import com.caldadex.zhaomi.ui.activity.SeeionActivity;
import com.caldadex.zhaomi.ui.activity.WebActivityMaKe;
import com.caldadex.zhaomi.ui.adapter.Banner.NetworkImageHolderView1;
import com.caldadex.zhaomi.ui.adapter.baseadapter.GetNavButtomAdapter;
import com.caldadex.zhaomi.ui.adapter.baseadapter.GetRecommendListAdpter;
import com.caldadex.zhaomi.ui.adapter.pager.LocalFragmentViewPagerAdapter;
import com.caldadex.zhaomi.ui.fragment.base.BaseFragment;
import com.caldadex.zhaomi.ui.widget.ChildViewPager;
import com.caldadex.zhaomi.ui.widget.NoScrollGridView;
import com.caldadex.zhaomi.ui.widget.NoScrollListView;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;

import java.util.Collection;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 进店有米
 */
public class IntoTheStoreHaveRiceFragment extends BaseFragment {
    /**
     * Pager adapter for the button pages; a new one replaces it on each successful page "0" button
     * response.
     */
    LocalFragmentViewPagerAdapter mAdapter;
    @Bind(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @Bind(R.id.viewpager)
    ChildViewPager viewpager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    @Bind(R.id.gridView)
    NoScrollGridView gridView;
    /**
     * Grid adapter, rebuilt from each successful response of the page 2 button request.
     */
    GetNavButtomAdapter getNavButtomAdapter;
    @Bind(R.id.listview)
    NoScrollListView listview;
    @Bind(R.id.mScrollView)
    ScrollViewFinal mScrollView;
    @Bind(R.id.springview)
    SpringView springView;
    /**
     * Created once per view, then cleared and refilled by each successful recommendation request,
     * and read by the list's click listener.
     */
    GetRecommendListAdpter getRecommendListAdpter;
    /**
     * Set in onViewCreated from the base class's binding; the views themselves are then used
     * through the ButterKnife fields.
     */
    FtagmentIntoTheStroreHaveFragmentBinding mbindding;

    public IntoTheStoreHaveRiceFragment() {

    }


    /**
     * Attaches an empty argument bundle, so getArguments is not null but holds nothing.
     */
    public static IntoTheStoreHaveRiceFragment newInstance() {
        IntoTheStoreHaveRiceFragment fragment = new IntoTheStoreHaveRiceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.ftagment_into_the_strore_have_fragment;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public void onResume() {
        // onResume comes after onViewCreated, so the banner field is bound by now; the banner
        // turns every 2000 ms while the fragment is resumed.
        super.onResume();
        //开始自动翻页
        mConvenientBanner.startTurning(2000);
    }

    @Override
    public void onPause() {
        // Pairs with the start in onResume, so the banner does not turn while the fragment is in
        // the background.
        super.onPause();
        //停止自动翻页
        mConvenientBanner.stopTurning();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view comes from the base class's data binding, so ButterKnife is bound to that
        // binding's root; this has to happen before any view field below is touched.
        mbindding = (FtagmentIntoTheStroreHaveFragmentBinding) mRootDataBinding;
        ButterKnife.bind(this, mRootDataBinding.getRoot());
        KLog.d("====1", "====");
        initToolbar(getString(R.string.IntoTheStoreHaveRece));
        getRecommendListAdpter = new GetRecommendListAdpter(mActivity);
        listview.setAdapter(getRecommendListAdpter);
        // A tapped row opens the web screen with that row's action, read from the list adapter by
        // position.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, WebActivityMaKe.class);
                intent.putExtra("content", getRecommendListAdpter.get(position).action);
                startActivity(intent);
            }
        });
        // The four requests may finish in any order, since each touches only its own views. The
        // no-argument call asks for button page "0", and the overload asks for page 2.
        getNavButtomList();
        getNavButtomList(2);
        GetRecommendList();
        recommend();
        // Load-more here and both spring view gestures rerun the same request. It always asks for
        // the same fixed range and replaces the list, so pulling up does not append further rows.
        mScrollView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                GetRecommendList();
            }
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                GetRecommendList();
            }

            @Override
            public void onLoadmore() {
                GetRecommendList();
            }
        });
        // Header and footer supply the pull-down and pull-up animations that onFinishFreshAndLoad
        // later ends.
        springView.setHeader(new DefaultHeader(mActivity));
        springView.setFooter(new DefaultFooter(mActivity));


    }


    /**
     * Fetches the banner items, sets them as banner pages with a fresh image holder each, and
     * makes a tap act on the tapped item's content_type.
     */
    private void recommend() {
        HttpManage.RECOMMEND(this, new CaldadexHttpRequestCallback<BonusListReponse>() {
            @Override
            public void onLogicSuccess(final BonusListReponse bonusListReponse) {
                super.onLogicSuccess(bonusListReponse);
                // Pages come straight from the response data list. The indicator array gives the
                // normal dot first and the focused dot second.
                mConvenientBanner.setPages(
                        new CBViewHolderCreator<NetworkImageHolderView1>() {
                            @Override
                            public NetworkImageHolderView1 createHolder() {
                                return new NetworkImageHolderView1();
                            }
                        }, bonusListReponse.data)
                        //设置指示器的样式和对齐方式
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                mConvenientBanner.notifyDataSetChanged();
                mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Position indexes the same data list the pages were built from. Only
                        // "url" (web screen with the item's content) and "capital" (session screen
                        // given the content under its DATA key) are handled; any other type does
                        // nothing.
                        switch (bonusListReponse.data.get(position).content_type) {
                            case "url":
                                Intent intent = new Intent(getActivity(), WebActivityMaKe.class);
                                intent.putExtra("content", bonusListReponse.data.get(position).content);
                                startActivity(intent);
                                break;
                            case "capital":
                                Intent capital = new Intent(getActivity(), SeeionActivity.class);
                                capital.putExtra(SeeionActivity.DATA, bonusListReponse.data.get(position).content);
                                startActivity(capital);
                                break;
                        }


                    }
                });
            }

            @Override
            public void onLogicFailure(BonusListReponse bonusListReponse) {
                super.onLogicFailure(bonusListReponse);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Always sends "0" and "20" with the stored user key, so every call asks for the same range. A
     * response with null data leaves the current rows untouched.
     */
    private void GetRecommendList() {
        App.getSpUtil();
        HttpManage.GetRecommendList(SharePreferenceUtil.get_user_key(), "0", "20", this, new CaldadexHttpRequestCallback<GetNavButtomReponse>() {
            @Override
            protected void onSuccess(GetNavButtomReponse getNavButtomReponse) {
                super.onSuccess(getNavButtomReponse);
                KLog.d("====", "onSuccess");
            }

            @Override
            public void onLogicSuccess(GetNavButtomReponse getNavButtomReponse) {
                super.onLogicSuccess(getNavButtomReponse);
                KLog.d("====", "onLogicSuccess");
                if (getNavButtomReponse.data != null) {
                    // Clearing first makes each success a full replacement, so repeated refreshes
                    // do not duplicate rows.
                    getRecommendListAdpter.clear();
                    getRecommendListAdpter.addAll(getNavButtomReponse.data);
                }
            }

            @Override
            public void onLogicFailure(GetNavButtomReponse getNavButtomReponse) {
                super.onLogicFailure(getNavButtomReponse);
                KLog.d("====", "onLogicFailure");
            }

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the spring view's refresh or load-more animation once the request is done.
                springView.onFinishFreshAndLoad();
            }
        });


    }


    /**
     * Loads button page "0" into the view pager, building a new adapter for each response.
     */
    private void getNavButtomList() {
        App.getSpUtil();
        HttpManage.GetNavButtomList(SharePreferenceUtil.get_user_key(), "0", this, new CaldadexHttpRequestCallback<GetNavButtomReponse>() {
            @Override
            protected void onSuccess(GetNavButtomReponse mGetNavButtomReponse) {
                super.onSuccess(mGetNavButtomReponse);
                KLog.d("====", "onSuccess");

            }

            @Override
            public void onLogicSuccess(GetNavButtomReponse mGetNavButtomReponse) {
                super.onLogicSuccess(mGetNavButtomReponse);
                KLog.d("====", "onLogicSuccess");
                if (mGetNavButtomReponse.data != null) {
                    mAdapter = new LocalFragmentViewPagerAdapter(getChildFragmentManager(), mActivity, viewpager, mGetNavButtomReponse.data);
                    // Sets how many neighbour pages stay built, using the item count divided by
                    // the page size with integer division. For example, 17 items with a page size
                    // of 8 give 2.
                    viewpager.setOffscreenPageLimit(mGetNavButtomReponse.data.size() / LocalFragmentViewPagerAdapter.PAGE_SIZE);
                    viewpager.setAdapter(mAdapter);
                    // The indicator takes its page count from the pager, so it is attached only
                    // after the adapter is set.
                    indicator.setViewPager(viewpager);

                }
            }

            @Override
            public void onLogicFailure(GetNavButtomReponse mGetNavButtomReponse) {
                super.onLogicFailure(mGetNavButtomReponse);
            }

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });


    }

    /**
     * Loads the requested button page, sent as its decimal string ("2" for the call above), into
     * the grid. A null data list leaves the grid as it was.
     */
    private void getNavButtomList(int page) {
        App.getSpUtil();
        HttpManage.GetNavButtomList(SharePreferenceUtil.get_user_key(), String.valueOf(page), this, new CaldadexHttpRequestCallback<GetNavButtomReponse>() {
            @Override
            protected void onSuccess(GetNavButtomReponse mGetNavButtomReponse) {
                super.onSuccess(mGetNavButtomReponse);
            }

            @Override
            public void onLogicSuccess(final GetNavButtomReponse mGetNavButtomReponse) {
                super.onLogicSuccess(mGetNavButtomReponse);
                if (mGetNavButtomReponse.data != null) {
                    getNavButtomAdapter = new GetNavButtomAdapter(mActivity, mGetNavButtomReponse.data);
                    gridView.setAdapter(getNavButtomAdapter);
                    // The listener captures this response, so taps index into the same list this
                    // adapter shows and open that item's action in the web screen.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(mActivity, WebActivityMaKe.class);
                            intent.putExtra("content", mGetNavButtomReponse.data.get(position).action);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onLogicFailure(GetNavButtomReponse mGetNavButtomReponse) {
                super.onLogicFailure(mGetNavButtomReponse);
            }

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every view field through the generated binder; after this the views must not be
        // used.
        ButterKnife.unbind(this);
    }
}
