/*
 * Lists the user's coupons in the shared record list, and a tap on a row opens that coupon in
 * CouponActivity. It reuses the rice page's layout, adapter base class and recyclerview setup, and
 * differs only in the fields each row shows and in its paging requests. sel_index follows the same
 * rule as the other record pages: a refresh resets it to 1 and each loaded page sets it from the
 * response.
 */
package com.caldadex.zhaomi.ui.fragment.MiDai;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.databinding.FragmentBigRiceBinding;
import com.caldadex.zhaomi.model.bean.Bonus;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.BonusListReponse;
import com.caldadex.zhaomi.ui.activity.CouponActivity;
import com.caldadex.zhaomi.ui.fragment.base.BaseFragment;
import com.caldadex.zhaomi.utils.DateUtils;
import com.caldadex.zhaomi.utils.DrawbleUtils;

/**
 * 米袋：米券（优惠券列表），点击打开券详情
 */
public class RiceVolumeFragment extends BaseFragment {
    FragmentBigRiceBinding mbindding;
    /**
     * A BigRiceFragment.RecordAdapter subclass, so rows use item_big_rice.
     */
    BigRiceFragment.RecordAdapter mAdapter;//列表适配器
    private int sel_index;//当前页码

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 和大米页用同一个布局
        mbindding = (FragmentBigRiceBinding) mRootDataBinding;
        // Binds image, title, merchant, value and expiry into the shared row layout.
        mAdapter = new BigRiceFragment.RecordAdapter() {
            @Override
            protected void onBind(ViewHolder holder, final Bonus bonus) {
                DrawbleUtils.loadImageByUrl(holder.ivIcon, bonus.img);
                holder.tvTitle.setText(bonus.title);
                holder.tvInfo.setText(bonus.merchant);
                // Value and unit are joined with no "+" sign, because a coupon is not an income
                // record.
                holder.tvAmount.setText(bonus.amount + bonus.price_unit);
                // valid_date is in seconds and is multiplied by 1000 for formatting; the text is
                // prefixed with an "until" label.
                holder.tvTime.setText("截至" + DateUtils.GetDatatoString(Long.parseLong(bonus.valid_date) * 1000L));
                // The listener is replaced on every bind, so a recycled row opens the coupon it
                // currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, CouponActivity.class);
                        // Only the coupon id is passed; CouponActivity gets the rest from it.
                        intent.putExtra(CouponActivity.DATA, bonus.id);
                        startActivity(intent);
                    }
                });
            }
        };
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
        // The call without a page number asks for the first page of coupons.
        HttpManage.GetCouponsList(this, new CaldadexHttpRequestCallback<BonusListReponse>() {
            @Override
            public void onLogicSuccess(BonusListReponse bonusListReponse) {
                super.onLogicSuccess(bonusListReponse);
                // Clearing first keeps a pull-down from duplicating page 1.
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
        HttpManage.GetCouponsList(sel_index + 1, this, new CaldadexHttpRequestCallback<BonusListReponse>() {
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
        // The same layout as the rice page, which the FragmentBigRiceBinding cast in onViewCreated
        // requires.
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
}
