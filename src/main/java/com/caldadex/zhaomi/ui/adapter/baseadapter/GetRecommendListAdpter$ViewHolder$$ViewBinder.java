/*
 * ButterKnife ViewBinder for GetRecommendListAdpter.ViewHolder. bind finds the ids iv, name and
 * sel_index, casts them into iv, tvTitle and bonus_num, and fails with the field name if one is
 * missing; unbind clears all three.
 */
package com.caldadex.zhaomi.ui.adapter.baseadapter;

import android.view.View;

import butterknife.ButterKnife;

import com.caldadex.zhaomi.R;

public class GetRecommendListAdpter$ViewHolder$$ViewBinder<T extends GetRecommendListAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.name, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.name, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.sel_index, "field 'bonus_num'");
    target.bonus_num = finder.castView(view, R.id.sel_index, "field 'bonus_num'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.tvTitle = null;
    target.bonus_num = null;
  }
}
