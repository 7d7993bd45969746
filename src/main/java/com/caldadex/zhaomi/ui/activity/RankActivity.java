/*
 * Shows the user's bank card name and number, and opens AddRankActivity to edit them. Each
 * onResume asks the server for the card, so the screen refreshes whenever the user comes back to
 * it. A successful reply fills the two text views, masking a 19-character number. It also keeps
 * the raw number, name and bank code in fields, which onClick passes on as extras.
 */
package com.caldadex.zhaomi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.BonusReponse;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;

/**
 * 我的银行卡
 */
public class RankActivity extends BaseActivity {


    @Bind(R.id.RankName)
    TextView mRankName;
    @Bind(R.id.RankNum)
    TextView mRankNum;
    @Bind(R.id.btn_goto_edit)
    LinearLayout mBtnGotoEdit;

    @Override
    protected Base.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplybinding() {
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    /**
     * Unmasked values from the latest successful reply, handed to AddRankActivity by onClick.
     */
    String bankNumm;
    String bankName;
    String bankCode;

    @Override
    protected void onResume() {
        super.onResume();
        // Running the request in onResume repeats it each time the screen returns to the front,
        // including after AddRankActivity closes.
        HttpManage.GetUserBank(this, new CaldadexHttpRequestCallback<BonusReponse>() {
            @Override
            public void onLogicSuccess(BonusReponse bonusReponse) {
                super.onLogicSuccess(bonusReponse);
                bankNumm = bonusReponse.data.card_number;


                String formbankNumm = bonusReponse.data.card_number;
                // Only a 19-character number is masked, keeping its last four: 6222021234567890123
                // becomes "**** **** **** 0123". Any other length is shown in full.
                if (formbankNumm.length() == 19) {
                    formbankNumm = "**** **** **** " + bankNumm.substring(bankNumm.length() - 4, bankNumm.length());
                }
                mRankName.setText(bonusReponse.data.bank_name);
                mRankNum.setText(formbankNumm);

                // The bank code is stored but not shown; it is sent on as the Bank extra.
                bankName = bonusReponse.data.bank_name;
                bankCode = bonusReponse.data.bank;
            }

            @Override
            public void onLogicFailure(BonusReponse bonusReponse) {
                super.onLogicFailure(bonusReponse);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    protected void initview() {

        initToolbar("我的银行卡", false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_rank;
    }

    @Override
    protected boolean isApplyTranslucency() {
        return true;
    }

    /**
     * bankCode, bankName and bankNumm are null until the first successful response, and they are
     * passed on as they are.
     */
    @OnClick(R.id.btn_goto_edit)
    public void onClick() {
        Intent intent=new Intent(this,AddRankActivity.class);
        // Extras are keyed by constants on AddRankActivity, so both screens read and write the
        // same names.
        intent.putExtra(AddRankActivity.Bank,bankCode);
        intent.putExtra(AddRankActivity.BankName,bankName);
        intent.putExtra(AddRankActivity.BankNum,bankNumm);
        startActivity(new Intent(intent));
    }
}
