/*
 * The rice-bag tab hosts one of two child pages depending on login state. The state travels in the
 * TYPE argument: newInstance sets it, updateData overwrites it, and showChild reads it to swap in
 * the logged-in page for 1 or the logged-out page for any other value. showType remembers what the
 * container holds so a repeated state does nothing. Changes that arrive before the view exists are
 * kept in the arguments and shown from onViewCreated.
 */
package com.caldadex.zhaomi.ui.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.databinding.FragmentRiceBagBinding;
import com.caldadex.zhaomi.ui.fragment.base.BaseFragment;

/**
 * @file 收米袋页面fragment
 * 按登录状态在容器里放子页面：0 未登录页，1 已登录页
 */
public class RiceBagFragmen extends BaseFragment {
    /**
     * Argument key for the login state; the arguments, not a field, hold the state so that it is
     * there for showChild after onViewCreated.
     */
    public static String TYPE = "type";
    FragmentRiceBagBinding mbindding;
    /**
     * 当前显示的状态，-1 表示还没有放子页面
     */
    private int showType = -1;

    public static RiceBagFragmen newInstance(int type) {
        RiceBagFragmen fragment = new RiceBagFragmen();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mbindding = (FragmentRiceBagBinding) mRootDataBinding;
        initToolbar("收米袋", true);
        showChild();
    }

    /**
     * 更新登录状态：0 未登录，1 已登录。视图还没创建时先记在参数里，创建后再显示
     */
    public void updateData(int type) {
        // The arguments are the ones newInstance created, so this overwrites the state that
        // showChild reads next.
        getArguments().putInt(TYPE, type);
        showChild();
    }

    private void showChild() {
        // With no view there is no container yet; the stored state is shown later from
        // onViewCreated.
        if (getView() == null) {
            return;
        }
        // A missing key reads as 0, which shows the logged-out page.
        int type = getArguments().getInt(TYPE);
        // 状态没变就不重建子页面，免得重复请求
        if (type == showType) {
            return;
        }
        Fragment fragment;
        // Only 1 selects the logged-in page; 0 and any other value select the logged-out page.
        if (type == 1) {
            fragment = RiceBagLoginFragmen.newInstance();
        } else {
            fragment = RiceBagNoLoginFragmen.newInstance();
        }
        // 登录、退出的事件可能在别的界面盖住本页时到达，状态已保存，所以允许丢失状态提交
        getChildFragmentManager().beginTransaction()
                .replace(R.id.rice_bag_container, fragment)
                .commitAllowingStateLoss();
        // Recorded only after the transaction is queued, so a call that returned early above
        // leaves showType unchanged.
        showType = type;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_rice_bag;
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
