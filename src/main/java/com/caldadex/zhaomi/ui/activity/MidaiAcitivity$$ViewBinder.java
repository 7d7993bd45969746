/*
 * Connects MidaiAcitivity's annotated fields and click methods to its views. bind looks up each id
 * under source, casts the view to the field's type and assigns it directly. The portrait and
 * settings views also get click listeners that call openSetting and onClick. unbind sets all nine
 * view fields back to null.
 */
package com.caldadex.zhaomi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caldadex.zhaomi.R;

public class MidaiAcitivity$$ViewBinder<T extends MidaiAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup; it still holds the uncast view when a listener is
    // attached after the cast.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the bound
    // layout, so every listed view must exist there.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.topLayout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.usernamelayout, "field 'mUsernamelayout'");
    target.mUsernamelayout = finder.castView(view, R.id.usernamelayout, "field 'mUsernamelayout'");
    view = finder.findRequiredView(source, R.id.userportrait, "field 'mUserportrait' and method 'openSetting'");
    target.mUserportrait = finder.castView(view, R.id.userportrait, "field 'mUserportrait'");
    // DebouncingOnClickListener drops clicks arriving right after one it has handled, so a quick
    // double tap starts the settings screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.settings, "field 'mSettings' and method 'onClick'");
    target.mSettings = finder.castView(view, R.id.settings, "field 'mSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.expandable_layout, "field 'mExpandableLinearLayout'");
    target.mExpandableLinearLayout = finder.castView(view, R.id.expandable_layout, "field 'mExpandableLinearLayout'");
  }

  /**
   * Only the fields are cleared. This list must match the fields assigned in bind whenever a
   * binding is added or removed.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.topLayout = null;
    target.mTvUsername = null;
    target.mTvNickname = null;
    target.mUsernamelayout = null;
    target.mUserportrait = null;
    target.mSettings = null;
    target.mTabs = null;
    target.mExpandableLinearLayout = null;
  }
}
