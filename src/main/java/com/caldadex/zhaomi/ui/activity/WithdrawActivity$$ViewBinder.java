/*
 * Butter Knife view binder for WithdrawActivity. bind looks up five views by id in source and
 * assigns them to the activity's fields, and wires the code and submit views to OnClickCode and
 * OnClickPost; unbind clears those fields.
 */
package com.caldadex.zhaomi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caldadex.zhaomi.R;

// Generated code from Butter Knife. Do not modify!
public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the layout, so
    // a renamed id surfaces at bind time.
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'OnClickCode'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClickCode();
      }
    });
    view = finder.findRequiredView(source, R.id.sign_up_post, "field 'signUpPost' and method 'OnClickPost'");
    target.signUpPost = finder.castView(view, R.id.sign_up_post, "field 'signUpPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClickPost();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.balance = null;
    target.amount = null;
    target.editCode = null;
    target.getCode = null;
    target.signUpPost = null;
  }
}
