/*
 * Binds PayChargeflowFragment's phone field, image button and option grid to its fields, and sends
 * clicks on the phone field and the button to the fragment's onClick; unbind clears the three
 * fields again.
 */
package com.caldadex.zhaomi.ui.fragment.CellularPhoneReplenishing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caldadex.zhaomi.R;

public class PayChargeflowFragment$$ViewBinder<T extends PayChargeflowFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not under source, so each
    // of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum' and method 'onClick'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    // The debouncing listener ignores taps that come in before it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.imageButton, "field 'imageButton' and method 'onClick'");
    target.imageButton = finder.castView(view, R.id.imageButton, "field 'imageButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Only the field is bound here; the grid gets no click listener.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the destroyed views be released; the listeners stay on the views
    // themselves.
    target.tvPhoneNum = null;
    target.imageButton = null;
    target.recyclerView = null;
  }
}
