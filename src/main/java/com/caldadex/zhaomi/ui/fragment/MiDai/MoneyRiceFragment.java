/*
 * Shows the cash asset log in the shared record list and has a button that opens the withdraw
 * screen. It reuses BigRiceFragment's RecordAdapter and initRecyclerview with its own row binding
 * and its own paging requests. sel_index works as on the rice page: a refresh resets it to 1 and
 * each loaded page sets it from the response.
 */
package com.caldadex.zhaomi.ui.fragment.MiDai;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.databinding.FragmentMoneyRiceBinding;
import com.caldadex.zhaomi.model.bean.Bonus;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.BonusListReponse;
import com.caldadex.zhaomi.ui.activity.WithdrawActivity;
import com.caldadex.zhaomi.ui.fragment.base.BaseFragment;
import com.caldadex.zhaomi.utils.DateUtils;

/**
 * 米袋：现金（资产记录），可去提现
 */
public class MoneyRiceFragment extends BaseFragment {
    FragmentMoneyRiceBinding mbindding;
    /**
     * A BigRiceFragment.RecordAdapter subclass, so rows use the item_big_rice layout.
     */
    BigRiceFragment.RecordAdapter mAdapter;//列表适配器
    private int sel_index;//当前页码

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mbindding = (FragmentMoneyRiceBinding) mRootDataBinding;
        // Opens WithdrawActivity from the hosting activity; the list itself does not change on
        // return.
        mbindding.btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, WithdrawActivity.class));
            }
        });
        mAdapter = new BigRiceFragment.RecordAdapter() {
            @Override
            protected void onBind(ViewHolder holder, Bonus bonus) {
                // 现金记录没有图标
                holder.ivIcon.setVisibility(View.GONE);
                // The type name is the title and the remark is the second line, unlike the rice
                // page.
                holder.tvTitle.setText(bonus.type_name);
                holder.tvInfo.setText(bonus.remark);
                // The amount is shown raw, with no "+" sign or unit.
                holder.tvAmount.setText(bonus.amount);
                // add_time is in seconds and is multiplied by 1000 to get milliseconds for
                // formatting.
                holder.tvTime.setText(DateUtils.GetDatatoString(Long.parseLong(bonus.add_time) * 1000L));
            }
        };
        // The shared setup attaches the adapter and starts the first refresh right away.
        BigRiceFragment.initRecyclerview(mbindding.mRecyclerview, mAdapter, new XRecyclerView.LoadingListener() {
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
     * 刷新第一页
     */
    private void Refresh() {
        // The call without a page number asks for the first page of the asset log.
        HttpManage.GetAssetsLog(this, new CaldadexHttpRequestCallback<BonusListReponse>() {
            @Override
            public void onLogicSuccess(BonusListReponse bonusListReponse) {
                super.onLogicSuccess(bonusListReponse);
                // Clearing before adding keeps a pull-down from piling up copies of page 1.
                mAdapter.clear();
                mAdapter.addAll(bonusListReponse.data);
                // After a refresh the next LoadMore asks for page 2.
                sel_index = 1;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mbindding.mRecyclerview.refreshComplete();
            }
        });
    }

    /**
     * 加载下一页
     */
    private void LoadMore() {
        // Asks for the page after the last one loaded.
        HttpManage.GetAssetsLog(sel_index + 1, this, new CaldadexHttpRequestCallback<BonusListReponse>() {
            @Override
            public void onLogicSuccess(BonusListReponse bonusListReponse) {
                super.onLogicSuccess(bonusListReponse);
                mAdapter.addAll(bonusListReponse.data);
                // The page number comes from the response, not from a local increment.
                sel_index = bonusListReponse.page.sel_index;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mbindding.mRecyclerview.loadMoreComplete();
            }
        });
    }

    @Override
    protected int getContentView() {
        // The binding cast in onViewCreated needs this layout, which holds both the list and
        // btnWithdraw.
        return R.layout.fragment_money_rice;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }
}
