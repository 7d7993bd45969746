/*
 * Leaderboard list for the session whose id comes from the hosting SeeionActivity, with
 * pull-to-refresh and paged loading. onViewCreated sets up the adapter, layout manager, decoration
 * and loading listener, then starts a refresh. Refresh fetches page 1 and replaces the list;
 * LoadMore fetches page sel_index + 1 and appends to it. sel_index is the page state shared
 * between the two requests.
 */
package com.caldadex.zhaomi.ui.fragment.Seeion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.Ranking;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.RankingReponse;
import com.caldadex.zhaomi.ui.activity.SeeionActivity;
import com.caldadex.zhaomi.ui.adapter.RecyclerView.LeaderBoardAdapter;
import com.caldadex.zhaomi.ui.fragment.base.BaseFragment;
import com.caldadex.zhaomi.ui.widget.ItemDecoration.MarginDecoration;
import com.caldadex.zhaomi.utils.ToastUtil;

public class LeaderboardFragment extends BaseFragment {

    LeaderBoardAdapter mLeaderboardAdapter;//列表适配器
    private LinearLayoutManager mLinearLayoutManager;//列表管理布局
    /**
     * Starts at 0, so a LoadMore that comes before any refresh has succeeded asks for page 1.
     */
    private int sel_index;//当前页码
    @Bind(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    @Override
    protected int getContentView() {
        return R.layout.fragment_leader_board;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLeaderboardAdapter = new LeaderBoardAdapter();
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置管理器方向
        mRecyclerview.setRefreshProgressStyle(22);//设置刷新动画
        mRecyclerview.setLoadingMoreProgressStyle(7);//设置加载动画
        mRecyclerview.setAdapter(mLeaderboardAdapter);//设置列表适配器
        mRecyclerview.setLayoutManager(mLinearLayoutManager);//设置列表布局管理器
        if (mRecyclerview.getItemDecorationCount() == 0) {//视图重建时根视图不变，分隔只加一次
            mRecyclerview.addItemDecoration(new MarginDecoration(mActivity));
        }
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }

            @Override
            public void onLoadMore() {
                LoadMore();
            }
        });
        // Called after setLoadingListener, so the refresh shown here can reach Refresh.
        mRecyclerview.setRefreshing(true);//开始刷新
    }

    /**
     * 刷新LeaderBoard
     */
    private void Refresh() {
        // Casts the host to SeeionActivity to get the id; any other host activity causes a
        // ClassCastException.
        HttpManage.RanKing(((SeeionActivity) mActivity).id, 1, this, new CaldadexHttpRequestCallback<RankingReponse>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the refresh animation that was started by setRefreshing or by a pull.
                mRecyclerview.refreshComplete();
            }

            @Override
            protected void onSuccess(RankingReponse rankingReponse) {
                super.onSuccess(rankingReponse);
                // Resets paging, so the next LoadMore asks for page 2.
                sel_index = 1;
            }

            @Override
            public void onLogicFailure(RankingReponse rankingReponse) {
                super.onLogicFailure(rankingReponse);
            }

            @Override
            public void onLogicSuccess(RankingReponse rankingReponse) {
                super.onLogicSuccess(rankingReponse);
                // Clears the list first so that a refresh replaces the rows instead of duplicating
                // them.
                mLeaderboardAdapter.clear();
                mLeaderboardAdapter.addAll(rankingReponse.data.ranking_list);
            }
        });
    }

    /**
     * 加载更多LeaderBoard
     */
    public void LoadMore() {
        // Example: with sel_index 3 this asks for page 4.
        HttpManage.RanKing(((SeeionActivity) mActivity).id, sel_index + 1, this, new CaldadexHttpRequestCallback<RankingReponse>() {
            @Override
            public void onFinish() {
                super.onFinish();
                mRecyclerview.loadMoreComplete();
            }

            @Override
            public void onLogicFailure(RankingReponse rankingReponse) {
                super.onLogicFailure(rankingReponse);
            }

            @Override
            public void onLogicSuccess(RankingReponse rankingReponse) {
                super.onLogicSuccess(rankingReponse);
                // Takes the page number from the server rather than adding one locally; if the
                // request fails, sel_index stays the same, so the next load retries that page.
                sel_index = rankingReponse.page.sel_index;
                mLeaderboardAdapter.addAll(rankingReponse.data.ranking_list);
                // Shows progress as current page over total pages, for example "4/10".
                ToastUtil.getInstance().showToast(rankingReponse.page.sel_index + "/" + rankingReponse.page.all_page_num);

            }
        });
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

}
