/*
 * Shows a four-column grid of two top-up entries and opens the top-up screen for whichever entry
 * is tapped. onViewCreated builds the entry list, gives it to RiceFlowerAdapter on the data-bound
 * RecyclerView, and then calls initEvent, which needs that adapter to exist already. A tap on
 * position 0 or 1 starts CellularPhoneReplenishingActivity with the position as its FRAGMENT_TPYE
 * extra. The order in which entries are added to the list therefore decides which screen each one
 * opens.
 */
package com.caldadex.zhaomi.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.databinding.FragmentRiceFlowerBinding;
import com.caldadex.zhaomi.model.bean.GetNavButtom1;
import com.caldadex.zhaomi.ui.activity.CellularPhoneReplenishingActivity;
import com.caldadex.zhaomi.ui.adapter.RecyclerView.RiceFlowerAdapter;
import com.caldadex.zhaomi.ui.fragment.base.BaseFragment;
import com.caldadex.zhaomi.ui.widget.ItemDecoration.DividerGridItemDecoration;
import com.caldadex.zhaomi.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @file 充值大米花页面fragment
 */
public class RiceFlowerFragmen extends BaseFragment {
    /**
     * Binding for the fragment_rice_flower layout, cast from the base class's mRootDataBinding in
     * onViewCreated; it stays null until then.
     */
    FragmentRiceFlowerBinding mbindding;
    RiceFlowerAdapter mRiceFlowerAdapter;
    /**
     * Entries in display order; an entry's index here is the position that onItemClick switches
     * on.
     */
    private List<GetNavButtom1> list;

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment RiceFlowerFragmen.
     */
    public static RiceFlowerFragmen newInstance() {
        RiceFlowerFragmen fragment = new RiceFlowerFragmen();
        // An empty Bundle is still set, so getArguments() in onCreate returns it rather than null.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar(getString(R.string.RiceFlower));
        // A new list is made on each view creation, so a rebuilt view shows the two entries once
        // instead of appending them again.
        list = new ArrayList<>();
        list.add(new GetNavButtom1("话费充值", R.mipmap.ic_phone_recharge));
        list.add(new GetNavButtom1("流量充值", R.mipmap.ic_phone_flow));
        // FragmentRiceFlowerBinding is the data-binding class generated for fragment_rice_flower,
        // the layout getContentView returns; another binding type here would fail the cast.
        mbindding = (FragmentRiceFlowerBinding) mRootDataBinding;
        mRiceFlowerAdapter = new RiceFlowerAdapter(getActivity(), list);
        mbindding.mRecyclerview.setAdapter(mRiceFlowerAdapter);
        if (mbindding.mRecyclerview.getItemDecorationCount() == 0) {//视图重建时根视图不变，分隔只加一次
            mbindding.mRecyclerview.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        }
        // Span count 4, so the two entries take the first two cells of a single row.
        mbindding.mRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // Must come after the adapter is created above, because initEvent sets its click listener
        // on mRiceFlowerAdapter.
        initEvent();
    }

    private void initEvent() {
        mRiceFlowerAdapter.setOnItemClickLitener(new RiceFlowerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                    // Positions 0 and 1 share one branch; the position itself tells the activity
                    // which top-up to show, 0 for the first entry added and 1 for the second.
                    case 1:
                        Intent intent = new Intent(mActivity, CellularPhoneReplenishingActivity.class);
                        intent.putExtra(CellularPhoneReplenishingActivity.FRAGMENT_TPYE, position);
                        startActivity(intent);
                        break;
                    default:
                        // Any other position only shows its index as a toast, for example "2".
                        ToastUtil.getInstance().showToast(String.valueOf(position));
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Holds a title and an image resource id; the constructor leaves id and action null.
     */
    class GetNavButtom {
        public GetNavButtom(String title, int resId) {
            this.title = title;
            this.resId = resId;
        }

        public String id, title, action;
        public int resId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_rice_flower;
    }

    @Override
    protected boolean isApplyButterKnife() {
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
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
