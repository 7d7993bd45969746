/*
 * Binds fifteen views by id into CouponActivity's fields and casts each to the field's type. It
 * also attaches click handlers to the img and tv_use views that forward to target.onClick. Calls
 * run in sequence, reusing one local view variable, so each listener is attached before that
 * variable is reassigned. unbind nulls every one of the fifteen fields.
 */
package com.caldadex.zhaomi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caldadex.zhaomi.R;

public class CouponActivity$$ViewBinder<T extends com.caldadex.zhaomi.ui.activity.CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source. The quoted description names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.iv_user_portrait, "field 'mIvUserPortrait'");
    // castView checks that the found view fits the field's declared type and reports the same
    // description when it does not.
    target.mIvUserPortrait = finder.castView(view, R.id.iv_user_portrait, "field 'mIvUserPortrait'");
    view = finder.findRequiredView(source, R.id.username, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.username, "field 'mUsername'");
    view = finder.findRequiredView(source, R.id.btn_open_user_info, "field 'mBtnOpenUserInfo'");
    target.mBtnOpenUserInfo = finder.castView(view, R.id.btn_open_user_info, "field 'mBtnOpenUserInfo'");
    // The coupon_title id feeds the field mTitle, so the ids and field names do not always match.
    view = finder.findRequiredView(source, R.id.coupon_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.coupon_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.from, "field 'mFrom'");
    target.mFrom = finder.castView(view, R.id.from, "field 'mFrom'");
    view = finder.findRequiredView(source, R.id.top_relative, "field 'mTopRelative'");
    target.mTopRelative = finder.castView(view, R.id.top_relative, "field 'mTopRelative'");
    // The description mentions both the field and onClick because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.img, "field 'mImg' and method 'onClick'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    // The listener must be attached here, while view still refers to img; the next statement
    // reassigns view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.amount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.amount, "field 'mAmount'");
    view = finder.findRequiredView(source, R.id.dividing_line1, "field 'mDividingLine1'");
    // mDividingLine1 is declared as a plain View, so no cast is needed.
    target.mDividingLine1 = view;
    view = finder.findRequiredView(source, R.id.rule, "field 'mRule'");
    target.mRule = finder.castView(view, R.id.rule, "field 'mRule'");
    // As with img, the tv_use view is both stored in a field and wired to onClick.
    view = finder.findRequiredView(source, R.id.tv_use, "field 'mTvUse' and method 'onClick'");
    target.mTvUse = finder.castView(view, R.id.tv_use, "field 'mTvUse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.valid_date, "field 'mValidDate'");
    target.mValidDate = finder.castView(view, R.id.valid_date, "field 'mValidDate'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners attached in bind remain on their views.
    target.mIvUserPortrait = null;
    target.mUsername = null;
    target.mBtnOpenUserInfo = null;
    target.mTitle = null;
    target.mRight = null;
    target.mToolbar = null;
    target.mIcon = null;
    target.mFrom = null;
    target.mTopRelative = null;
    target.mImg = null;
    target.mAmount = null;
    target.mDividingLine1 = null;
    target.mRule = null;
    target.mTvUse = null;
    target.mValidDate = null;
  }
}
