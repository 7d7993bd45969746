/*
 * Tests several small screens: MarginCompatActivity's colour buttons, WXEntryActivity's two
 * outcomes, the data-binding mapper choosing a binding class by a layout's root tag, ChatAdapter's
 * choice of bubble by sender uid, and trimming of the withdraw amount to two decimals. withText
 * searches a view tree depth-first for a TextView with exactly the given text, so buttons can be
 * found by their labels.
 */
package com.caldadex.zhaomi.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caldadex.zhaomi.AppTest;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.databinding.ActivityMainBinding;
import com.caldadex.zhaomi.model.bean.Chat;
import com.caldadex.zhaomi.model.bean.User;
import com.caldadex.zhaomi.ui.activity.MainActivity;
import com.caldadex.zhaomi.ui.activity.MarginCompatActivity;
import com.caldadex.zhaomi.ui.activity.WithdrawActivity;
import com.caldadex.zhaomi.ui.adapter.baseadapter.ChatAdapter;
import com.caldadex.zhaomi.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class MiscScreensTest extends AppTest {

    /**
     * Returns the view itself when it matches, otherwise the first match among its children in
     * order, or null; the caller clicks the result without a null check.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachColourButtonPaintsToolbarAndStatusBar() {
        MarginCompatActivity activity = launch(MarginCompatActivity.class);
        View root = activity.getWindow().getDecorView();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Each label is paired with its expected hex colour; the label is also the assertion
        // message, so a failure names the button.
        String[][] buttons = {{"蓝色", "#0057e7"}, {"绿色", "#008744"}, {"红色", "#970505"}};
        for (String[] button : buttons) {
            withText(root, button[0]).performClick();
            int colour = Color.parseColor(button[1]);
            assertEquals(button[0], colour, ((ColorDrawable) toolbar.getBackground()).getColor());
            assertEquals(button[0], colour, activity.getWindow().getStatusBarColor());
        }
    }

    @Test
    public void weChatShowsExtInfoOrStartsTheApp() {
        // With an extInfo extra the screen shows it as a toast and starts nothing.
        launch(WXEntryActivity.class, new Intent(app, WXEntryActivity.class).putExtra("extInfo", "bonus=7"));
        assertEquals("bonus=7", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Without extras it starts MainActivity instead.
        launch(WXEntryActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** 映射表按根视图的 tag 找布局：列出的每个布局都得到自己的绑定类，别的 tag 被拒。 */
    @Test
    public void bindingTagsFindTheirLayoutsAndWrongTagsAreRefused() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(launch(MarginCompatActivity.class));
        for (String name : Arrays.asList("activity_cellular_phone_replenishing", "activity_login", "activity_main",
                "activity_reg", "fragment_big_rice", "fragment_chat", "fragment_leader_board", "fragment_money_rice",
                "fragment_pay_the_phone", "fragment_rice_bag", "fragment_rice_bag_login", "fragment_rice_bag_no_login",
                "fragment_rice_flower", "fragment_rice_special", "fragment_rice_trader",
                "ftagment_into_the_strore_have_fragment", "ftagment_into_the_strore_have_fragment1")) {
            // Resolves the layout id from its name so the list can stay plain strings.
            int layout = app.getResources().getIdentifier(name, "layout", app.getPackageName());
            StringBuilder cls = new StringBuilder();
            // Capitalises each underscore-separated part: "activity_login" becomes
            // "ActivityLogin", and with "Binding" added, "ActivityLoginBinding".
            for (String part : name.split("_")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            // Binding an already inflated view and inflating through DataBindingUtil must give the
            // same binding class.
            ViewDataBinding bound = DataBindingUtil.bind(inflater.inflate(layout, null, false));
            assertEquals(name, cls + "Binding", bound.getClass().getSimpleName());
            assertEquals(name, bound.getClass(), DataBindingUtil.inflate(inflater, layout, null, false).getClass());
        }
        View login = inflater.inflate(R.layout.activity_login, null, false);
        try {
            // The login layout's root tag does not belong to ActivityMainBinding, so binding it
            // must throw.
            ActivityMainBinding.bind(login);
            fail("another layout's tag was accepted");
        } catch (RuntimeException expected) {
        }
        // A tag outside the mapper's list makes DataBindingUtil.bind throw
        // IllegalArgumentException.
        login.setTag("layout/activity_logins_0");
        try {
            DataBindingUtil.bind(login);
            fail("an unlisted tag was accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** 聊天：自己（按 uid）发的消息用右边的气泡，别人的用左边的。 */
    @Test
    public void ownChatMessagesGoRightOthersLeft() throws Exception {
        // The signed-in user's uid is what the adapter compares each message's uid with.
        User user = signIn("13800000042", "secret1");
        MarginCompatActivity activity = launch(MarginCompatActivity.class);
        ChatAdapter adapter = new ChatAdapter(activity);
        ListView list = new ListView(activity);
        // The second uid is the user's uid followed by "0", so it shares a prefix with the first
        // and only an exact match counts as the user's own.
        for (String uid : new String[]{user.uid, user.uid + "0"}) {
            Chat chat = new Chat();
            chat.uid = uid;
            chat.msg = "m" + uid;
            adapter.add(chat);
        }
        // Indexed like the messages: the sent colour for the user's own message, the received
        // colour for the other.
        int[] colours = {R.color.res_chat_sent, R.color.res_chat_received};
        for (int i = 0; i < 2; i++) {
            TextView message = (TextView) adapter.getView(i, null, list).findViewById(R.id.tv_message);
            assertEquals(adapter.getlist().get(i).msg, message.getText().toString());
            assertEquals(activity.getResources().getColor(colours[i]), ((ColorDrawable) message.getBackground()).getColor());
        }
    }

    @Test
    public void theWithdrawAmountKeepsTwoDecimals() throws Exception {
        signIn("13800000043", "secret1");
        EditText amount = (EditText) launch(WithdrawActivity.class).findViewById(R.id.amount);
        // "12.345" becomes "12.34", so the third decimal is dropped, not rounded; "0.5" and "8"
        // stay as typed.
        String[][] typed = {{"12.345", "12.34"}, {"0.5", "0.5"}, {"8", "8"}};
        for (String[] t : typed) {
            amount.setText(t[0]);
            assertEquals(t[1], amount.getText().toString());
        }
    }
}
