/*
 * Drives the login, registration and password-reset screens through their views against the
 * AppTest server, then checks toasts, stored preferences and whether each screen finishes. type
 * fills an EditText, and click presses a view and then calls settle() so the assertions that
 * follow see what the click caused. bagChild reads which fragment currently fills RiceBagFragmen's
 * container, which shows whether a login switched the running main screen to the logged-in bag.
 * reset runs the ResetPWDActivity flow, and the intent the caller passes decides whether that
 * screen acts as forgotten-password or pay-password reset.
 */
package com.caldadex.zhaomi.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldadex.zhaomi.AppTest;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.ui.activity.LoginActivity;
import com.caldadex.zhaomi.ui.activity.MainActivity;
import com.caldadex.zhaomi.ui.activity.RegActivity;
import com.caldadex.zhaomi.ui.activity.ResetPWDActivity;
import com.caldadex.zhaomi.ui.activity.SettingActivity;
import com.caldadex.zhaomi.ui.fragment.main.RiceBagFragmen;
import com.caldadex.zhaomi.ui.fragment.main.RiceBagLoginFragmen;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTest {

    /**
     * Does not call settle(): the enabled and visibility checks in the registration test depend on
     * text watchers reacting during setText itself.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /**
     * Takes the first RiceBagFragmen among main's top-level fragments and returns the child in its
     * rice_bag_container; returns null when there is no such fragment, and callers that then call
     * getView() would throw.
     */
    private static Fragment bagChild(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RiceBagFragmen) {
                return f.getChildFragmentManager().findFragmentById(R.id.rice_bag_container);
            }
        }
        return null;
    }

    @Test
    public void loginStoresTheUserAndRefreshesTheRunningBagAWrongPasswordToastsTheServersInfo() throws Exception {
        // The account must exist on the server before logging in, so it is registered before any
        // screen is launched.
        register("13800000001", "secret1");
        MainActivity main = launch(MainActivity.class);
        // Pressing the phone sign-in button in the logged-out bag starts LoginActivity; its
        // recorded intent is launched next, so the login screen gets the extras the bag sent.
        bagChild(main).getView().findViewById(R.id.btn_phone_sign).performClick();
        LoginActivity login = launch(LoginActivity.class, nextStarted());
        type(login, R.id.edit_username, "13800000001");
        type(login, R.id.edit_password, "wrong11");
        // A wrong password shows the server's info text as a toast, stores no user key and leaves
        // the screen open for another try.
        click(login, R.id.btn_login);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharePreferenceUtil.get_user_key());
        assertFalse(login.isFinishing());

        type(login, R.id.edit_password, "secret1");
        click(login, R.id.btn_login);
        assertEquals("13800000001", SharePreferenceUtil.getPhone());
        assertFalse(SharePreferenceUtil.get_user_key().isEmpty());
        assertTrue(login.isFinishing());
        // The MainActivity launched before the login now shows RiceBagLoginFragmen, so a
        // successful login refreshes the running bag without relaunching it.
        assertTrue(bagChild(main) instanceof RiceBagLoginFragmen);
    }

    @Test
    public void registrationChecksTheNumberAndPasswordsThenLogsInWithTheTextedCode() {
        RegActivity reg = launch(RegActivity.class);
        View getCode = reg.findViewById(R.id.get_code);
        // Ten digits keep get_code disabled and eleven enable it, so the button depends on the
        // length of the number.
        type(reg, R.id.edit_username, "1380000000");
        assertFalse(getCode.isEnabled());
        type(reg, R.id.edit_username, "13800000002");
        assertTrue(getCode.isEnabled());
        type(reg, R.id.edit_password, "secret1");
        // Passwords that differ show tv_tips and disable sign_up_post; once the confirmation
        // matches, the tip is hidden again.
        type(reg, R.id.confirm_password, "secret2");
        assertEquals(View.VISIBLE, reg.findViewById(R.id.tv_tips).getVisibility());
        assertFalse(reg.findViewById(R.id.sign_up_post).isEnabled());
        type(reg, R.id.confirm_password, "secret1");
        assertEquals(View.GONE, reg.findViewById(R.id.tv_tips).getVisibility());

        click(reg, R.id.get_code);
        // The code is read from the test server for this number, so get_code must have been
        // clicked first.
        type(reg, R.id.edit_code, server.smsCode("13800000002"));
        click(reg, R.id.btn_birthday);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog)
                ((android.app.DialogFragment) reg.getFragmentManager().findFragmentByTag("datePicker")).getDialog();
        // DatePicker months are zero-based, so month 4 is May and the screen shows 1990-05-03.
        picker.updateDate(1990, 4, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("1990-05-03", ((TextView) reg.findViewById(R.id.tv_birthday)).getText().toString());
        click(reg, R.id.sign_up_post);
        assertEquals("13800000002", SharePreferenceUtil.getPhone());
        // The birthday is stored under the "birthday" key in the same yyyy-MM-dd form that the
        // screen shows.
        assertEquals("1990-05-03", SharePreferenceUtil.get("birthday"));
        assertFalse(SharePreferenceUtil.get_user_key().isEmpty());
        assertTrue(reg.isFinishing());
    }

    /** 填号码、取验证码、两次新密码、提交 */
    private ResetPWDActivity reset(Intent intent, String phone, String password) {
        // The caller's intent sets the mode: the intent from the forgot-password button gives the
        // "找回密码" title, and the one from settings gives the pay-password flow.
        ResetPWDActivity screen = launch(ResetPWDActivity.class, intent);
        type(screen, R.id.edit_phone, phone);
        click(screen, R.id.get_code);
        type(screen, R.id.edit_code, server.smsCode(phone));
        type(screen, R.id.new_password, password);
        type(screen, R.id.again_new_password, password);
        click(screen, R.id.submit);
        // Returns the screen even when submission was refused, so callers can check toasts and
        // isFinishing themselves.
        return screen;
    }

    @Test
    public void forgottenAndPayPasswordScreensReachTheirRequests() throws Exception {
        register("13800000003", "oldpass1");
        LoginActivity login = launch(LoginActivity.class);
        // Calls the button's handler directly with a null view; the started intent is then taken
        // by nextStarted() inside reset.
        login.onClick_btn_forget_password(null);
        ResetPWDActivity forgot = reset(nextStarted(), "13800000003", "newpass1");
        assertEquals("找回密码", ((TextView) forgot.findViewById(R.id.title)).getText().toString());
        assertTrue(forgot.isFinishing());
        // Checks the new password through a direct login request, independent of the UI.
        assertEquals("SUCCESS", api("m=Member&c=Public&a=login", "username", "13800000003", "password", "newpass1")
                .get("code").getAsString());

        // signIn returns the stored user; its user_key is needed later to call the cash-out api
        // with the new pay password.
        String key = signIn("13800000004", "secret1").user_key;
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.btn_transaction_password);
        ResetPWDActivity pay = reset(nextStarted(), "13800000004", "654321");
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // 支付密码已生效：对了才轮到余额检查
        assertEquals("大米不足", api("m=Bonus&c=Bonus&a=mi_to_cash", "user_key", key, "mi_amount", "1",
                "paypassword", "654321").get("info").getAsString());
    }

    @Test
    public void shortOrUnequalNewPasswordsAreRefusedBeforeAnyRequest() throws Exception {
        signIn("13800000005", "secret1");
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.btn_login_password);
        // "abc12" has five characters, one below the six-character minimum, so the screen must
        // refuse it itself.
        ResetPWDActivity screen = reset(nextStarted(), "13800000005", "abc12");
        // 请求若发出，服务会答“密码长度为6到32个字符”
        assertEquals("新密码长度为6到32个字符", ShadowToast.getTextOfLatestToast());
        // A second attempt on the same screen with passwords of valid length that differ tests the
        // equality check separately.
        type(screen, R.id.new_password, "newpass1");
        type(screen, R.id.again_new_password, "newpass2");
        click(screen, R.id.submit);
        assertEquals("两次输入的密码不一样", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The original password still logs in, which shows that neither refused attempt changed it
        // on the server.
        assertEquals("SUCCESS", api("m=Member&c=Public&a=login", "username", "13800000005", "password", "secret1")
                .get("code").getAsString());
    }
}
