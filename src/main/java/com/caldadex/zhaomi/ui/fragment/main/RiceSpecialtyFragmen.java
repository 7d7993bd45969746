/*
 * Lists specialty entries in a pull-to-refresh, load-more XRecyclerView and opens a session screen
 * for a tapped entry once the server accepts it. onViewCreated wires the adapter, layout manager
 * and loading listener, then starts a refresh, which runs Refresh to fetch the first page. Refresh
 * replaces the rows and LoadMore appends the following page. Both share sel_index, the last page
 * number loaded. A tap first calls HttpManage.Enter with the entry's capital_id: a logic success
 * starts SeeionActivity with that id, and a failure shows the reply's info text.
 */
package com.caldadex.zhaomi.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.databinding.FragmentRiceSpecialBinding;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.CapitalReponse;
import com.caldadex.zhaomi.model.http.model.EnterCapitalReponse;
import com.caldadex.zhaomi.ui.activity.SeeionActivity;
import com.caldadex.zhaomi.ui.adapter.RecyclerView.RiceSpecialtyAdapter;
import com.caldadex.zhaomi.ui.fragment.base.BaseFragment;
import com.caldadex.zhaomi.ui.widget.ItemDecoration.MarginDecoration;
import com.caldadex.zhaomi.utils.ToastUtil;

import java.util.ArrayList;

/**
 * @file 大米特产页面fragment
 */

public class RiceSpecialtyFragmen extends BaseFragment {
    FragmentRiceSpecialBinding mbindding;
    /**
     * Last page loaded: 0 until the first refresh succeeds, 1 after each successful refresh, and
     * the page index from the reply after each successful load-more.
     */
    private int sel_index;
    private RiceSpecialtyAdapter mRiceSpecialtyAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment RiceSpecialtyFragmen.
     */
    public static RiceSpecialtyFragmen newInstance() {
        RiceSpecialtyFragmen fragment = new RiceSpecialtyFragmen();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar(getString(R.string.RiceSpecialty));
        // FragmentRiceSpecialBinding is the binding generated for fragment_rice_special, the
        // layout getContentView returns; another binding type here would fail the cast.
        mbindding = (FragmentRiceSpecialBinding) mRootDataBinding;
        initToolbar(getString(R.string.RiceSpecialty));
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRiceSpecialtyAdapter = new RiceSpecialtyAdapter(new ArrayList<>());
        mbindding.mRecyclerview.setRefreshProgressStyle(22);
        mbindding.mRecyclerview.setLoadingMoreProgressStyle(7);
        mbindding.mRecyclerview.setAdapter(mRiceSpecialtyAdapter);
        mbindding.mRecyclerview.setLayoutManager(mLinearLayoutManager);
        if (mbindding.mRecyclerview.getItemDecorationCount() == 0) {//视图重建时根视图不变，分隔只加一次
            mbindding.mRecyclerview.addItemDecoration(new MarginDecoration(mActivity));
        }
        // A pull-down calls Refresh and scrolling to the end calls LoadMore; each one hands
        // control back to the list in its onFinish.
        mbindding.mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }

            @Override
            public void onLoadMore() {
                LoadMore();
            }
        });
        // Set after the loading listener, so the opening refresh reaches Refresh() and loads page
        // one without the user pulling.
        mbindding.mRecyclerview.setRefreshing(true);
        mRiceSpecialtyAdapter.setOnItemClickLitener(new RiceSpecialtyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, final int position) {
                // position is final because the callback reads it again when the reply arrives, to
                // look up the row's capital_id at that index for the extra.
                HttpManage.Enter(mRiceSpecialtyAdapter.get(position).capital_id, RiceSpecialtyFragmen.this, new CaldadexHttpRequestCallback<EnterCapitalReponse>() {
                    @Override
                    public void onLogicSuccess(EnterCapitalReponse enterCapitalReponse) {
                        super.onLogicSuccess(enterCapitalReponse);
                        Intent intent = new Intent(mActivity, SeeionActivity.class);
                        // SeeionActivity gets the same capital_id that was sent to Enter, under
                        // its DATA key.
                        intent.putExtra(SeeionActivity.DATA, mRiceSpecialtyAdapter.get(position).capital_id);
                        startActivity(intent);
                    }

                    @Override
                    public void onLogicFailure(EnterCapitalReponse enterCapitalReponse) {
                        super.onLogicFailure(enterCapitalReponse);
                        // Shows the info text carried by the failed reply; no screen is opened.
                        ToastUtil.getInstance().showToast(enterCapitalReponse.info);
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    public void Refresh() {
        HttpManage.GetCapitalListRefresh(this, new CaldadexHttpRequestCallback<CapitalReponse>() {
            @Override
            public void onLogicSuccess(CapitalReponse capital) {
                super.onLogicSuccess(capital);
                // Clearing before addAll makes a refresh replace the rows rather than add a second
                // copy of page one.
                mRiceSpecialtyAdapter.clear();
                mRiceSpecialtyAdapter.addAll(capital.data);
                // Page one is now shown, so the next LoadMore asks for page 2.
                sel_index = 1;
            }

            @Override
            public void onLogicFailure(CapitalReponse capital) {
                // A failed refresh leaves the current rows and sel_index as they were, with no
                // message.
                super.onLogicFailure(capital);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The refresh indicator is ended here rather than in onLogicSuccess, so stopping
                // it does not depend on the reply's logic result.
                mbindding.mRecyclerview.refreshComplete();
            }
        });
    }

    public void LoadMore() {
        // Sends the next page number, for example 2 right after a refresh. Only a success moves
        // sel_index on, so a failed load-more asks for the same page again.
        HttpManage.GetCapitalListLoadMore(sel_index + 1, this, new CaldadexHttpRequestCallback<CapitalReponse>() {
            @Override
            public void onLogicSuccess(CapitalReponse capital) {
                super.onLogicSuccess(capital);
                // Appends to the rows already shown without clearing them.
                mRiceSpecialtyAdapter.addAll(capital.data);
                // Takes the page number from the reply instead of adding one locally, so the
                // counter follows the server: asking for 3 and getting back 3 leaves sel_index at
                // 3.
                sel_index = capital.page.sel_index;
                // Shows the current page over the page count, for example "3/5".
                ToastUtil.getInstance().showToast(capital.page.sel_index + "/" + capital.page.all_page_num);
            }

            @Override
            public void onLogicFailure(CapitalReponse capital) {
                super.onLogicFailure(capital);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the load-more footer's loading state, so a further scroll to the end can
                // start LoadMore again.
                mbindding.mRecyclerview.loadMoreComplete();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    protected int getContentView() {
        // Layout whose generated binding class is the one onViewCreated casts mRootDataBinding to.
        return R.layout.fragment_rice_special;
    }

    @Override
    protected boolean isApplyButterKnife() {
        // Returns false: the views here are reached through the data binding, not ButterKnife.
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
