/*
 * Covers SettingActivity and the bank card screens against the test server. The tests change the
 * nickname through its popup, take and crop a portrait that is then uploaded, open the other
 * settings rows and sign out, and save a bank card picked from BankListActivity. Camera and crop
 * results are simulated through ShadowActivity: the test writes the JPEG files PhotoUtil points at
 * and then hands back result codes. tap() clicks a row, settles and returns the next started
 * intent, which the test launches itself when it needs the opened screen. Every change is checked
 * in the views and again through the api or SharePreferenceUtil.
 */
package com.caldadex.zhaomi.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldadex.zhaomi.AppTest;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.ui.activity.AddRankActivity;
import com.caldadex.zhaomi.ui.activity.BankListActivity;
import com.caldadex.zhaomi.ui.activity.MainActivity;
import com.caldadex.zhaomi.ui.activity.RankActivity;
import com.caldadex.zhaomi.ui.activity.ResetPWDActivity;
import com.caldadex.zhaomi.ui.activity.SettingActivity;
import com.caldadex.zhaomi.ui.activity.WebActivityMaKe;
import com.caldadex.zhaomi.ui.fragment.main.RiceBagLoginFragmen;
import com.caldadex.zhaomi.ui.fragment.main.RiceBagNoLoginFragmen;
import com.caldadex.zhaomi.utils.PhotoUtil;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 点一行（ButterKnife 的点击去抖要等主线程空闲才放开下一次），答它打开的界面 */
    private Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
        // May be null when the row starts nothing; the sign-out call ignores the result.
        return nextStarted();
    }

    /** 点昵称行，在弹出的输入框里填写并确认 */
    private void nickname(Activity activity, String nickname) {
        activity.findViewById(R.id.btn_nickname).performClick();
        // The nickname row shows a PopupWindow, not a dialog, so it is fetched from the
        // application shadow as the latest popup.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_nickname)).setText(nickname);
        pop.getContentView().findViewById(R.id.btn_confirm).performClick();
        settle();
    }

    private static void writeJpeg(File file, int color) throws Exception {
        // A 40 by 40 bitmap filled with one color and saved as JPEG at quality 90; the raw and
        // cropped files use different colors, so the upload comparison below can tell which one
        // was sent.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void theNicknameAndPortraitChangeOnTheServerAndInTheStoredUser() throws Exception {
        String key = signIn("13800000041", "secret1").user_key;
        SettingActivity activity = launch(SettingActivity.class);
        assertEquals("米友0041", text(activity, R.id.tv_nickname));
        assertEquals("13800000041", text(activity, R.id.tv_phone));

        // An empty nickname is rejected with a toast and the shown name stays as it was.
        nickname(activity, "");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("米友0041", text(activity, R.id.tv_nickname));
        nickname(activity, "大米王");
        assertEquals("大米王", text(activity, R.id.tv_nickname));
        // The new name is kept both locally and on the server.
        assertEquals("大米王", SharePreferenceUtil.get("nickname"));
        JsonObject info = api("m=Member&c=index&a=user_info", "user_key", key).getAsJsonObject("data");
        assertEquals("大米王", info.get("nickname").getAsString());

        // 拍照：相机写下原图，回到设置页；设置页交给系统裁剪，裁剪结果再回来后上传
        writeJpeg(PhotoUtil.getHeadPhotoFileRaw(), Color.RED);
        ShadowActivity shadow = shadowOf(activity);
        // Hands back a successful result for request code 1 with no data; the activity answers by
        // starting the system crop action.
        shadow.callOnActivityResult(1, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop output is written before any crop result arrives, because the upload compared
        // below is this temp file.
        writeJpeg(PhotoUtil.getHeadPhotoFileTemp(), Color.BLUE);
        // 取消裁剪：不上传
        shadow.receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        settle();
        // After a canceled crop the server avatar is still empty.
        assertEquals("", api("m=Member&c=index&a=user_info", "user_key", key).getAsJsonObject("data")
                .get("avatar").getAsString());
        // The same crop request is answered again, now with OK, and this time the file is
        // uploaded.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
        settle();
        String avatar = api("m=Member&c=index&a=user_info", "user_key", key).getAsJsonObject("data")
                .get("avatar").getAsString();
        // The locally stored avatar matches the server's.
        assertEquals(avatar, SharePreferenceUtil.getAvatar());
        // Only the path of the returned avatar address is used, fetched from the local test
        // server's port, and its bytes must equal the cropped temp file, not the raw one.
        try (InputStream held = new URL("http://127.0.0.1:" + server.getPort() + new URL(avatar).getPath()).openStream()) {
            assertArrayEquals(Files.readAllBytes(PhotoUtil.getHeadPhotoFileTemp().toPath()), held.readAllBytes());
        }
    }

    @Test
    public void theRowsOpenTheirScreensAndSignOutLeavesTheBagLoggedOut() throws Exception {
        signIn("13800000042", "secret1");
        // Launched first and kept open, so after sign-out this same MainActivity must show the
        // logged-out bag.
        MainActivity main = launch(MainActivity.class);
        assertTrue(bagChild(main) instanceof RiceBagLoginFragmen);
        SettingActivity activity = launch(SettingActivity.class);

        // Both password rows open ResetPWDActivity; the title shows which mode the intent asked
        // for.
        Intent login = tap(activity, R.id.btn_login_password);
        assertEquals("修改密码", text(launch(ResetPWDActivity.class, login), R.id.title));
        Intent pay = tap(activity, R.id.btn_transaction_password);
        assertEquals("修改支付密码", text(launch(ResetPWDActivity.class, pay), R.id.title));
        // 重建（如旋转屏幕）后标题还在，获取验证码照常发出
        ActivityController<ResetPWDActivity> reset = Robolectric.buildActivity(ResetPWDActivity.class, pay).setup().recreate();
        assertEquals("修改支付密码", text(reset.get(), R.id.title));
        ((EditText) reset.get().findViewById(R.id.edit_phone)).setText("13800000042");
        // After the rebuild the code request still reaches the server, which then holds an SMS
        // code for the number.
        reset.get().findViewById(R.id.get_code).performClick();
        settle();
        assertNotNull(server.smsCode("13800000042"));
        // The separately built controller has to be torn down by hand.
        reset.pause().stop().destroy();
        // The bank card row opens RankActivity.
        assertEquals(RankActivity.class.getName(), tap(activity, R.id.btn_bank_card).getComponent().getClassName());
        Intent about = tap(activity, R.id.btn_about_us);
        assertEquals(WebActivityMaKe.class.getName(), about.getComponent().getClassName());
        // The about row opens the web screen with the about page address under content.
        assertEquals("http://app.example/index.php?m=System&a=about", about.getStringExtra("content"));

        tap(activity, R.id.btn_sign_out);
        // Signing out finishes the settings screen and clears the stored user key.
        assertTrue(activity.isFinishing());
        assertEquals("", SharePreferenceUtil.get_user_key());
        assertTrue(bagChild(main) instanceof RiceBagNoLoginFragmen);
    }

    private static Fragment bagChild(MainActivity activity) {
        // Searches the child fragments of every top-level fragment and returns the first added one
        // of the two bag classes, or null; isAdded keeps a child that is no longer added from
        // answering.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child.isAdded() && (child instanceof RiceBagLoginFragmen || child instanceof RiceBagNoLoginFragmen)) {
                    return child;
                }
            }
        }
        return null;
    }

    @Test
    public void aCardIsShownMaskedAndAnotherBankPickedFromTheListIsSaved() throws Exception {
        String key = signIn("13800000043", "secret1").user_key;
        // A card is saved through the api first, so the rank screen has one to show.
        api("m=Assets&a=save_bank", "user_key", key, "bank", "ICBC", "card_number", "6222020200112233445",
                "name", "张三", "id_card", "110101199001011234");
        RankActivity rank = launch(RankActivity.class);
        assertEquals("中国工商银行", text(rank, R.id.RankName));
        // The 19 digit number shows only its last four digits after three masked groups.
        assertEquals("**** **** **** 3445", text(rank, R.id.RankNum));

        AddRankActivity add = launch(AddRankActivity.class, tap(rank, R.id.btn_goto_edit));
        // The edit screen is filled in from the saved card: its bank name and full number.
        assertEquals("中国工商银行", text(add, R.id.tv_choole_bank));
        assertEquals("6222020200112233445", text(add, R.id.bank_card));
        add.findViewById(R.id.btn_choole_bank).performClick();
        // Choosing a bank starts BankListActivity for a result; the test launches it with that
        // intent and feeds its result back by hand.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        BankListActivity banks = launch(BankListActivity.class, pick.intent);
        ListView list = (ListView) banks.findViewById(R.id.listview);
        // Six banks; clicking index 4, the fifth, finishes the list with that choice as its
        // result.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("招商银行", list.getAdapter().getItem(4));
        list.performItemClick(list.getChildAt(4), 4, 4);
        assertTrue(banks.isFinishing());
        // The list's own result code and intent are delivered to the waiting add screen.
        shadowOf(add).receiveResult(pick.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(add, R.id.tv_choole_bank));

        ((EditText) add.findViewById(R.id.name)).setText("张三");
        ((EditText) add.findViewById(R.id.id_card)).setText("110101199001011234");
        ((EditText) add.findViewById(R.id.bank_card)).setText("6225881234567890");
        // Saving finishes the add screen, and the server stores the code of the picked bank rather
        // than its name.
        add.findViewById(R.id.btn_post).performClick();
        settle();
        assertTrue(add.isFinishing());
        JsonObject card = api("m=Assets&a=get_user_bank", "user_key", key).getAsJsonObject("data");
        assertEquals("CMB", card.get("bank").getAsString());
        assertEquals("6225881234567890", card.get("card_number").getAsString());
        // 只有 19 位卡号打码，16 位原样显示
        RankActivity again = launch(RankActivity.class);
        assertEquals("6225881234567890", text(again, R.id.RankNum));

        // 不重选银行只改卡号：仍存原来的银行
        AddRankActivity edit = launch(AddRankActivity.class, tap(again, R.id.btn_goto_edit));
        ((EditText) edit.findViewById(R.id.name)).setText("张三");
        ((EditText) edit.findViewById(R.id.id_card)).setText("110101199001011234");
        ((EditText) edit.findViewById(R.id.bank_card)).setText("6225880000000001");
        edit.findViewById(R.id.btn_post).performClick();
        settle();
        card = api("m=Assets&a=get_user_bank", "user_key", key).getAsJsonObject("data");
        // Bank unchanged, number replaced.
        assertEquals("CMB", card.get("bank").getAsString());
        assertEquals("6225880000000001", card.get("card_number").getAsString());
    }
}
