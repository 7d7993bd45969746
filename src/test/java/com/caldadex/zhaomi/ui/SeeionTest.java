/*
 * Exercises SeeionActivity, opened for id 1 after open() enters the user through the api, covering
 * its banner and countdown, the leaderboard tab and the chat tab. advance() idles the main looper
 * by the given milliseconds and then settles. The server's clock is moved separately with
 * passTime, so the app and the server both pass the end time. page() finds a fragment of the
 * requested class among the activity's fragments and fails the test when there is none. Chat is
 * checked by posting as a second registered user and reading the ListView adapter directly.
 */
package com.caldadex.zhaomi.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.caldadex.zhaomi.AppTest;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.ui.activity.SeeionActivity;
import com.caldadex.zhaomi.ui.fragment.Seeion.ChatFragment;
import com.caldadex.zhaomi.ui.fragment.Seeion.LeaderboardFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SeeionTest extends AppTest {

    /** 像专场列表那样：先报名进入，再带专场 id 打开 */
    private SeeionActivity open(String userKey) throws Exception {
        // The enter call has to come before the launch; the activity is then opened with the same
        // id 1 under DATA.
        api("m=Ad&c=Capital&a=enter", "user_key", userKey, "id", "1");
        Intent intent = new Intent(app, SeeionActivity.class);
        intent.putExtra(SeeionActivity.DATA, "1");
        return launch(SeeionActivity.class, intent);
    }

    private <T extends Fragment> T page(SeeionActivity activity, Class<T> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        // Fails with the missing class name instead of returning null.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    @Test
    public void bannerAndCountdownComeFromTheDetailsAndTheEndAsksForTheBonus() throws Exception {
        SeeionActivity activity = open(signIn("13800000031", "secret1").user_key);
        ConvenientBanner<?> banner = (ConvenientBanner<?>) activity.findViewById(R.id.convenientBanner);
        // The banner's first child is its ViewPager, which holds the two pictures from the
        // details.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        long remain = ((CountdownView) activity.findViewById(R.id.mCountdownView)).getRemainTime();
        // The countdown must be running and at most 30 seconds, so the 31 second advance below
        // goes past its end.
        assertTrue("remain " + remain, remain > 0 && remain <= 30000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_hongbao).getVisibility());

        // Server clock and looper are both moved 31000 ms, past the 30 second bound; the end of
        // the countdown then asks for the bonus, which is credited as 5.00.
        server.passTime(31000);
        advance(31000);
        assertEquals("5.00", server.balance("13800000031"));
        assertEquals("+5.00元", ((TextView) activity.findViewById(R.id.tv_hongbao_sum)).getText().toString());
    }

    @Test
    public void theLeaderboardLoadsItsNextPage() throws Exception {
        SeeionActivity activity = open(signIn("13800000032", "secret1").user_key);
        // Tapping the tab title switches vp_pager to page 1, the leaderboard.
        activity.findViewById(R.id.tv_Leaderboard).performClick();
        settle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_pager)).getCurrentItem());
        RecyclerView list = (RecyclerView) page(activity, LeaderboardFragment.class).getView()
                .findViewById(R.id.mRecyclerview);
        // The first page holds 12 rows; scrolling past the last one loads the next page, 12 + 2 =
        // 14, and the toast reports page 2 of 2.
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(11);
        list.scrollBy(0, 10000);
        settle();
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals("2/2", ShadowToast.getTextOfLatestToast());

        // 页面视图重建（detach 再 attach）后边距只有一份
        LeaderboardFragment board = page(activity, LeaderboardFragment.class);
        // commitNow applies each transaction at once, so the view is really torn down and rebuilt
        // before the decoration count is read.
        activity.getSupportFragmentManager().beginTransaction().detach(board).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(board).commitNow();
        assertEquals(1, ((RecyclerView) board.getView().findViewById(R.id.mRecyclerview)).getItemDecorationCount());
    }

    @Test
    public void theChatPollsForOthersAndSendsWhatIsTyped() throws Exception {
        // register returns the other user's key, used below to post as someone else.
        String other = register("13800000034", "secret1");
        SeeionActivity activity = open(signIn("13800000033", "secret1").user_key);
        View chat = page(activity, ChatFragment.class).getView();
        ListView messages = (ListView) chat.findViewById(R.id.listview);

        // Posted by the other user before any poll runs, so the first poll must bring it back.
        api("m=Chat&a=send", "user_key", other, "chat_id", "1", "msg", "大家好", "score", "0");
        // 应答慢于 2 秒：服务端处理请求时锁住自身，拿着这把锁走两次轮询，两次都带同一个 score；
        // 放开后两份应答都回来，同一条消息只显示一次
        synchronized (server) {
            advance(2000);
            advance(2000);
        }
        settle();
        // Both replies have arrived by now; a count of one shows the repeated message was dropped.
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("大家好", text(messages, 0, R.id.tv_message));

        ((EditText) chat.findViewById(R.id.edit_user_comment)).setText("你好");
        View send = chat.findViewById(R.id.btn_chat_send);
        // Send is enabled once text has been typed.
        assertTrue(send.isEnabled());
        send.performClick();
        settle();
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("你好", text(messages, 1, R.id.tv_message));
        // The input is cleared after sending.
        assertEquals("", ((EditText) chat.findViewById(R.id.edit_user_comment)).getText().toString());
        // 服务端也收到了：从头拉取有两条
        assertEquals(2, api("m=Chat&a=get_message", "chat_id", "1", "score", "0").getAsJsonArray("data").size());
    }

    private static String text(ListView list, int position, int id) {
        // Builds the row from the adapter with no convertView, so rows are read without laying the
        // list out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }
}
