/*
 * One page of the store navigation pager: a grid of at most eight buttons, and a tap opens the
 * button's action in WebActivityMaKe. LocalFragmentViewPagerAdapter calls setData each time it
 * attaches the page, and that call may come before or after the view exists. So setData always
 * stores the list, and builds the grid adapter only once the binding is set, with onViewCreated
 * replaying the stored list.
 */
package com.caldadex.zhaomi.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.databinding.FtagmentIntoTheStroreHaveFragment1Binding;
import com.caldadex.zhaomi.model.bean.GetNavButtom;
import com.caldadex.zhaomi.ui.activity.WebActivityMaKe;
import com.caldadex.zhaomi.ui.adapter.baseadapter.GetNavButtomAdapter;
import com.caldadex.zhaomi.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 进店有米顶部导航的一页：最多 8 个按钮，点击打开按钮的 action 页面
 */
public class IntoTheStoreHaveRiceFragment1 extends BaseFragment {
    FtagmentIntoTheStroreHaveFragment1Binding mbindding;
    GetNavButtomAdapter getNavButtomAdapter;
    /**
     * 本页的按钮，由 LocalFragmentViewPagerAdapter 传入
     */
    private List<GetNavButtom> list = new ArrayList<>();

    /**
     * The arguments stay empty because the buttons are not saved in them; after the page is
     * recreated they arrive again through instantiateItem.
     */
    public static IntoTheStoreHaveRiceFragment1 newInstance() {
        IntoTheStoreHaveRiceFragment1 fragment = new IntoTheStoreHaveRiceFragment1();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置本页的按钮，视图已创建时立即刷新
     */
    public void setData(List<GetNavButtom> list) {
        // Stored even before the view exists so that onViewCreated can apply it.
        this.list = list;
        if (mbindding != null) {
            // A new adapter is built on every call, so the grid always shows the most recent list.
            getNavButtomAdapter = new GetNavButtomAdapter(mActivity, list);
            mbindding.navGrid.setAdapter(getNavButtomAdapter);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mbindding = (FtagmentIntoTheStroreHaveFragment1Binding) mRootDataBinding;
        // Replays the list that setData stored before the binding existed.
        setData(list);
        mbindding.navGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, WebActivityMaKe.class);
                // Reads the field when the tap happens, so it indexes whatever list setData stored
                // last, which is the list the grid shows.
                intent.putExtra(WebActivityMaKe.URL, list.get(position).action);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.ftagment_into_the_strore_have_fragment1;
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
