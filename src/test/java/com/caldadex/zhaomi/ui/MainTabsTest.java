/*
 * Opens MainActivity, clicks a tab the way a user would and finds that tab's fragment with a
 * recursive fragment search, then checks its lists, paging, toasts and the intents its entries
 * start. tab stores the launched activity in main, so tests use main only after calling tab. row
 * forces a RecyclerView to lay out at a fixed 480x800 so the holder at a position exists, and
 * loadMore uses it to start from the top before scrolling past the end to trigger the next page.
 * assertOpened takes the next started intent and compares its target class and one extra.
 */
package com.caldadex.zhaomi.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.caldadex.zhaomi.AppTest;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.ui.activity.CellularPhoneReplenishingActivity;
import com.caldadex.zhaomi.ui.activity.MainActivity;
import com.caldadex.zhaomi.ui.activity.SeeionActivity;
import com.caldadex.zhaomi.ui.activity.WebActivityMaKe;
import com.caldadex.zhaomi.ui.fragment.main.IntoTheStoreHaveRiceFragment;
import com.caldadex.zhaomi.ui.fragment.main.IntoTheStoreHaveRiceFragment1;
import com.caldadex.zhaomi.ui.fragment.main.RiceFlowerFragmen;
import com.caldadex.zhaomi.ui.fragment.main.RiceSpecialtyFragmen;
import com.caldadex.zhaomi.ui.fragment.main.RicetraderFragmen;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 主界面的标签页：米说、专场收米、进店有米、花米。 */
public class MainTabsTest extends AppTest {
    /**
     * Set by each tab() call and read by tests afterwards for pager, tab bar and nested fragment
     * lookups.
     */
    private MainActivity main;

