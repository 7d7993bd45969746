/*
 * Connects AddRankActivity to its layout. bind looks up each required view in source, casts it,
 * stores it in the matching target field, and sends taps on both buttons to the activity's single
 * onClick, which tells them apart by view id. unbind clears the stored fields. The description
 * string passed with each lookup names the field or method in the error raised when that view is
 * absent.
 */
package com.caldadex.zhaomi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caldadex.zhaomi.R;

public class AddRankActivity$$ViewBinder<T extends AddRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.id_card, "field 'mIdCard'");
    target.mIdCard = finder.castView(view, R.id.id_card, "field 'mIdCard'");
    view = finder.findRequiredView(source, R.id.bank_card, "field 'mBankCard'");
    target.mBankCard = finder.castView(view, R.id.bank_card, "field 'mBankCard'");
    view = finder.findRequiredView(source, R.id.tv_choole_bank, "field 'mTvChooleBank'");
    target.mTvChooleBank = finder.castView(view, R.id.tv_choole_bank, "field 'mTvChooleBank'");
    // The two buttons get no field, only a listener. Each listener is wrapped in ButterKnife's
    // debouncing listener, so rapid repeat taps are dropped.
    view = finder.findRequiredView(source, R.id.btn_choole_bank, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_post, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the four fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mName = null;
    target.mIdCard = null;
    target.mBankCard = null;
    target.mTvChooleBank = null;
  }
}
