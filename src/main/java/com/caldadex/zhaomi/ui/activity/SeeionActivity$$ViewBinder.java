/*
 * Binds the views of a SeeionActivity to its fields and its click handler. bind looks up each
 * required view in the source by id, casts it to the field's type and stores it on the target;
 * unbind clears those fields again. Both the countdown view and the leaderboard label forward
 * clicks to the target's onClick, so that method tells the two apart by view id.
 */
package com.caldadex.zhaomi.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.iwgang.countdownview.CountdownView;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.ui.widget.Indicator;

public class SeeionActivity$$ViewBinder<T extends SeeionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_portrait, "field 'mIvUserPortrait'");
    target.mIvUserPortrait = finder.castView(view, R.id.iv_user_portrait, "field 'mIvUserPortrait'");
    view = finder.findRequiredView(source, R.id.username, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.username, "field 'mUsername'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'mVpPager'");
    target.mVpPager = finder.castView(view, R.id.vp_pager, "field 'mVpPager'");
    view = finder.findRequiredView(source, R.id.mIndicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.mIndicator, "field 'mIndicator'");
    // The countdown view is both a bound field and a click source, so the same looked-up view is
    // cast and then gets the listener.
    view = finder.findRequiredView(source, R.id.mCountdownView, "field 'mCountdownView' and method 'onClick'");
    target.mCountdownView = finder.castView(view, R.id.mCountdownView, "field 'mCountdownView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Leaderboard, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared here; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mIvUserPortrait = null;
    target.mUsername = null;
    target.mVpPager = null;
    target.mIndicator = null;
    target.mCountdownView = null;
  }
}
