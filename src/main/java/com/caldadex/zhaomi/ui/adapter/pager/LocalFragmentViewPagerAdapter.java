/*
 * Splits a flat list of navigation buttons into pages of PAGE_SIZE and backs a ViewPager with one
 * IntoTheStoreHaveRiceFragment1 per page. getCount rounds the page count up. getItem only creates
 * empty fragments. instantiateItem gives each fragment its slice from getPage, whether the
 * fragment is new or one the FragmentManager already holds, so a page gets its buttons each time
 * it is attached.
 */
package com.caldadex.zhaomi.ui.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.caldadex.zhaomi.model.bean.GetNavButtom;
import com.caldadex.zhaomi.ui.fragment.main.IntoTheStoreHaveRiceFragment1;

import java.util.List;

/**
 * 进店有米顶部导航：每页 8 个按钮，例如 20 个按钮分 3 页（8、8、4）
 */
public class LocalFragmentViewPagerAdapter extends FragmentPagerAdapter {
    public static final int PAGE_SIZE = 8;
    Context context;
    ViewPager viewPager;
    List<GetNavButtom> list;

    public LocalFragmentViewPagerAdapter(FragmentManager fm, Context context, ViewPager viewPager, List<GetNavButtom> list) {
        super(fm);
        this.context = context;
        this.viewPager = viewPager;
        this.list = list;
    }

    /**
     * 第 position 页的按钮
     */
    private List<GetNavButtom> getPage(int position) {
        // Returns a subList view over list, not a copy; the end is clamped to the list size, so
        // with 20 buttons page 2 is subList(16, 20), four buttons.
        return list.subList(position * PAGE_SIZE, Math.min(list.size(), (position + 1) * PAGE_SIZE));
    }

    @Override
    public Fragment getItem(int position) {
        return IntoTheStoreHaveRiceFragment1.newInstance();
    }

    /**
     * 页面可能是以前的适配器留下的，所以每次都把本页的按钮交给它
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        IntoTheStoreHaveRiceFragment1 fragment = (IntoTheStoreHaveRiceFragment1) super.instantiateItem(container, position);
        fragment.setData(getPage(position));
        return fragment;
    }

    @Override
    public int getCount() {
        // Ceiling division: 20 buttons give (20 + 7) / 8 = 3 pages, 16 give 2, and an empty list
        // gives 0.
        return (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }
}
