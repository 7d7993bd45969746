/*
 * Covers the MiDai account screen, coupon detail and withdrawal against the test server.
 * userWithRiceAndCash prepares an account through direct api calls and stores the refreshed user
 * the way a login does, so screens launched afterwards read rice, coupon and cash values from
 * preferences. page, list, row and text look up fragments and TextViews so tests compare the
 * strings shown. The tests check the header and tab labels, the three record lists and the screens
 * they open, EventBus events 1 and 2 closing the screen, the coupon code dialog, and when the
 * withdraw button is enabled.
 */
package com.caldadex.zhaomi.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.caldadex.zhaomi.AppTest;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.User;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.ui.activity.CouponActivity;
import com.caldadex.zhaomi.ui.activity.MidaiAcitivity;
import com.caldadex.zhaomi.ui.activity.WithdrawActivity;
import com.caldadex.zhaomi.ui.fragment.MiDai.BigRiceFragment;
import com.caldadex.zhaomi.ui.fragment.MiDai.MoneyRiceFragment;
import com.caldadex.zhaomi.ui.fragment.MiDai.RiceVolumeFragment;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MidaiTest extends AppTest {

    /** 登录后领一个首页红包（1.5 斤），把 1.5 斤兑成现金（0.15 元），再像登录那样存下最新的用户信息 */
    private User userWithRiceAndCash(String phone) throws Exception {
        String key = signIn(phone, "secret1").user_key;
        // mi_to_cash takes a paypassword, so the pay password is set before converting rice.
        setPayPassword(key, phone, "123456");
        api("m=Bonus&c=Bonus&a=open_home_bonus", "user_key", key, "id", "1");
        api("m=Bonus&c=Bonus&a=open_home_bonus", "user_key", key, "id", "2");
        api("m=Bonus&c=Bonus&a=mi_to_cash", "user_key", key, "mi_amount", "1.5", "paypassword", "123456");
        // The user_info data is parsed into User with Gson and stored, so screens launched
        // afterwards see the amounts left by the calls above.
        User user = new Gson().fromJson(api("m=Member&c=index&a=user_info", "user_key", key).get("data"), User.class);
        SharePreferenceUtil.put_user_date(user);
        return user;
    }

    /**
     * Only looks at the activity's top-level fragments; a missing page throws an AssertionError
     * naming the class instead of a later NullPointerException.
     */
    private <T extends Fragment> T page(MidaiAcitivity activity, Class<T> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static RecyclerView list(Fragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.mRecyclerview);
    }

    /**
     * Works only for positions whose view holder is laid out; for any other position
     * findViewHolderForAdapterPosition returns null.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theHeaderAndTabsShowTheStoredAccountAndLoginOrLogoutClosesIt() throws Exception {
        userWithRiceAndCash("13800000021");
        MidaiAcitivity activity = launch(MidaiAcitivity.class);
        // The header text comes from the user stored by userWithRiceAndCash, not from a new
        // request.
        assertEquals("账号：13800000021", text(activity, R.id.tv_username));
        assertEquals("昵称：米友0021", text(activity, R.id.tv_nickname));
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals("大米\n2斤", tabs.getTabAt(0).getText().toString());
        assertEquals("米券\n12张", tabs.getTabAt(1).getText().toString());
        // 0.15 yuan is the cash from converting 1.5 of rice in the helper.
        assertEquals("现金\n0.15元", tabs.getTabAt(2).getText().toString());

        // Event code 2 finishes the screen; code 1 is tested on a second instance because the
        // first is already finishing.
        EventBus.getDefault().post(new EventCenter<>(2));
        assertTrue(activity.isFinishing());
        MidaiAcitivity again = launch(MidaiAcitivity.class);
        EventBus.getDefault().post(new EventCenter<>(1));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theTabsListRiceCouponsAndCashAndOpenTheirScreens() throws Exception {
        userWithRiceAndCash("13800000022");
        MidaiAcitivity activity = launch(MidaiAcitivity.class);

        RecyclerView rice = list(page(activity, BigRiceFragment.class));
        // Two rice records, one for each bonus opened in the helper.
        assertEquals(2, rice.getAdapter().getItemCount());
        assertEquals("春季家电专场", row(rice, 0, R.id.tv_record_title));
        assertEquals("+2斤", row(rice, 0, R.id.tv_record_amount));
        assertEquals("首页红包", row(rice, 1, R.id.tv_record_info));

        RecyclerView coupons = list(page(activity, RiceVolumeFragment.class));
        // The first page holds 10 coupons; scrolling past the ninth loads the rest, giving 12, the
        // count shown on the tab.
        assertEquals(10, coupons.getAdapter().getItemCount());
        assertEquals("满50减10", row(coupons, 0, R.id.tv_record_title));
        coupons.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent coupon = nextStarted();
        assertEquals(CouponActivity.class.getName(), coupon.getComponent().getClassName());
        // A coupon row opens CouponActivity with its id as a String extra.
        assertEquals("1", coupon.getStringExtra(CouponActivity.DATA));
        coupons.scrollToPosition(9);
        coupons.scrollBy(0, 10000);
        settle();
        assertEquals(12, coupons.getAdapter().getItemCount());

        MoneyRiceFragment cash = page(activity, MoneyRiceFragment.class);
        assertEquals("大米兑现", row(list(cash), 0, R.id.tv_record_title));
        assertEquals("+0.15", row(list(cash), 0, R.id.tv_record_amount));
        cash.getView().findViewById(R.id.btn_withdraw).performClick();
        assertEquals(WithdrawActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aCouponShowsItsDetailAndValidDateAndUseShowsItsCode() throws Exception {
        String key = signIn("13800000023", "secret1").user_key;
        // The detail is fetched directly from the api, so the expected date and code come from the
        // server's data and are not written into the test.
        JsonObject detail = api("m=Bonus&c=Coupons&a=get_coupons_detail", "user_key", key, "id", "2")
                .getAsJsonObject("data");
        Intent intent = new Intent(app, CouponActivity.class);
        intent.putExtra(CouponActivity.DATA, "2");
        CouponActivity activity = launch(CouponActivity.class, intent);
        assertEquals("满100减25", text(activity, R.id.coupon_title));
        assertEquals("老街面馆", text(activity, R.id.from));
        assertEquals("25", text(activity, R.id.amount));
        assertEquals("适用规则:\n限本店使用，不与其他优惠同享", text(activity, R.id.rule));
        // valid_date is in seconds, so it is multiplied by 1000 for Date's milliseconds before
        // formatting as yyyy-MM-dd.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(detail.get("valid_date").getAsLong() * 1000L));
        assertEquals("截至使用" + date, text(activity, R.id.valid_date));

        // Using the coupon shows a DialogFragment tagged "dialog" that holds the coupon code.
        activity.findViewById(R.id.tv_use).performClick();
        settle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("券码：" + detail.get("code").getAsString(),
                ((TextView) dialog.getDialog().findViewById(R.id.tv_coupon_code)).getText().toString());
    }

    @Test
    public void withdrawingNeedsAnAmountAndTheSmsCodeAndLowersTheBalance() throws Exception {
        String key = userWithRiceAndCash("13800000024").user_key;
        // Bank details are saved through the api before the withdraw screen opens.
        api("m=Assets&a=save_bank", "user_key", key, "bank", "ICBC", "card_number", "6222020200112233445",
                "name", "张三", "id_card", "110101199001011234");
        WithdrawActivity activity = launch(WithdrawActivity.class);
        assertEquals("0.15元", text(activity, R.id.balance));
        EditText amount = (EditText) activity.findViewById(R.id.amount);
        EditText code = (EditText) activity.findViewById(R.id.edit_code);
        TextView post = (TextView) activity.findViewById(R.id.sign_up_post);
        // An amount alone does not enable the post button.
        amount.setText("1");
        assertFalse(post.isEnabled());

        activity.findViewById(R.id.get_code).performClick();
        settle();
        // Requesting a code shows a dialog whose message includes the account's phone number.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()
                .toString().contains("13800000024"));
        // Only the first five characters of the code keep the button disabled; the full code
        // enables it.
        code.setText(server.smsCode("13800000024").substring(0, 5));
        assertFalse(post.isEnabled());
        code.setText(server.smsCode("13800000024"));
        assertTrue(post.isEnabled());
        // Clearing the amount disables the button again, so both fields are checked on every
        // change.
        amount.setText("");
        assertFalse(post.isEnabled());

        // 超过余额：服务端拒绝，提示原因，界面留着
        amount.setText("1");
        post.performClick();
        settle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Withdrawing 0.1 from 0.15 leaves 0.05 on the server and closes the screen.
        amount.setText("0.1");
        post.performClick();
        settle();
        assertEquals("0.05", server.balance("13800000024"));
        assertTrue(activity.isFinishing());
    }
}
