/*
 * Connects SettingActivity's view fields to its layout and sends its row clicks back to the
 * activity's single onClick handler. bind runs through a fixed list of ids. For each id it finds
 * the view through the ButterKnife Finder, casts it to the field's type and writes it into the
 * target. Twelve of the views also get a DebouncingOnClickListener. unbind clears the same sixteen
 * fields, so the activity holds no view references after teardown.
 */
package com.caldadex.zhaomi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caldadex.zhaomi.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T so that subclasses of SettingActivity can reuse the same binding. The fields it
 * writes are public or package-private, which lets this class in the same package assign them
 * directly.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is bound with the same pattern: find the view, cast it, and attach a listener for the
   * clickable rows. The lookups read views from source, so the layout must already be inflated
   * when this runs.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so a missing id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    // The description names both the field and the method, so an error message shows which binding
    // needed the view.
    view = finder.findRequiredView(source, R.id.btn_real_name_verification, "field 'btnRealNameVerification' and method 'onClick'");
    target.btnRealNameVerification = finder.castView(view, R.id.btn_real_name_verification, "field 'btnRealNameVerification'");
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a fast double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, and SettingActivity.onClick tells the rows apart
        // with a switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onClick'");
    target.btnPhone = finder.castView(view, R.id.btn_phone, "field 'btnPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bank_card, "field 'btnBankCard' and method 'onClick'");
    target.btnBankCard = finder.castView(view, R.id.btn_bank_card, "field 'btnBankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_password, "field 'btnLoginPassword' and method 'onClick'");
    target.btnLoginPassword = finder.castView(view, R.id.btn_login_password, "field 'btnLoginPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_transaction_password, "field 'btnTransactionPassword' and method 'onClick'");
    target.btnTransactionPassword = finder.castView(view, R.id.btn_transaction_password, "field 'btnTransactionPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_nickname, "field 'btnNickname' and method 'onClick'");
    target.btnNickname = finder.castView(view, R.id.btn_nickname, "field 'btnNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id portrait feeds the field named picture. The two names differ, so a rename on
    // either side must keep this pair in step. No click handler is attached because the
    // btn_portrait row handles taps.
    view = finder.findRequiredView(source, R.id.portrait, "field 'picture'");
    target.picture = finder.castView(view, R.id.portrait, "field 'picture'");
    view = finder.findRequiredView(source, R.id.btn_portrait, "field 'btnPortrait' and method 'onClick'");
    target.btnPortrait = finder.castView(view, R.id.btn_portrait, "field 'btnPortrait'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onClick'");
    target.btnAddress = finder.castView(view, R.id.btn_address, "field 'btnAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_about_us, "field 'btnAboutUs' and method 'onClick'");
    target.btnAboutUs = finder.castView(view, R.id.btn_about_us, "field 'btnAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_consumer_hotline, "field 'btnConsumerHotline' and method 'onClick'");
    target.btnConsumerHotline = finder.castView(view, R.id.btn_consumer_hotline, "field 'btnConsumerHotline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_updata, "field 'btnUpdata' and method 'onClick'");
    target.btnUpdata = finder.castView(view, R.id.btn_updata, "field 'btnUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView infers the target type from the field, so this row is cast to a Button while the
    // other clickable rows become RelativeLayouts.
    view = finder.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'onClick'");
    target.btnSignOut = finder.castView(view, R.id.btn_sign_out, "field 'btnSignOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two bindings are display-only TextViews that the activity fills from stored
    // preferences.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.city, "field 'mCity'");
  }

  /**
   * Nulls every field written by bind. The click listeners stay attached to the views themselves,
   * which are released along with the activity's view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.tvNickname = null;
    target.btnRealNameVerification = null;
    target.btnPhone = null;
    target.btnBankCard = null;
    target.btnLoginPassword = null;
    target.btnTransactionPassword = null;
    target.btnNickname = null;
    target.picture = null;
    target.btnPortrait = null;
    target.btnAddress = null;
    target.btnAboutUs = null;
    target.btnConsumerHotline = null;
    target.btnUpdata = null;
    target.btnSignOut = null;
    target.mTvPhone = null;
    target.mCity = null;
  }
}