    /**
     * Depth-first: checks each fragment before its children, goes into children only when the
     * fragment is added, and returns the first match in fragment-manager order or null.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** 起主界面，像用户那样点第 index 个标签，答该页的 fragment。 */
    private <T extends Fragment> T tab(int index, Class<T> cls) {
        main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.mNavigationTabBar)).getChildAt(index).performClick();
        settle();
        return find(main.getSupportFragmentManager(), cls);
    }

    private static View row(RecyclerView rv, int position) {
        // scrollToPosition only records the target; the exact measure and layout that follow make
        // the RecyclerView create holders around it, otherwise findViewHolderForAdapterPosition
        // could return null.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 从顶部一直往下滑到底，触发加载更多 */
    private static void loadMore(RecyclerView rv) {
        // Laying out from the top first gives scrollBy laid-out children to scroll over.
        row(rv, 0);
        // 100000 pixels is far more than the rows' height, so the list is scrolled to its end and
        // the load-more listener fires.
        rv.scrollBy(0, 100000);
        settle();
    }

    /**
     * Passes a null view and id 0, so the list's listeners are expected to act on the position
     * alone.
     */
    private static void click(AdapterView<?> list, int position) {
        list.performItemClick(null, position, 0);
    }

    /**
     * The extra is compared with equals, so its type must match: the int 0 and the String "2" in
     * the tests are not interchangeable.
     */
    private void assertOpened(Class<?> cls, String key, Object value) {
        Intent started = nextStarted();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        assertEquals(value, started.getExtras().get(key));
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        RicetraderFragmen page = tab(0, RicetraderFragmen.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.mViewPgaer);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.mNavigationTabBar);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(page.getUserVisibleHint());
        assertTrue(tabs.getChildAt(0).isSelected());
        // Moving the pager in code also updates the tab selection, so the link between pager and
        // tabs works in both directions.
        pager.setCurrentItem(3);
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        assertTrue(find(main.getSupportFragmentManager(), IntoTheStoreHaveRiceFragment.class).getUserVisibleHint());
    }

    @Test
    public void riceTradersLoadPagesAndOpenAnItemsPage() {
        RicetraderFragmen page = tab(0, RicetraderFragmen.class);
        RecyclerView rv = (RecyclerView) page.getView().findViewById(R.id.mRecyclerview);
        // The first page gives 10 rows; loading more adds 3, giving 13.
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMore(rv);
        assertEquals(13, rv.getAdapter().getItemCount());
        assertEquals("2/2", ShadowToast.getTextOfLatestToast());
        // Row 12 is the last one loaded, and its page URL carries id=13.
        row(rv, 12).performClick();
        assertOpened(WebActivityMaKe.class, "content", "http://api.example/page?id=13&catid=10");
    }

    @Test
    public void riceTradersStopAtTheLastPageAndARefreshStartsOver() {
        RicetraderFragmen page = tab(0, RicetraderFragmen.class);
        XRecyclerView rv = (XRecyclerView) page.getView().findViewById(R.id.mRecyclerview);
        // The second loadMore comes after the last page, so it adds nothing and only shows the
        // "没有更多了" toast.
        loadMore(rv);
        loadMore(rv);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(13, rv.getAdapter().getItemCount());
        // A refresh goes back to the first 10 rows, after which paging starts again and brings the
        // count back to 13.
        rv.setRefreshing(true);
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMore(rv);
        assertEquals(13, rv.getAdapter().getItemCount());
    }

    @Test
    public void specialtyEntersOnlyWhenTheServerLetsIn() throws Exception {
        RiceSpecialtyFragmen page = tab(1, RiceSpecialtyFragmen.class);
        RecyclerView rv = (RecyclerView) page.getView().findViewById(R.id.mRecyclerview);
        assertEquals(10, rv.getAdapter().getItemCount());
        // While logged out, a click shows the login toast and starts no activity, so nextStarted()
        // returns null.
        row(rv, 1).performClick();
        settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
        // Signing in after the list has already loaded shows the login check is made at click
        // time, not when the fragment is created.
        signIn("13800000002", "secret2");
        row(rv, 1).performClick();
        settle();
        // Row 1 passes the String "2" as SeeionActivity.DATA.
        assertOpened(SeeionActivity.class, SeeionActivity.DATA, "2");
    }

    @Test
    public void intoTheStoreFillsItsListsAndOpensEntries() {
        IntoTheStoreHaveRiceFragment page = tab(3, IntoTheStoreHaveRiceFragment.class);
        View root = page.getView();
        // The banner's first child is the ViewPager inside convenientBanner, which holds the 3
        // banner pages.
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(2, ((ViewPager) root.findViewById(R.id.viewpager)).getAdapter().getCount());
        AdapterView<?> grid = (AdapterView<?>) root.findViewById(R.id.gridView);
        AdapterView<?> list = (AdapterView<?>) root.findViewById(R.id.listview);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(4, list.getAdapter().getCount());
        // The list, the grid and the nested navigation grid each open WebActivityMaKe, with the
        // entry's id and catid in the URL.
        click(list, 1);
        assertOpened(WebActivityMaKe.class, "content", "http://api.example/page?id=302&catid=0");
        click(grid, 0);
        assertOpened(WebActivityMaKe.class, "content", "http://api.example/page?id=201&catid=2");
        // IntoTheStoreHaveRiceFragment1 is nested, so the recursive find from main's fragment
        // manager is needed to reach it.
        IntoTheStoreHaveRiceFragment1 nav = find(main.getSupportFragmentManager(), IntoTheStoreHaveRiceFragment1.class);
        click((AdapterView<?>) nav.getView().findViewById(R.id.nav_grid), 2);
        assertOpened(WebActivityMaKe.class, "content", "http://api.example/page?id=103&catid=0");
    }

    @Test
    public void riceFlowerEntriesOpenTheMatchingRechargePage() {
        RiceFlowerFragmen page = tab(4, RiceFlowerFragmen.class);
        RecyclerView rv = (RecyclerView) page.getView().findViewById(R.id.mRecyclerview);
        row(rv, 0).performClick();
        // The first entry passes FRAGMENT_TPYE as the int 0.
        assertOpened(CellularPhoneReplenishingActivity.class, CellularPhoneReplenishingActivity.FRAGMENT_TPYE, 0);
        row(rv, 1).performClick();
        Intent flow = nextStarted();
        // The default of -1 makes a missing extra fail rather than read as 0.
        assertEquals(1, flow.getIntExtra(CellularPhoneReplenishingActivity.FRAGMENT_TPYE, -1));
        // Launching the recharge screen with that intent opens its pager on page 1, the page the
        // extra selects.
        CellularPhoneReplenishingActivity recharge = launch(CellularPhoneReplenishingActivity.class, flow);
        assertEquals(1, ((ViewPager) recharge.findViewById(R.id.mViewPager)).getCurrentItem());
    }
}
