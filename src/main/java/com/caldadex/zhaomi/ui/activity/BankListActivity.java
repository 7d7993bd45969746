/*
 * Shows a list of banks fetched from the server and returns the tapped bank's code and name to the
 * activity that started it. initview asks HttpManage.BANK_LIST for the bank list. On success it
 * copies the items into list and their names into mList, then attaches an ArrayAdapter over the
 * names. A row tap reads the Bonus at the same position in list, packs its code and name into a
 * result Intent, and finishes the activity.
 */
package com.caldadex.zhaomi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.Bonus;
import com.caldadex.zhaomi.model.evenbus.EventCenter;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.BonusListReponse;
import com.caldadex.zhaomi.ui.activity.base.Base;
import com.caldadex.zhaomi.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListView mListview;
    /**
     * Full bank entries. Index i here matches row i of the list view because mList is built from
     * this list in the same order.
     */
    List<Bonus> list;
    /**
     * Display names only. This is the adapter's backing data, parallel to list.
     */
    List<String> mList;

    @Override
    protected boolean isApplyTranslucency() {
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
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    @Override
    protected void initview() {
        initToolbar("选择银行", false);
        list = new ArrayList<Bonus>();
        mList = new ArrayList<String>();
        // The request is asynchronous, so the click listener below is set before any data arrives.
        // Rows exist only after onLogicSuccess sets the adapter, so a tap can only index filled
        // entries.
        HttpManage.BANK_LIST(this, new CaldadexHttpRequestCallback<BonusListReponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onLogicSuccess(BonusListReponse obj) {
                super.onLogicSuccess(obj);
                // addAll appends to whatever list already holds; each initview call starts both
                // lists empty.
                list.addAll(obj.data);
                for (Bonus b : list) {
                    mList.add(b.name);
                }
                // Each row is a single line of text showing one bank name.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(BankListActivity.this,
                        android.R.layout.simple_dropdown_item_1line,
                        mList
                );
                mListview.setAdapter(adapter);

            }

            @Override
            public void onLogicFailure(BonusListReponse obj) {
                super.onLogicFailure(obj);
            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // For example, tapping row 2 returns list.get(2).code under AddRankActivity.Bank
                // and list.get(2).name under AddRankActivity.BankName.
                intent.putExtra(AddRankActivity.Bank, list.get(position).code);
                intent.putExtra(AddRankActivity.BankName, list.get(position).name);
                // The result must be set before finish() so the caller receives these extras
                // together with AddRankActivity.RESULTCODE.
                setResult(AddRankActivity.RESULTCODE, intent);
                finish();
            }
        });
    }

    @Override
    protected Base.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
