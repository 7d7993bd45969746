/*
 * Binds the reset-password layout's views to the matching fields of a ResetPWDActivity and sends
 * clicks on the get_code and submit views to that activity's onClick. bind looks up each view by
 * id in the source, casts it to the field's declared type and stores it on the target. unbind
 * nulls those same nine fields afterwards.
 */
package com.caldadex.zhaomi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caldadex.zhaomi.R;

public class ResetPWDActivity$$ViewBinder<T extends com.caldadex.zhaomi.ui.activity.ResetPWDActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted description if the id is
    // absent from the source, so every bound view must exist in the layout.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'");
    target.mEditPhone = finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
    view = finder.findRequiredView(source, R.id.new_password_title, "field 'mNewPasswordTitle'");
    target.mNewPasswordTitle = finder.castView(view, R.id.new_password_title, "field 'mNewPasswordTitle'");
    view = finder.findRequiredView(source, R.id.new_password, "field 'mNewPassword'");
    target.mNewPassword = finder.castView(view, R.id.new_password, "field 'mNewPassword'");
    view = finder.findRequiredView(source, R.id.again_new_password_title, "field 'mAgainNewPasswordTitle'");
    target.mAgainNewPasswordTitle = finder.castView(view, R.id.again_new_password_title, "field 'mAgainNewPasswordTitle'");
    view = finder.findRequiredView(source, R.id.again_new_password, "field 'mAgainNewPassword'");
    target.mAgainNewPassword = finder.castView(view, R.id.again_new_password, "field 'mAgainNewPassword'");
    view = finder.findRequiredView(source, R.id.password_tips, "field 'mPasswordTips'");
    target.mPasswordTips = finder.castView(view, R.id.password_tips, "field 'mPasswordTips'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'mEditCode'");
    target.mEditCode = finder.castView(view, R.id.edit_code, "field 'mEditCode'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onClick'");
    target.mGetCode = finder.castView(view, R.id.get_code, "field 'mGetCode'");
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding to
    // target.onClick, which then switches on the view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The submit view gets the same kind of listener as get_code, so both buttons reach the one
    // onClick method.
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared, and in the same order bind set them; the click
   * listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mEditPhone = null;
    target.mNewPasswordTitle = null;
    target.mNewPassword = null;
    target.mAgainNewPasswordTitle = null;
    target.mAgainNewPassword = null;
    target.mPasswordTips = null;
    target.mEditCode = null;
    target.mGetCode = null;
    target.mSubmit = null;
  }
}
