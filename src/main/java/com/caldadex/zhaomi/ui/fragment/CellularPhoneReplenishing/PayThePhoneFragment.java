/*
 * Shows a three-column grid of phone recharge options, fetched once per view creation. The user
 * can type a number or pick one from contacts, and the options are enabled only while the number
 * has 11 characters. Choosing an option runs the same two-dialog chain as PayChargeflowFragment,
 * with an extra argument of 1 to the confirmation dialog, and ends in a phone recharge request
 * whose info text is toasted. The image button starts the contact picker, and its result fills
 * both the number field and the name label.
 */
package com.caldadex.zhaomi.ui.fragment.CellularPhoneReplenishing;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.databinding.FragmentPayThePhoneBinding;
import com.caldadex.zhaomi.model.bean.Bonus;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.BonusListReponse;
import com.caldadex.zhaomi.model.http.model.BonusReponse;
import com.caldadex.zhaomi.ui.adapter.RecyclerView.NumberedAdapter;
import com.caldadex.zhaomi.ui.fragment.base.BaseFragment;
import com.caldadex.zhaomi.ui.widget.Dialog.PayChargeflowDiaLogFragment;
import com.caldadex.zhaomi.ui.widget.Dialog.PayFragment;
import com.caldadex.zhaomi.ui.widget.ItemDecoration.MarginDecoration;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;
import com.caldadex.zhaomi.utils.ToastUtil;

public class PayThePhoneFragment extends BaseFragment {


    /**
     * Cast from the base class's root data binding; the code below reaches views through the
     * ButterKnife fields instead.
     */
    FragmentPayThePhoneBinding mbindding;
    /**
     * Read from preferences on each view creation and passed to the confirmation dialog.
     */
    String mi_account;

    @Bind(R.id.tv_phone_num)
    EditText tvPhoneNum;
    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.imageButton)
    ImageButton imageButton;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mbindding = (FragmentPayThePhoneBinding) mRootDataBinding;

        ButterKnife.bind(this, view);

        if (recyclerView.getItemDecorationCount() == 0) {//视图重建时根视图不变，分隔只加一次
            recyclerView.addItemDecoration(new MarginDecoration(getActivity()));
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        App.getSpUtil();
        // The text is set before the watcher is added, so the stored number alone does not enable
        // the options.
        tvPhoneNum.setText(SharePreferenceUtil.getPhone());
        // The watcher uses numberedAdapter, which is assigned further down; this works because the
        // watcher only runs on later edits.
        tvPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the flow fragment, reaching 11 characters only enables the options; the
                // list does not depend on the number.
                if (s.length() == 11) {
                    numberedAdapter.setEnable(true);
                } else {
                    numberedAdapter.setEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        App.getSpUtil();
        mi_account = SharePreferenceUtil.get("mi_account");

        // The adapter must exist before the request below, whose callback fills it.
        recyclerView.setAdapter(numberedAdapter = new NumberedAdapter(getActivity()));

        // No number is sent, so the same options are shown for any number.
        HttpManage.PHONE_COST_LIST(this, new CaldadexHttpRequestCallback<BonusListReponse>() {
            @Override
            public void onLogicSuccess(BonusListReponse bonusListReponse) {
                super.onLogicSuccess(bonusListReponse);
                // Each view creation makes a new adapter, so this fills an empty list.
                numberedAdapter.addAll(bonusListReponse.data);
            }

            @Override
            public void onLogicFailure(BonusListReponse bonusListReponse) {
                super.onLogicFailure(bonusListReponse);

            }
        });
        numberedAdapter.SetOnClickListener(new NumberedAdapter.OnClickListener() {
            @Override
            public void OnClick(Bonus bonus) {
                // The trailing 1 is the only argument that differs from the flow fragment's dialog
                // call.
                PayChargeflowDiaLogFragment celluarPhone = new PayChargeflowDiaLogFragment(bonus, tvPhoneNum.getText().toString(), mi_account, 1);
                celluarPhone.SetOnClickListener(new PayChargeflowDiaLogFragment.OnClickListener() {
                    @Override
                    public void OnClick(String id, String phone) {
                        PayFragment payFragment = new PayFragment(id, phone);

                        payFragment.SetOnClickListener1(new PayFragment.OnClickListener1() {
                            @Override
                            public void OnClick(String id, String phone, String paypassword) {
                                KLog.d("====", id + "," + phone);
                                // Same password flow as the flow fragment, but it calls the phone
                                // recharge request.
                                HttpManage.PHONE_RECHARGE(id, phone, paypassword, PayThePhoneFragment.this, new CaldadexHttpRequestCallback<BonusReponse>() {
                                    @Override
                                    protected void onSuccess(BonusReponse bonusReponse) {
                                        super.onSuccess(bonusReponse);
                                        ToastUtil.getInstance().showToast(bonusReponse.info);
                                    }
                                });
                            }
                        });
                        payFragment.show(getFragmentManager(), "pay_dialog");
                    }
                });
                celluarPhone.show(getFragmentManager(), "phone_dialog");
            }
        });

    }

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    NumberedAdapter numberedAdapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_pay_the_phone;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onViewCreated.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not compared, so any OK result is handled as a contact pick; a
        // cancelled pick leaves the field and label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            ContentResolver contentResolver = getActivity().getContentResolver();
            Uri contactData = data.getData();
            // managedQuery ties this cursor to the activity's lifecycle, which is why only the
            // second cursor is closed here.
            Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
            // The picked contact's URI gives one row, read for its display name and id.
            cursor.moveToFirst();
            String username = cursor.getString(cursor.getColumnIndex("display_name"));
            String contactId = cursor.getString(cursor.getColumnIndex("_id"));//获取联系人的id
            //获取联系人电话
            Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    "contact_id = " + contactId,
                    null, null);
            // Each phone row overwrites the field, so for a contact with several numbers the last
            // row returned is the one shown.
            while (phone.moveToNext()) {
                String usernumber = phone.getString(phone.getColumnIndex("data1"));
                tvPhoneNum.setText(usernumber);
                tv_username.setText(username);
            }
            // This cursor came straight from the resolver, so it is closed here.
            phone.close();
        }
    }

    @OnClick(R.id.imageButton)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageButton:
                // Opens the system contacts list to pick one contact; the choice arrives in
                // onActivityResult.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);//设置一个动作
                intent.setData(ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 0);//设置请求码为0
                break;
        }
    }

    /**
     * Plain pair of title and price strings.
     */
    public static class phone {
        String title;
        String price;

        public phone(String title, String price) {
            this.title = title;
            this.price = price;
        }
    }
}
