/*
 * Shows a fixed array of fragments in a ViewPager, one page per array slot, with optional page
 * titles taken by position from a list that runs alongside the array.
 */
package com.caldadex.zhaomi.ui.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {



    @Override
    public CharSequence getPageTitle(int position) {
            // With no title list the superclass default is used; otherwise the list needs an entry
            // for every position below getCount.
            return liststring == null ? super.getPageTitle(position) : liststring.get(position);
        }

    Fragment[] mFragments;

    public MainPagerAdapter(FragmentManager fm, Fragment[] mFragments) {
        // Passes a null title list, so getPageTitle falls back to the superclass.
        this(fm, mFragments, null);
    }

    List<String> liststring;
    public MainPagerAdapter(FragmentManager fm, Fragment[] mFragments, List<String> liststring) {
        super(fm);
        this.mFragments = mFragments;
        this.liststring = liststring;

    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];

    }

    @Override
    public int getCount() {
        // The page count follows the array length only.
        return mFragments.length;
    }
}
