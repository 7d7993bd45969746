/*
 * Binds the fragment's seven view fields to their layout views by id and clears them again. bind
 * looks up each required view in the source and casts it to the field's type, and unbind sets each
 * field back to null.
 */
package com.caldadex.zhaomi.ui.fragment.main;

import android.view.View;

import butterknife.ButterKnife;

import cn.finalteam.loadingviewfinal.ScrollViewFinal;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.liaoinstan.springview.widget.SpringView;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.ui.widget.ChildViewPager;
import com.caldadex.zhaomi.ui.widget.NoScrollGridView;
import com.caldadex.zhaomi.ui.widget.NoScrollListView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Works for the fragment and any subclass of it, since it only touches the seven fields those
 * types share.
 */
public class IntoTheStoreHaveRiceFragment$$ViewBinder<T extends IntoTheStoreHaveRiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch view is reused for every lookup. Each required lookup fails with the quoted
    // field description if its id is missing from the layout, so a layout lacking any of these ids
    // cannot be bound.
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    // The id is springview in lower case while the field is springView. The first must match the
    // layout id and the quoted name the field.
    view = finder.findRequiredView(source, R.id.springview, "field 'springView'");
    target.springView = finder.castView(view, R.id.springview, "field 'springView'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.indicator = null;
    target.gridView = null;
    target.listview = null;
    target.mScrollView = null;
    target.springView = null;
    target.mConvenientBanner = null;
  }
}
