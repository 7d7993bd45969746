/*
 * Shows a list of rice-trader entries in a pull-to-refresh, load-more XRecyclerView and opens a
 * tapped entry's content in WebActivityMaKe. onViewCreated sets up the adapter, layout manager and
 * loading listener, then starts a refresh so Refresh loads the first page. Refresh replaces the
 * rows and LoadMore appends the next page. Both track the page number in page, a field this class
 * inherits rather than declares. A logic failure on either request shows the reply's info text.
 */
package com.caldadex.zhaomi.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.databinding.FragmentRiceTraderBinding;
import com.caldadex.zhaomi.model.bean.Ricetrader;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.ui.activity.WebActivityMaKe;
import com.caldadex.zhaomi.ui.adapter.RecyclerView.RicetraderAdapter;
import com.caldadex.zhaomi.ui.fragment.base.BaseFragment;
import com.caldadex.zhaomi.ui.widget.ItemDecoration.MarginDecoration;
import com.caldadex.zhaomi.utils.ToastUtil;

import java.util.ArrayList;

public class RicetraderFragmen extends BaseFragment {
    /**
     * Binding for fragment_rice_trader, cast from mRootDataBinding in onViewCreated; null until
     * then.
     */
    private FragmentRiceTraderBinding fragmentRiceTraderBinding;
    private RicetraderAdapter mRicetraderAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    public static RicetraderFragmen newInstance() {
        RicetraderFragmen fragment = new RicetraderFragmen();
        Bundle args = new Bundle();
        // An empty Bundle is still set, so getArguments() in onCreate returns it rather than null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast must come first, since every later step reaches the RecyclerView through this
        // binding.
        fragmentRiceTraderBinding = (FragmentRiceTraderBinding) mRootDataBinding;
        initToolbar(getString(R.string.Ricetraders));
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRicetraderAdapter = new RicetraderAdapter(new ArrayList<>());
        fragmentRiceTraderBinding.mRecyclerview.setRefreshProgressStyle(22);
        fragmentRiceTraderBinding.mRecyclerview.setLoadingMoreProgressStyle(7);
        fragmentRiceTraderBinding.mRecyclerview.setAdapter(mRicetraderAdapter);
        // Vertical LinearLayoutManager, so the entries stack one per row.
        fragmentRiceTraderBinding.mRecyclerview.setLayoutManager(mLinearLayoutManager);
        if (fragmentRiceTraderBinding.mRecyclerview.getItemDecorationCount() == 0) {//视图重建时根视图不变，分隔只加一次
            fragmentRiceTraderBinding.mRecyclerview.addItemDecoration(new MarginDecoration(mActivity));
        }
        // A pull-down calls Refresh and scrolling to the end calls LoadMore; each one hands
        // control back to the list in its onFinish.
        fragmentRiceTraderBinding.mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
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
        fragmentRiceTraderBinding.mRecyclerview.setRefreshing(true);
        mRicetraderAdapter.setOnItemClickLitener(new RicetraderAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Opens the web screen straight away; unlike a request-then-open flow, no server
                // call comes first.
                Intent intent = new Intent(mActivity, WebActivityMaKe.class);
                // The item's page address goes into the extra under "content", the key
                // WebActivityMaKe reads.
                intent.putExtra("content", mRicetraderAdapter.get(position).content);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    public void Refresh() {
        HttpManage.GetRicetradListRefresh(this, new CaldadexHttpRequestCallback<Ricetrader>() {
            @Override
            public void onLogicSuccess(Ricetrader ricetrader) {
                super.onLogicSuccess(ricetrader);
                // Clearing before addAll makes a refresh replace the rows rather than add a second
                // copy of page one.
                mRicetraderAdapter.clear();
                mRicetraderAdapter.addAll(ricetrader.data);
                // page is the inherited counter; setting it to 1 makes the next LoadMore ask for
                // page 2.
                page = 1;
            }

            @Override
            public void onLogicFailure(Ricetrader ricetrader) {
                super.onLogicFailure(ricetrader);
                // Shows the failed reply's info text; the rows and page stay as they were.
                ToastUtil.getInstance().showToast(ricetrader.info);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The refresh indicator is ended here rather than in onLogicSuccess, so stopping
                // it does not depend on the reply's logic result.
                fragmentRiceTraderBinding.mRecyclerview.refreshComplete();
            }
        });
    }

    public void LoadMore() {
        // Sends the following page, for example 3 when page 2 is shown. Only a success moves page
        // on, so a failed load-more asks for the same page again.
        HttpManage.GetRicetradListLoadMore(page + 1, this, new CaldadexHttpRequestCallback<Ricetrader>() {
            @Override
            public void onLogicSuccess(Ricetrader ricetrader) {
                super.onLogicSuccess(ricetrader);
                // Appends to the rows already shown without clearing them.
                mRicetraderAdapter.addAll(ricetrader.data);
                // Takes the page index from the reply instead of adding one locally, so page
                // follows the server; a reply of 3 leaves page at 3.
                page = ricetrader.page.sel_index;
                // Shows the current page over the page count, for example "3/5".
                ToastUtil.getInstance().showToast(ricetrader.page.sel_index + "/" + ricetrader.page.all_page_num);
            }

            @Override
            public void onLogicFailure(Ricetrader ricetrader) {
                super.onLogicFailure(ricetrader);
                // Shows the failed reply's info text; the rows already loaded remain on screen.
                ToastUtil.getInstance().showToast(ricetrader.info);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the load-more footer's loading state, so a further scroll to the end can
                // start LoadMore again.
                fragmentRiceTraderBinding.mRecyclerview.loadMoreComplete();
            }
        });
    }

    @Override
    protected int getContentView() {
        // Layout whose generated binding class, FragmentRiceTraderBinding, is what onViewCreated
        // casts mRootDataBinding to.
        return R.layout.fragment_rice_trader;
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
}
