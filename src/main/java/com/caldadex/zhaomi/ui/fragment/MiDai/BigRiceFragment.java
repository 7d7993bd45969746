/*
 * Shows the rice records (received red packets) in an XRecyclerView. Pull-down replaces the list
 * with the first page, and pull-up appends the next page. The fragment also provides the
 * RecordAdapter and initRecyclerview that the cash and coupon pages reuse: each page subclasses
 * the adapter to fill the same row layout and supplies its own Refresh and LoadMore. sel_index is
 * the only paging state: Refresh sets it to 1 and LoadMore moves it to the page number the server
 * returns.
 */
package com.caldadex.zhaomi.ui.fragment.MiDai;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.databinding.FragmentBigRiceBinding;
import com.caldadex.zhaomi.model.bean.Bonus;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.BonusListReponse;
import com.caldadex.zhaomi.ui.fragment.base.BaseFragment;
import com.caldadex.zhaomi.ui.widget.ItemDecoration.MarginDecoration;
import com.caldadex.zhaomi.utils.DateUtils;
import com.caldadex.zhaomi.utils.DrawbleUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 米袋：大米（领到的红包记录），下拉刷新第一页，上拉加载下一页
 */
public class BigRiceFragment extends BaseFragment {
    FragmentBigRiceBinding mbindding;
    RecordAdapter mAdapter;//列表适配器
    private int sel_index;//当前页码

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mRootDataBinding is inflated from getContentView, so this cast holds only while that
        // layout is fragment_big_rice.
        mbindding = (FragmentBigRiceBinding) mRootDataBinding;
        // Each page builds its adapter as an anonymous subclass; only onBind differs between the
        // three record pages.
        mAdapter = new RecordAdapter() {
            @Override
            protected void onBind(ViewHolder holder, Bonus bonus) {
                DrawbleUtils.loadImageByUrl(holder.ivIcon, bonus.bonus_avatar);
                holder.tvTitle.setText(bonus.bonus_title);
                holder.tvInfo.setText(bonus.type_name);
                // Amount and unit are joined as given, so an amount of 5 shows as "+5" followed by
                // price_unit.
                holder.tvAmount.setText("+" + bonus.amount + bonus.price_unit);
                // get_time 是秒，转成毫秒再格式化
                holder.tvTime.setText(DateUtils.GetDatatoString(Long.parseLong(bonus.get_time) * 1000L));
            }
        };
        // Both callbacks come from XRecyclerView: pull-down calls Refresh, and reaching the bottom
        // calls LoadMore.
        initRecyclerview(mbindding.mRecyclerview, mAdapter, new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }

            @Override
            public void onLoadMore() {
                LoadMore();
            }
        });
    }

    /**
     * 设置列表，并开始刷新第一页
     */
    static void initRecyclerview(XRecyclerView recyclerview, RecordAdapter adapter, XRecyclerView.LoadingListener listener) {
        // Shared by all three record pages; it assumes a fresh adapter and listener on each view
        // creation but may get back a recyclerview that already holds a decoration.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerview.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置管理器方向
        recyclerview.setRefreshProgressStyle(22);//设置刷新动画
        recyclerview.setLoadingMoreProgressStyle(7);//设置加载动画
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(linearLayoutManager);
        if (recyclerview.getItemDecorationCount() == 0) {//视图重建时根视图不变，分隔只加一次
            recyclerview.addItemDecoration(new MarginDecoration(recyclerview.getContext()));
        }
        // The listener is set before setRefreshing so the refresh started on the next line reaches
        // this page's Refresh.
        recyclerview.setLoadingListener(listener);
        recyclerview.setRefreshing(true);//开始刷新
    }

    /**
     * 刷新第一页
     */
    private void Refresh() {
        // The call without a page number asks for the first page.
        HttpManage.GetReceiveBonus(this, new CaldadexHttpRequestCallback<BonusListReponse>() {
            @Override
            public void onLogicSuccess(BonusListReponse bonusListReponse) {
                super.onLogicSuccess(bonusListReponse);
                // Clearing before adding drops every page loaded so far, so a pull-down never
                // leaves duplicates of page 1.
                mAdapter.clear();
                mAdapter.addAll(bonusListReponse.data);
                // After the first page, the next LoadMore asks for page 2.
                sel_index = 1;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-down header so the list can be refreshed again.
                mbindding.mRecyclerview.refreshComplete();
            }
        });
    }

    /**
     * 加载下一页
     */
    private void LoadMore() {
        // Asks for the page after the last one loaded, for example page 2 right after a refresh.
        HttpManage.GetReceiveBonus(sel_index + 1, this, new CaldadexHttpRequestCallback<BonusListReponse>() {
            @Override
            public void onLogicSuccess(BonusListReponse bonusListReponse) {
                super.onLogicSuccess(bonusListReponse);
                // Appends without clearing, so the new page follows the rows already shown.
                mAdapter.addAll(bonusListReponse.data);
                // Takes the page number from the response instead of adding one locally, so the
                // next request follows the server's count.
                sel_index = bonusListReponse.page.sel_index;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the footer indicator; until then XRecyclerView does not start another
                // load.
                mbindding.mRecyclerview.loadMoreComplete();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_big_rice;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    /**
     * 米袋三页共用的记录列表，每页自己决定一行显示哪些字段
     */
    static abstract class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
        /**
         * Owned by the adapter and only changed through addAll and clear, each of which notifies
         * the RecyclerView.
         */
        private List<Bonus> list = new ArrayList<>();

        public Bonus get(int position) {
            return list.get(position);
        }

        public void addAll(Collection<? extends Bonus> collection) {
            // A null page adds nothing but still notifies.
            if (collection != null) {
                list.addAll(collection);
            }
            notifyDataSetChanged();
        }

        public void clear() {
            list.clear();
            notifyDataSetChanged();
        }

        /**
         * Called for every bind of a recycled holder, so an implementation must set every field it
         * uses on each call.
         */
        protected abstract void onBind(ViewHolder holder, Bonus bonus);

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_rice, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBind(holder, list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the five views of item_big_rice once per holder so onBind does not search the
         * view tree on every scroll.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivIcon;
            TextView tvTitle;
            TextView tvInfo;
            TextView tvAmount;
            TextView tvTime;

            ViewHolder(View view) {
                super(view);
                this.ivIcon = (ImageView) view.findViewById(R.id.iv_record_icon);
                this.tvTitle = (TextView) view.findViewById(R.id.tv_record_title);
                this.tvInfo = (TextView) view.findViewById(R.id.tv_record_info);
                this.tvAmount = (TextView) view.findViewById(R.id.tv_record_amount);
                this.tvTime = (TextView) view.findViewById(R.id.tv_record_time);
            }
        }
    }
}
