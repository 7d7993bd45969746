/*
 * Implements the personal settings screen. It shows the stored avatar, nickname, phone and city,
 * and dispatches taps on each row to a dialog, a popup or another activity. Changing the nickname
 * or avatar sends an HTTP request through HttpManage, and the preference store and the visible
 * view are updated only in the success callback. The avatar flow runs in three steps through
 * onActivityResult: a camera or gallery result starts the system crop activity, and the crop
 * result is uploaded. Signing out clears the stored user data, broadcasts an EventBus event and
 * closes the screen.
 */
package com.caldadex.zhaomi.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.PayReponse;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.ui.widget.Popupwindow.PopNickNameView;
import com.caldadex.zhaomi.ui.widget.Popupwindow.PopPortraitView;
import com.caldadex.zhaomi.utils.Constants;
import com.caldadex.zhaomi.utils.DrawbleUtils;
import com.caldadex.zhaomi.utils.PhotoUtil;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;
import com.caldadex.zhaomi.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    /**
     * These fields are assigned by the generated ViewBinder, so each one must keep a matching id
     * in R.layout.activity_setting and must not be private.
     */
    @Bind(R.id.tv_nickname)
    public TextView tvNickname;
    @Bind(R.id.btn_real_name_verification)
    RelativeLayout btnRealNameVerification;
    @Bind(R.id.btn_phone)
    RelativeLayout btnPhone;
    @Bind(R.id.btn_bank_card)
    RelativeLayout btnBankCard;
    @Bind(R.id.btn_login_password)
    RelativeLayout btnLoginPassword;
    @Bind(R.id.btn_transaction_password)
    RelativeLayout btnTransactionPassword;
    @Bind(R.id.btn_nickname)
    RelativeLayout btnNickname;
    @Bind(R.id.portrait)
    CircleImageView picture;
    @Bind(R.id.btn_address)
    RelativeLayout btnAddress;
    @Bind(R.id.btn_about_us)
    RelativeLayout btnAboutUs;
    @Bind(R.id.btn_consumer_hotline)
    RelativeLayout btnConsumerHotline;
    @Bind(R.id.btn_updata)
    RelativeLayout btnUpdata;
    @Bind(R.id.btn_sign_out)
    Button btnSignOut;

    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.city)
    TextView mCity;
    @Bind(R.id.btn_portrait)
    RelativeLayout btnPortrait;
    /**
     * Receives the avatar file path built in saveCropAvator, made from Constants.AvatarDir plus a
     * timestamped file name.
     */
    private String path;


    /**
     * initview and initdata run after super.onCreate. initdata writes into bound views, so the
     * views must be bound before it is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
        initdata();
    }

    @Override
    protected Base.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplybinding() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initview() {
        initToolbar("个人设置", false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;


    }

    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    /**
     * Fills the header only when a user key is stored. With an empty key, the layout's default
     * avatar, nickname and phone text stay unchanged.
     */
    protected void initdata() {

        if (!(App.getInstance().getSpUtil().get_user_key().equals(""))) {
            String imgurl = App.getInstance().getSpUtil().get("avatar");
            DrawbleUtils.loadImageByUrl(picture, imgurl);
            tvNickname.setText(App.getInstance().getSpUtil().get("nickname"));
            mTvPhone.setText((App.getSpUtil().get("phone")));

        }

    }

    /**
     * A simple informational dialog whose only button dismisses it; the phone and update rows use
     * it.
     */
    public void showdialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * One handler serves every clickable row, and the switch chooses the action by view id.
     * btn_address has no case, so a click on it leaves the switch without doing anything.
     */
    @OnClick({R.id.btn_nickname, R.id.btn_phone, R.id.btn_real_name_verification, R.id.btn_bank_card, R.id.btn_login_password, R.id.btn_transaction_password, R.id.btn_portrait, R.id.btn_address, R.id.btn_about_us, R.id.btn_consumer_hotline, R.id.btn_updata, R.id.btn_sign_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_nickname:
                // The popup returns the entered nickname through the callback, and post_nickname
                // sends it to the server. The label and preference change only after the server
                // accepts it.
                PopNickNameView popNickNameView = new PopNickNameView(this);//参数为上下文
                popNickNameView.setPostNiname(new PopNickNameView.PostNiname() {
                    @Override//参数回传
                    public void onpostnickname(String nickname) {
                        post_nickname(nickname);
                    }
                });
                popNickNameView.showPopupWindow();
                break;
            case R.id.btn_phone:
                showdialog("提示", "手机号码不可以修改");

                break;

            case R.id.btn_real_name_verification:
                startActivity(new Intent(this, CityActivity.class));
                break;
            case R.id.btn_bank_card:
                startActivity(new Intent(this, RankActivity.class));
                break;
            case R.id.btn_login_password:
                // The login password row and the payment password row open the same
                // ResetPWDActivity. The only difference is the title passed in the TITLE extra.
                Intent intent = new Intent(this, ResetPWDActivity.class);
                intent.putExtra(ResetPWDActivity.TITLE,"修改密码");
                startActivity(intent);

                break;
            case R.id.btn_transaction_password:
                Intent payPasswordIntent = new Intent(this, ResetPWDActivity.class);
                payPasswordIntent.putExtra(ResetPWDActivity.TITLE,"修改支付密码");
                startActivity(payPasswordIntent);
                break;
            case R.id.btn_portrait:
                new PopPortraitView(this).showPopupWindow();
                break;
            case R.id.btn_about_us:
                Intent aboutUsIntent=    new Intent(SettingActivity.this, WebActivityMaKe.class);
                    aboutUsIntent.putExtra("content","http://app.example/index.php?m=System&a=about");
                    startActivity(aboutUsIntent);

                break;
            case R.id.btn_consumer_hotline:
                Intent hotlineIntent=    new Intent(SettingActivity.this, WebActivityMaKe.class);
                hotlineIntent.putExtra("content","http://app.example/index.php?m=System&a=about");
                startActivity(hotlineIntent);
                break;
            case R.id.btn_updata:
                showdialog("提示", "已经是最新版本");
                break;
            // The order of these steps matters: stored user data is cleared first, so listeners of
            // the EventCenter code 2 event see a logged-out state. The HTTP client is then set up
            // again before the screen closes.
            case R.id.btn_sign_out:
                App.getInstance().getSpUtil().del_user_date();
                EventBus.getDefault().post(new EventCenter<>(2));
                App.getInstance().initOkHttpFinal();
                finish();

                break;
        }
    }

    /**
     * isFromCamera and degree control whether saveCropAvator rotates the cropped bitmap. filePath
     * is static and shared across instances; the crop branch resets it to an empty string.
     */
    private boolean isFromCamera = false;
    private int degree = 0;
    public static String filePath;

    /**
     * 从报存起来的bitmap截图图像获取图片路径及文件名
     *
     * @param data
     */
    private void saveCropAvator(Intent data) {
        // Both checks are needed: getExtras can return null, and a crop that is not asked to
        // return data puts no bitmap under "data".
        final Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bitmap = extras.getParcelable("data");//保存到缓存的截图图像
            if (bitmap != null) {
                Log.i("====", "avatar - bitmap = " + bitmap.getHeight());

                // The bitmap is rounded first and rotated afterwards, only when it came from the
                // camera and the angle is non-zero. An angle of 0 skips the rotation.
                bitmap = PhotoUtil.toRoundBitmap(bitmap);
                if (isFromCamera && degree != 0) {
                    bitmap = PhotoUtil.rotaingImageView(degree, bitmap);
                }
                // The pattern yyMMddHHmmss gives a 12-digit name plus .jpg. Two saves within the
                // same second therefore produce the same file name.
                String fileName = new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + ".jpg";
                path = Constants.AvatarDir + fileName;
                //保存截图图像到头像目录获取图像头像路径
                PhotoUtil.saveBitmap(Constants.AvatarDir, fileName, bitmap, true);
                // The bitmap is recycled after it is saved, so it must not be drawn or passed
                // anywhere once this block ends.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * Runs the avatar pipeline. A camera or gallery result leads into
     * REQUESTCODE_UPLOADAVATAR_CROP through startImageAction, and the crop result is then
     * uploaded. Other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.REQUESTCODE_UPLOADAVATAR_CAMERA://使用照相机拍摄
                if (resultCode == RESULT_OK) {
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    // inSampleSize 2 halves each dimension, so a 4000x3000 raw photo decodes as
                    // 2000x1500. This uses a quarter of the memory before the rotation.
                    bitmapOptions.inSampleSize = 2;
                    // This local degree, read from the raw file's orientation, is the value
                    // applied here. The field of the same name is not changed.
                    int degree = PhotoUtil.readPictureDegree(PhotoUtil.getHeadPhotoDir() + "user_photo_raw.jpg");

                    //获取原始图像
                    Bitmap cameraBitmap = BitmapFactory.decodeFile(PhotoUtil.getHeadPhotoDir() + "user_photo_raw.jpg", bitmapOptions);
                    cameraBitmap = PhotoUtil.rotaingImageView(degree, cameraBitmap);
                    PhotoUtil.saveCutBitmapForCache(this, cameraBitmap);
                    // The crop is started on the raw file's Uri, not on the rotated bitmap just
                    // cached by saveCutBitmapForCache.
                    startImageAction(Uri.fromFile(PhotoUtil.getHeadPhotoFileRaw()), 512, 512, Constants.REQUESTCODE_UPLOADAVATAR_CROP, true);
                } else {
                    Toast.makeText(this, "照片获取失败", Toast.LENGTH_SHORT).show();
                }

                break;
            case Constants.REQUESTCODE_UPLOADAVATAR_LOCATION://选择本地图片
                if (resultCode == RESULT_OK) {
                    // Gallery results are cropped into a file on external storage, so cropping is
                    // refused when the storage is not mounted.
                    if (!Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        Toast.makeText(this, "SD不可用", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    isFromCamera = true;
                    startImageAction(data.getData(), 512, 512, Constants.REQUESTCODE_UPLOADAVATAR_CROP, true);
                }
                break;
            // The crop result is read from user_photo_temp.jpg in the head photo dir, and only
            // uploaded when the crop succeeded. filePath is reset as soon as the upload starts, not
            // when it finishes.
            case Constants.REQUESTCODE_UPLOADAVATAR_CROP:
                if (resultCode == RESULT_OK) {
                    String coverPath = PhotoUtil.getHeadPhotoDir() + "user_photo_temp.jpg";

                    uploadAvatar(coverPath);
                    filePath = "";
                }


                break;
        }
    }

    /**
     * The file handle is final so the callback can check whether the cropped file still exists
     * before showing it. The stored avatar value is replaced with the server's data field, which
     * initdata later loads as a URL.
     */
    private void uploadAvatar(final String coverPath) {
        final File file = new File(coverPath);

        HttpManage.Portrait(file, this, new CaldadexHttpRequestCallback<PayReponse>() {
            @Override
            public void onLogicSuccess(PayReponse payReponse) {
                super.onLogicSuccess(payReponse);
                ToastUtil.getInstance().showToast(payReponse.info);
                if (file.exists()) {
                    DrawbleUtils.loadImageByUrl(picture, coverPath);
                }
                App.getInstance().getSpUtil().put("avatar", payReponse.data);
            }

            @Override
            public void onLogicFailure(PayReponse payReponse) {
                super.onLogicFailure(payReponse);
                // On failure only the server message is shown; the displayed avatar and the stored
                // value stay as they were.
                ToastUtil.getInstance().showToast(payReponse.info);

            }
        });
    }

    /**
     * 调用系统裁剪图片
     *
     * @param uri
     * @param outputX           输出截图大小X
     * @param outputY
     * @param requestCode       系统截图完成后，使用resultCode取得截图图像
     * @param isCrop            是否截图
     */
    private void startImageAction(Uri uri, int outputX, int outputY, int requestCode, boolean isCrop) {
        // Requests the system crop activity. With isCrop true, it asks for a 1:1 crop at outputX
        // by outputY, for example 512x512, written to the head photo temp file. That is the file
        // the REQUESTCODE_UPLOADAVATAR_CROP branch uploads. Because return-data is false, the
        // result intent carries no bitmap.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        if (isCrop) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            //保存系统截图图像到缓存图像
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(PhotoUtil.getHeadPhotoFileTemp()));

            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            intent.putExtra("noFaceDetection", true);
        } else {
            // The non-crop branch writes to the wallpaper file instead. Every call in this class
            // passes true, so this branch does not run from here.
            intent.putExtra("scale", "true");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(PhotoUtil.getWallPaperFile()));
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * The nickname is final so the success callback can store it and show it once the server
     * confirms.
     */
    private void post_nickname(final String nickname) {
        HttpManage.NickName(nickname, this, new CaldadexHttpRequestCallback<PayReponse>() {
            @Override
            public void onLogicSuccess(PayReponse payReponse) {
                super.onLogicSuccess(payReponse);
                App.getInstance().getSpUtil().put("nickname", nickname);
                tvNickname.setText(nickname);
                ToastUtil.getInstance().showToast(payReponse.info);
            }

            @Override
            public void onLogicFailure(PayReponse payReponse) {
                super.onLogicFailure(payReponse);
                ToastUtil.getInstance().showToast(payReponse.info);
            }
        });

    }


    /**
     * The city label is refreshed on every resume. A value saved in preferences by another
     * activity appears when the user returns, and an empty stored city leaves the current label as
     * it is.
     */
    @Override
    protected void onResume() {
        super.onResume();
        KLog.d("onResume");
        if (!App.getInstance().getSpUtil().get("city").equals("")) {
            mCity.setText(App.getSpUtil().get("city"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        KLog.d("onPause");

    }
}
