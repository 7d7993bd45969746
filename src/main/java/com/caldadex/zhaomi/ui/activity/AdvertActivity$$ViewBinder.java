package com.caldadex.zhaomi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.caldadex.zhaomi.R;

/**
 * Binds six views and routes clicks on the close image, ad image and open button to
 * AdvertActivity.onClick. A missing id throws during binding.
 */
public class AdvertActivity$$ViewBinder<T extends AdvertActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_close_count, "field 'mTvCloseCount'");
    target.mTvCloseCount = finder.castView(view, R.id.tv_close_count, "field 'mTvCloseCount'");
    view = finder.findRequiredView(source, R.id.img_closs, "field 'mImgCloss' and method 'onClick'");
    target.mImgCloss = finder.castView(view, R.id.img_closs, "field 'mImgCloss'");
    // Debounced, so a fast second tap on the close image does not call onBackPressed twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_advert, "field 'mImgAdvert' and method 'onClick'");
    target.mImgAdvert = finder.castView(view, R.id.img_advert, "field 'mImgAdvert'");
    // Debounced routing, so a fast double tap on the ad opens one target screen, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.answer_layout, "field 'mAnswerLayout'");
    target.mAnswerLayout = finder.castView(view, R.id.answer_layout, "field 'mAnswerLayout'");
    view = finder.findRequiredView(source, R.id.bt_open_hongbao, "field 'mBtOpenHongbao' and method 'onClick'");
    target.mBtOpenHongbao = finder.castView(view, R.id.bt_open_hongbao, "field 'mBtOpenHongbao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_opentips, "field 'mTvOpentips'");
    target.mTvOpentips = finder.castView(view, R.id.tv_opentips, "field 'mTvOpentips'");
  }

  /**
   * Clears only the view fields. Listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvCloseCount = null;
    target.mImgCloss = null;
    target.mImgAdvert = null;
    target.mAnswerLayout = null;
    target.mBtOpenHongbao = null;
    target.mTvOpentips = null;
  }
}
