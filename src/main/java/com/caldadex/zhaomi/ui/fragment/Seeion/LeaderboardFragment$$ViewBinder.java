/*
 * Finds the XRecyclerView with id mRecyclerview in the source view, casts it and stores it in the
 * target fragment's field; unbind sets that field back to null.
 */
package com.caldadex.zhaomi.ui.fragment.Seeion;

import android.view.View;

import butterknife.ButterKnife;

import com.caldadex.zhaomi.R;

public class LeaderboardFragment$$ViewBinder<T extends LeaderboardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerview = null;
  }
}
