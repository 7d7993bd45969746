/*
 * Drives the phone-credit and data recharge screens end to end against the test server and checks
 * the rice balance and the latest toast after each purchase. richUser signs in, opens seven
 * bonuses worth 10 rice in total and sets a pay password. page opens
 * CellularPhoneReplenishingActivity on position 0 or 1 and returns the view of the fragment of the
 * requested class. buy then goes through three steps in order: the package row, the phone_dialog
 * confirm and the pay_dialog password. Each dialog is looked up by its fragment tag only after
 * settle() has run on the click that opens it.
 */
package com.caldadex.zhaomi.ui;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldadex.zhaomi.AppTest;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.User;
import com.caldadex.zhaomi.ui.activity.CellularPhoneReplenishingActivity;
import com.caldadex.zhaomi.ui.fragment.CellularPhoneReplenishing.PayChargeflowFragment;
import com.caldadex.zhaomi.ui.fragment.CellularPhoneReplenishing.PayThePhoneFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RechargeTest extends AppTest {
    /**
     * Account whose rice pays for the recharges; the recharge targets are other typed numbers, so
     * the balance of this account, not of the target, shows the charge.
     */
    private static final String PHONE = "13800000001";

    /** 登录、领 10 斤大米（5 个首页红包 8 斤 + 2 个页面红包 2 斤）、设支付密码 */
    private void richUser() throws Exception {
        User user = signIn(PHONE, "secret1");
        for (int id = 1; id <= 5; id++) {
            // Opens home bonuses 1 to 5; with the two page bonuses below the total must come to
            // exactly 10, the price of the first package, so one purchase drains the balance to 0.
            api("m=Bonus&c=Bonus&a=open_home_bonus", "user_key", user.user_key, "id", String.valueOf(id));
        }
        for (int id = 201; id <= 202; id++) {
            api("m=Bonus&c=Bonus&a=get_page_bonus", "user_key", user.user_key, "id", String.valueOf(id), "catid", "2");
        }
        // Checked before any purchase so that a later "0" can only come from the recharge.
        assertEquals("10", server.rice(PHONE));
        // Every successful buy must pass this same password; the wrong-password test depends on
        // 111111 differing from it.
        setPayPassword(user.user_key, PHONE, "654321");
    }

    /** 像花米页那样打开充值界面：位置 0 充话费，1 充流量 */
    private View page(int type, Class<? extends Fragment> cls) {
        // The type extra under FRAGMENT_TPYE picks the page position; the fragment of class cls is
        // then picked out of all those the activity added, and null is returned when none matches.
        Intent intent = new Intent(app, CellularPhoneReplenishingActivity.class);
        intent.putExtra(CellularPhoneReplenishingActivity.FRAGMENT_TPYE, type);
        FragmentActivity activity = launch(CellularPhoneReplenishingActivity.class, intent);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    static View item(RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at a fixed 1080 by 1920 first. Without this, findViewHolderForAdapterPosition finds
        // nothing, and the position must be among the rows that fit on that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static DialogFragment dialog(View page, String tag) {
        // Returns null while no fragment with that tag is showing; the short-number test relies on
        // this.
        return (DialogFragment) ((FragmentActivity) page.getContext()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** 点套餐，确认，输入支付密码，确认支付；答确认框里显示的号码 */
    private String buy(View page, int position, String payPassword) {
        item((RecyclerView) page.findViewById(R.id.recyclerView), position).performClick();
        settle();
        DialogFragment confirm = dialog(page, "phone_dialog");
        // The number is read before confirming so the caller can assert which number the purchase
        // went to.
        String shown = ((TextView) confirm.getDialog().findViewById(R.id.tv_phone)).getText().toString();
        confirm.getDialog().findViewById(R.id.btn_confirm).performClick();
        settle();
        // The pay dialog can only be found after the confirm click has been settled.
        DialogFragment pay = dialog(page, "pay_dialog");
        ((EditText) pay.getDialog().findViewById(R.id.et_paypassword)).setText(payPassword);
        pay.getDialog().findViewById(R.id.btn_confirm).performClick();
        settle();
        // Nothing about the outcome is asserted here; callers check the toast and the server
        // balance.
        return shown;
    }

    @Test
    public void phoneBillRechargeOfATypedNumberIsPaidInRice() throws Exception {
        richUser();
        View page = page(0, PayThePhoneFragment.class);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        // Seven phone packages, and the first costs 10, exactly the rice richUser collected.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("10斤", ((TextView) item(list, 0).findViewById(R.id.tv_package_price)).getText().toString());

        ((EditText) page.findViewById(R.id.tv_phone_num)).setText("13900000009");
        // The confirm dialog shows the typed number, not the signed-in PHONE.
        assertEquals("充值号码：13900000009", buy(page, 0, "654321"));
        // 10 - 10 = 0 after the single purchase.
        assertEquals("0", server.rice(PHONE));
        assertEquals("话费1元已充值到13900000009", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dataRechargeListsThePackagesOfTheTypedNumbersCarrier() throws Exception {
        richUser();
        View page = page(1, PayChargeflowFragment.class);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        // Four data packages are listed for the starting number, before it is changed.
        assertEquals(4, list.getAdapter().getItemCount());
        // 换成联通号码后列表按新号码重载：买到的是联通的套餐，服务才肯给这个号码充
        ((EditText) page.findViewById(R.id.tv_phone_num)).setText("13000000002");
        // Must run before buy so that position 0 is taken from the reloaded list.
        settle();
        buy(page, 0, "654321");
        assertEquals("联通20M流量包已充值到13000000002", ShadowToast.getTextOfLatestToast());
        assertEquals("0", server.rice(PHONE));
    }

    @Test
    public void aShortNumberBlocksThePackagesAndAWrongPayPasswordChargesNothing() throws Exception {
        richUser();
        View page = page(0, PayThePhoneFragment.class);
        EditText number = (EditText) page.findViewById(R.id.tv_phone_num);
        // Ten digits, one short of a full number.
        number.setText("1390000000");
        item((RecyclerView) page.findViewById(R.id.recyclerView), 0).performClick();
        settle();
        // No confirm dialog appears, so nothing can be paid for this number.
        assertNull(dialog(page, "phone_dialog"));

        number.setText("13900000009");
        // 111111 differs from the 654321 that richUser set.
        buy(page, 0, "111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // The balance stays at the full 10.
        assertEquals("10", server.rice(PHONE));
    }
}
