/*
 * Checks MainActivity's starting state: five tabs, the pager opened at index 2 on the "收米袋" tab,
 * and which rice-bag fragment shows depending on whether a user is stored before launch. It also
 * checks that denying CALL_PHONE finishes the activity. bagChild searches the child fragments of
 * every added top-level fragment, so it does not depend on the bag being held by RiceBagFragmen.
 */
package com.caldadex.zhaomi.ui;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldadex.zhaomi.AppTest;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.ui.activity.MainActivity;
import com.caldadex.zhaomi.ui.fragment.main.RiceBagLoginFragmen;
import com.caldadex.zhaomi.ui.fragment.main.RiceBagNoLoginFragmen;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /**
     * Returns the first child that is either bag variant, or null; a null result makes the
     * instanceof assertions fail instead of throwing.
     */
    private Fragment bagChild(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.getChildFragmentManager().getFragments().isEmpty()) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (child instanceof RiceBagLoginFragmen || child instanceof RiceBagNoLoginFragmen) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void startsOnTheRiceBagWithFiveTabsLoggedOutWithoutAUser() {
        MainActivity activity = launch(MainActivity.class);
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.mNavigationTabBar);
        assertEquals(5, tabs.getChildCount());
        assertEquals("收米袋", ((TextView) tabs.getChildAt(2)).getText().toString());
        // The pager index 2 matches tab child 2, the rice-bag tab checked just above.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.mViewPgaer)).getCurrentItem());
        assertTrue(bagChild(activity) instanceof RiceBagNoLoginFragmen);
    }

    @Test
    public void aStoredValidUserSeesTheLoggedInBag() throws Exception {
        // Signing in before launch means the stored user is already there when MainActivity picks
        // its bag fragment.
        signIn("13800000001", "secret1");
        MainActivity activity = launch(MainActivity.class);
        assertTrue(bagChild(activity) instanceof RiceBagLoginFragmen);
    }

    @Test
    public void aDeniedPermissionClosesTheApp() {
        // The denial is set before launch so the permission check made while the activity starts
        // sees it.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        MainActivity activity = launch(MainActivity.class);
        assertTrue(activity.isFinishing());
    }
}
