/*
 * Shows a three-column grid of recharge options for the phone number typed into an EditText, and
 * fetches the options again from the server each time the text reaches 11 characters. Picking an
 * option opens a confirmation dialog. Its callback opens a password dialog, and that callback
 * sends the recharge request with the id, phone and password and toasts the server's info text.
 * The number starts from the stored phone and the account from the "mi_account" preference. Views
 * are bound by hand in onViewCreated and unbound in onDestroyView.
 */
package com.caldadex.zhaomi.ui.fragment.CellularPhoneReplenishing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.app.App;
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

public class PayChargeflowFragment extends BaseFragment {


    /**
     * Read from preferences on each view creation and handed to the confirmation dialog.
     */
    String mi_account;

    @Bind(R.id.tv_phone_num)
    EditText tvPhoneNum;
    @Bind(R.id.imageButton)
    ImageButton imageButton;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        ButterKnife.bind(this,view);
        if (recyclerView.getItemDecorationCount() == 0) {//视图重建时根视图不变，分隔只加一次
            recyclerView.addItemDecoration(new MarginDecoration(getActivity()));
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));

        // A new adapter is made on each view creation, so options loaded earlier are dropped along
        // with the old adapter.
        recyclerView.setAdapter(numberedAdapter=new NumberedAdapter(getActivity()));
        // The return value is discarded; the static SharePreferenceUtil call that follows is what
        // reads the value.
        App.getSpUtil();
        mi_account = SharePreferenceUtil.get("mi_account");

        numberedAdapter.SetOnClickListener(new NumberedAdapter.OnClickListener() {
            @Override
            public void OnClick(Bonus bonus) {
                // Reads the number at the moment of the tap, so edits made after loading still
                // reach the dialog.
                PayChargeflowDiaLogFragment celluarPhone = new PayChargeflowDiaLogFragment(bonus,tvPhoneNum.getText().toString(),mi_account);
                celluarPhone.SetOnClickListener(new PayChargeflowDiaLogFragment.OnClickListener() {
                    @Override
                    public void OnClick(String id, String phone) {
                        // id and phone come back from the confirmation dialog, not straight from
                        // the tapped option.
                        PayFragment payFragment= new PayFragment(id,phone);

                        payFragment.SetOnClickListener1(new PayFragment.OnClickListener1() {
                            @Override
                            public void OnClick(String id, String phone, String paypassword) {
                                KLog.d("====",id+","+phone);
                                // Only onSuccess is overridden, so failures get just the base
                                // callback's handling.
                                HttpManage.TRAFFIC_RECHARGE(id, phone, paypassword, PayChargeflowFragment.this, new CaldadexHttpRequestCallback<BonusReponse>() {
                                    @Override
                                    protected void onSuccess(BonusReponse bonusReponse) {
                                        super.onSuccess(bonusReponse);
                                        ToastUtil.getInstance().showToast(bonusReponse.info);
                                    }
                                });
                            }
                        });
                        // getFragmentManager is the host's manager, so both dialogs belong to the
                        // activity rather than to this fragment.
                        payFragment.show(getFragmentManager(),"pay_dialog");
                    }
                });
                celluarPhone.show(getFragmentManager(),"phone_dialog");
            }
        });

        App.getSpUtil();
        // The text is set before the watcher is added, so the stored number does not fire a
        // reload; the explicit updata call at the end does the first load.
        tvPhoneNum.setText(SharePreferenceUtil.getPhone());
        tvPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing the eleventh digit enables the options and fetches them for that
                // number; deleting one digit disables them but keeps the list.
                if(s.length()==11){
                    numberedAdapter.setEnable(true);
                    updata();
                }else {
                    numberedAdapter.setEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The first load sends whatever the field holds, even when it is not 11 characters long.
        updata();
    }

    private void updata() {

        // The current field text is sent as the number.
        HttpManage.TRAFFIC_COST_LIST(tvPhoneNum.getText().toString(), this, new CaldadexHttpRequestCallback<BonusListReponse>() {


            @Override
            public void onLogicSuccess(BonusListReponse bonusListReponse) {
                super.onLogicSuccess(bonusListReponse);
                // Each reload calls addAll again on the same adapter.
                numberedAdapter.addAll(bonusListReponse.data);
            }
            @Override
            public void onLogicFailure(BonusListReponse bonusListReponse) {
                // On failure only the base handling runs, and the grid keeps its items.
                super.onLogicFailure(bonusListReponse);

            }
        });

    }

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    NumberedAdapter numberedAdapter;

    @Override
    protected int getContentView() {
        // Same layout as PayThePhoneFragment, which is why both binders look up the same ids.
        return R.layout.fragment_pay_the_phone;
    }

    @Override
    protected boolean isApplyButterKnife() {
        // Binding is done by hand in onViewCreated, paired with the unbind in onDestroyView.
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onViewCreated; the adapter field stays set until the next
        // view creation replaces it.
        ButterKnife.unbind(this);
    }

    /**
     * Both cases do nothing; the method is the target that the view binder sends clicks to.
     */
    @OnClick({R.id.tv_phone_num, R.id.imageButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_num:
                break;
            case R.id.imageButton:

                break;
        }
    }

    /**
     * Plain pair of title and price strings.
     */
    public static class phone{
        String title;
        String price;

        public phone(String title, String price) {
            this.title = title;
            this.price = price;
        }
    }
}
