/*
 * Checks the toolbar of MainActivity's rice bag page: sharing through a picked channel, opening
 * the city list and the user info screen, and choosing a city. bag() launches a new MainActivity
 * and returns the RiceBagFragmen view, or null when there is none. started() drains every pending
 * started intent and returns the last one, or null when there were none. Calling it once therefore
 * clears intents left over from launching. The city test measures and lays out the
 * ExpandableListView at a fixed size before reading its rows.
 */
package com.caldadex.zhaomi.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.caldadex.zhaomi.AppTest;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.ui.activity.CityActivity;
import com.caldadex.zhaomi.ui.activity.MainActivity;
import com.caldadex.zhaomi.ui.activity.MidaiAcitivity;
import com.caldadex.zhaomi.ui.fragment.main.RiceBagFragmen;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ToolbarCityTest extends AppTest {

    /** 主界面收米袋页（带分享按钮的标题栏） */
    private View bag() {
        MainActivity main = launch(MainActivity.class);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RiceBagFragmen) {
                return f.getView();
            }
        }
        return null;
    }

    private Intent started() {
        Intent intent;
        Intent last = null;
        while ((intent = nextStarted()) != null) {
            last = intent;
        }
        return last;
    }

    @Test
    public void toolbarSharesWithThePickedChannelOpensCitiesAndTheAccountOnlyWhenLoggedIn() throws Exception {
        View bar = bag();
        // Throws away intents started while MainActivity came up.
        started();
        bar.findViewById(R.id.right).performClick();
        settle();
        // Picking the first item of the share dialog records exactly one share on the server under
        // that channel.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        settle();
        assertEquals(Collections.singletonList("wx_friend"), server.shareChannels());

        bar.findViewById(R.id.btn_city).performClick();
        assertEquals(CityActivity.class.getName(), started().getComponent().getClassName());
        bar.findViewById(R.id.btn_open_user_info).performClick();
        // Logged out, the user info button starts nothing.
        assertNull(started());

        // 未登录时点过的按钮，登录后照样打开
        signIn("13800000001", "secret1");
        bar.findViewById(R.id.btn_open_user_info).performClick();
        // The same bar view, not a relaunched one, responds to the new login.
        assertEquals(MidaiAcitivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aPickedCityIsStoredAndShownInTheToolbar() {
        CityActivity city = launch(CityActivity.class);
        ExpandableListView list = (ExpandableListView) city.findViewById(R.id.city_list);
        // Eight groups in the city list.
        assertEquals(8, list.getExpandableListAdapter().getGroupCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without layout the list has no child rows to read.
        list.layout(0, 0, 1080, 1920);
        // 分组 B 在最前，展开后第 1 行是北京
        TextView row = (TextView) list.getChildAt(1);
        assertEquals("北京", row.getText().toString());
        // Clicking the row stores the city and finishes CityActivity.
        list.performItemClick(row, 1, list.getItemIdAtPosition(1));
        assertEquals("北京", SharePreferenceUtil.get("city"));
        assertTrue(city.isFinishing());

        // A new MainActivity shows the stored city in its toolbar.
        assertEquals("北京", ((TextView) bag().findViewById(R.id.tv_city)).getText().toString());
    }
}
