/*
 * Collects a holder name, ID card number and bank card number, lets the user pick a bank from
 * BankListActivity, and submits them through HttpManage.SAVE_BANK. initview prefills the bank
 * code, bank name and card number from the starting intent, and onActivityResult replaces the code
 * and name when the list replies. The post button sends nothing until a bank code is held. Either
 * server outcome shows a toast and closes the screen.
 */
package com.caldadex.zhaomi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.BonusListReponse;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;
import com.caldadex.zhaomi.utils.ToastUtil;

public class AddRankActivity extends BaseActivity {

    /**
     * These keys are read both from the starting intent and from the bank list's result data, so a
     * caller or the list must put its values under these same names.
     */
    public static String Bank = "BANK";
    public static String BankNum = "BANKNUM";
    public static String BankName = "BANKNAME";
    /**
     * onActivityResult accepts a reply only when REQUESTCODE comes back together with RESULTCODE.
     * A list that ends with any other result, for example RESULT_OK (-1), leaves the bank choice
     * unchanged.
     */
    public static int REQUESTCODE = 1010;
    public static int RESULTCODE = 1011;
    @Bind(R.id.name)
    EditText mName;
    @Bind(R.id.id_card)
    EditText mIdCard;
    @Bind(R.id.bank_card)
    EditText mBankCard;
    @Bind(R.id.tv_choole_bank)
    TextView mTvChooleBank;
    /**
     * The code of the caller's card, if it passed one, replaced by the code returned from the bank
     * list. SAVE_BANK sends whatever it holds at click time; with none, no request is sent.
     */
    private String BankCode;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initview writes to mTvChooleBank and mBankCard, so the views must already be bound when
        // super.onCreate returns.
        initview();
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
        initToolbar("添加银行卡", false);
        // Prefills the bank code, name and card number when the caller passed them. A missing
        // extra leaves that view empty.
        Intent intent = getIntent();
        if (intent != null) {
            BankCode = intent.getStringExtra(Bank);
            mTvChooleBank.setText(intent.getStringExtra(BankName));
            mBankCard.setText(intent.getStringExtra(BankNum));

        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_rank;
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

    @OnClick({R.id.btn_choole_bank, R.id.btn_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_choole_bank:
                // The chosen bank arrives later in onActivityResult, not here.
                startActivityForResult(new Intent(this, BankListActivity.class), REQUESTCODE);
                break;
            case R.id.btn_post:
                // TextUtils.isEmpty treats both null and "" as having no bank. A screen opened
                // without a BANK extra, where the user has made no choice, therefore only shows
                // the toast, and break leaves the switch without sending.
                if (TextUtils.isEmpty(BankCode)) {
                    ToastUtil.getInstance().showToast("请选择银行");
                    break;
                }
                // The card number, name and ID number are sent exactly as typed; only the bank
                // code is checked before the request.
                HttpManage.SAVE_BANK(BankCode, mBankCard.getText().toString(), mName.getText().toString(), mIdCard.getText().toString(), this, new CaldadexHttpRequestCallback<BonusListReponse>() {
                    @Override
                    public void onLogicSuccess(BonusListReponse bonusListReponse) {
                        super.onLogicSuccess(bonusListReponse);
                        // On success the screen closes right after the toast.
                        ToastUtil.getInstance().showToast("修改成功");
                        finish();
                    }

                    @Override
                    public void onLogicFailure(BonusListReponse bonusListReponse) {
                        super.onLogicFailure(bonusListReponse);
                        // A failed save also closes the screen, so the user returns to the
                        // previous screen instead of staying on the form to retry.
                        ToastUtil.getInstance().showToast("修改失败");
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE && resultCode == RESULTCODE) {
            if (data != null){
                // getStringExtra returns null when the reply has no BANK extra. That clears
                // BankCode, and the post button then rejects it.
                BankCode = data.getStringExtra(Bank);
                mTvChooleBank.setText(data.getStringExtra(BankName));
            }
        }
    }


}
