/*
 * Connects an OpenBounsActivity to its layout. bind looks up each of twelve view ids in source,
 * casts each found view to the type of the matching field and stores it on the target. unbind
 * later sets every one of those fields back to null. Only the ima_bt_open view also gets a click
 * handler, which forwards to the target's onClick. Every lookup is required, so the layout must
 * already contain all twelve ids when bind runs.
 */
package com.caldadex.zhaomi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caldadex.zhaomi.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class OpenBounsActivity$$ViewBinder<T extends OpenBounsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field in that error. castView uses the same text if the view's type does
    // not match the field.
    view = finder.findRequiredView(source, R.id.bg_img, "field 'mBgImg'");
    target.mBgImg = finder.castView(view, R.id.bg_img, "field 'mBgImg'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    // The description names both the field and the onClick method because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.ima_bt_open, "field 'mImaBtOpen' and method 'onClick'");
    target.mImaBtOpen = finder.castView(view, R.id.ima_bt_open, "field 'mImaBtOpen'");
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ima_tips, "field 'mImaTips'");
    target.mImaTips = finder.castView(view, R.id.ima_tips, "field 'mImaTips'");
    view = finder.findRequiredView(source, R.id.iv_ad_company, "field 'mIvAdCompany'");
    target.mIvAdCompany = finder.castView(view, R.id.iv_ad_company, "field 'mIvAdCompany'");
    view = finder.findRequiredView(source, R.id.hongbao, "field 'mHongbao'");
    target.mHongbao = finder.castView(view, R.id.hongbao, "field 'mHongbao'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.tv_amount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.relativeLayout, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'mTextView3'");
    target.mTextView3 = finder.castView(view, R.id.textView3, "field 'mTextView3'");
    view = finder.findRequiredView(source, R.id.relativelayout, "field 'mRelativelayout'");
    target.mRelativelayout = finder.castView(view, R.id.relativelayout, "field 'mRelativelayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the target's references are cleared here; the click listener set in bind stays on the
    // view itself.
    target.mBgImg = null;
    target.mImageView = null;
    target.mImaBtOpen = null;
    target.mImaTips = null;
    target.mIvAdCompany = null;
    target.mHongbao = null;
    target.mTvAmount = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mRelativeLayout = null;
    target.mTextView3 = null;
    target.mRelativelayout = null;
  }
}
