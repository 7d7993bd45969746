/*
 * Connects a RankActivity to its layout. bind stores the views with ids RankName, RankNum and
 * btn_goto_edit in the target's three fields, and fails if any of them is absent. It also gives
 * btn_goto_edit a debounced click handler that calls the target's onClick. unbind sets the three
 * fields back to null, while the listener stays on the view.
 */
package com.caldadex.zhaomi.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caldadex.zhaomi.R;

public class RankActivity$$ViewBinder<T extends RankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RankName, "field 'mRankName'");
    target.mRankName = finder.castView(view, R.id.RankName, "field 'mRankName'");
    view = finder.findRequiredView(source, R.id.RankNum, "field 'mRankNum'");
    target.mRankNum = finder.castView(view, R.id.RankNum, "field 'mRankNum'");
    view = finder.findRequiredView(source, R.id.btn_goto_edit, "field 'mBtnGotoEdit' and method 'onClick'");
    target.mBtnGotoEdit = finder.castView(view, R.id.btn_goto_edit, "field 'mBtnGotoEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRankName = null;
    target.mRankNum = null;
    target.mBtnGotoEdit = null;
  }
}
