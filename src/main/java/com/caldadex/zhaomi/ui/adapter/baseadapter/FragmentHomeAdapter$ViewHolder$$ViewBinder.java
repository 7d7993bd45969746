/*
 * ButterKnife ViewBinder for FragmentHomeAdapter.ViewHolder. bind finds each of the eight ids in
 * the source view, casts it to its field's type and stores it; unbind nulls the same eight fields.
 * ButterKnife.bind in the holder's constructor finds this class by its name, so the ids here must
 * match the holder's @Bind annotations.
 */
package com.caldadex.zhaomi.ui.adapter.baseadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.zhaomi.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class FragmentHomeAdapter$ViewHolder$$ViewBinder<T extends FragmentHomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent; the string only names the field in that error.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    // castView casts to the field's declared type, here ImageView, and reports the field name if
    // the view has another type.
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.ima_bt_open, "field 'imaBtOpenAd'");
    target.imaBtOpenAd = finder.castView(view, R.id.ima_bt_open, "field 'imaBtOpenAd'");
    view = finder.findRequiredView(source, R.id.ima_tips, "field 'imaTips'");
    target.imaTips = finder.castView(view, R.id.ima_tips, "field 'imaTips'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.iv_ad_company, "field 'ivAdCompany'");
    target.ivAdCompany = finder.castView(view, R.id.iv_ad_company, "field 'ivAdCompany'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.hongbao, "field 'hongbao'");
    target.hongbao = finder.castView(view, R.id.hongbao, "field 'hongbao'");
  }

  /**
   * Drops the view references so the holder stops holding the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.imaBtOpenAd = null;
    target.imaTips = null;
    target.tvInfo = null;
    target.ivAdCompany = null;
    target.name = null;
    target.textView2 = null;
    target.hongbao = null;
  }
}
