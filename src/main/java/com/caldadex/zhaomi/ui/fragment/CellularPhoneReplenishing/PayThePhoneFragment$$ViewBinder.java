/*
 * Binds PayThePhoneFragment's phone field, image button, option grid and name label to its fields,
 * and sends image button clicks to its onClick; unbind clears all four fields.
 */
package com.caldadex.zhaomi.ui.fragment.CellularPhoneReplenishing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caldadex.zhaomi.R;

public class PayThePhoneFragment$$ViewBinder<T extends PayThePhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Unlike the flow binder, the phone field gets no click listener here, which matches the
    // single id in this fragment's @OnClick.
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.imageButton, "field 'imageButton' and method 'onClick'");
    target.imageButton = finder.castView(view, R.id.imageButton, "field 'imageButton'");
    // Debounced the same way, so repeated taps on the button start the contact picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // tv_username must be in the layout, or findRequiredView fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the destroyed views be released.
    target.tvPhoneNum = null;
    target.imageButton = null;
    target.recyclerView = null;
    target.tv_username = null;
  }
}
