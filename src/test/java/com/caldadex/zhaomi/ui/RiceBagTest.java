/*
 * Checks the rice bag tab of MainActivity in both login states against the test server. Logged
 * out, each entry button must start LoginActivity or RegActivity, read back through started().
 * Logged in, card() returns the top card of the SwipeFlingAdapterView stack. Opening that card
 * starts AdvertActivity with the bonus as a serializable extra, and swipe() flings the top card
 * left so the next one comes up. Bonuses opened through api() before the launch change which card
 * is on top, and the server's rice balance confirms each opened bonus.
 */
package com.caldadex.zhaomi.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caldadex.zhaomi.AppTest;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.Bonus;
import com.caldadex.zhaomi.model.bean.User;
import com.caldadex.zhaomi.ui.activity.AdvertActivity;
import com.caldadex.zhaomi.ui.activity.LoginActivity;
import com.caldadex.zhaomi.ui.activity.MainActivity;
import com.caldadex.zhaomi.ui.activity.RegActivity;
import com.caldadex.zhaomi.ui.fragment.main.RiceBagLoginFragmen;
import com.caldadex.zhaomi.ui.fragment.main.RiceBagNoLoginFragmen;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 收米袋：未登录时的登录、注册入口；登录后的红包卡片。 */
public class RiceBagTest extends AppTest {

    /**
     * Shared by both logged-in tests.
     */
    private static final String PHONE = "13800000003";

    private String started() {
        Intent intent = nextStarted();
        // Returns the class name of the next started intent, or null when nothing was started, so
        // assertions compare names instead of failing on a null intent.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void loggedOutBagLeadsToLoginAndRegistration() {
        MainActivity main = launch(MainActivity.class);
        View page = MainTabsTest.find(main.getSupportFragmentManager(), RiceBagNoLoginFragmen.class).getView();
        // All three buttons, the open button among them, must lead to login while logged out;
        // started() is read after each click, so each click must start its own activity.
        int[] login = {R.id.btn_phone_sign, R.id.btn_wx_sign, R.id.ima_bt_open};
        for (int id : login) {
            page.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), started());
        }
        page.findViewById(R.id.btn_register).performClick();
        assertEquals(RegActivity.class.getName(), started());
    }

    /** 收米袋里最上面的卡片 */
    private View card(MainActivity main) {
        RiceBagLoginFragmen bag = MainTabsTest.find(main.getSupportFragmentManager(), RiceBagLoginFragmen.class);
        SwipeFlingAdapterView stack = (SwipeFlingAdapterView) bag.getView().findViewById(R.id.hongbao);
        // The stack's selected view is its top card; calling again after a swipe gives the next
        // card.
        return stack.getSelectedView();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private void swipe(MainActivity main) {
        // The card's parent is the stack itself; selectLeft flings the top card off, and idling
        // the looper for one second lets the fling run before settle.
        SwipeFlingAdapterView stack = (SwipeFlingAdapterView) card(main).getParent();
        stack.getTopCardListener().selectLeft();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    @Test
    public void loggedInBagShowsOpensAndSwipesBonusCards() throws Exception {
        signIn(PHONE, "secret3");
        MainActivity main = launch(MainActivity.class);
        View card = card(main);
        assertEquals("城南生鲜超市", text(card, R.id.iv_ad_company));
        card.findViewById(R.id.ima_bt_open).performClick();
        Intent advert = nextStarted();
        assertEquals(AdvertActivity.class.getName(), advert.getComponent().getClassName());
        // The started intent carries the card's bonus under the data extra, here bonus_id 1.
        assertEquals("1", ((Bonus) advert.getSerializableExtra("data")).bonus_id);

        AdvertActivity opened = launch(AdvertActivity.class, advert);
        // Launched with that intent, the screen shows +1.5 and the server holds the same 1.5.
        assertEquals("+1.5", text(opened.getWindow().getDecorView(), R.id.tv_opentips));
        assertEquals("1.5", server.rice(PHONE));

        swipe(main);
        assertEquals("春季家电专场", text(card(main), R.id.iv_ad_company));
    }

    @Test
    public void noBonusLeftShowsTheEmptyCardAndAReopenIsRefused() throws Exception {
        User user = signIn(PHONE, "secret3");
        // Bonuses 1 to 4 are opened before the launch, so the stack starts on a later card.
        for (int id = 1; id <= 4; id++) {
            api("m=Bonus&c=Bonus&a=open_home_bonus", "user_key", user.user_key, "id", String.valueOf(id));
        }
        MainActivity main = launch(MainActivity.class);
        assertEquals("社区洗衣店", text(card(main), R.id.iv_ad_company));
        // Bonus 5 is opened through the api while that card is on screen, so after the swipe no
        // unopened card is left and the empty card shows tv_info with the open button hidden.
        api("m=Bonus&c=Bonus&a=open_home_bonus", "user_key", user.user_key, "id", "5");
        swipe(main);
        View card = card(main);
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_info).getVisibility());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.ima_bt_open).getVisibility());

        // Launched with no data extra at all; the screen answers with the already-opened toast and
        // hides iv_hongbao.
        AdvertActivity again = launch(AdvertActivity.class, new Intent(app, AdvertActivity.class));
        assertEquals("这个红包已经打开过了", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, again.findViewById(R.id.iv_hongbao).getVisibility());
        // The five home bonuses add up to 8, and the refused reopen adds nothing.
        assertEquals("8", server.rice(PHONE));
    }
}
