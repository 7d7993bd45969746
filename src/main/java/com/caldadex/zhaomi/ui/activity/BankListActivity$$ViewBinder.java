/*
 * Binds the view with id listview into BankListActivity.mListview during bind, and clears that
 * field again in unbind.
 */
package com.caldadex.zhaomi.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.caldadex.zhaomi.R;

public class BankListActivity$$ViewBinder<T extends com.caldadex.zhaomi.ui.activity.BankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
  }

  @Override
  public void unbind(T target) {
    // Only the field reference is cleared; the view itself is left untouched.
    target.mListview = null;
  }
}
