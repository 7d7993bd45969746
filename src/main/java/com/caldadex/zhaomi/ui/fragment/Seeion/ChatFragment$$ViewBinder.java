/*
 * Finds the chat list, emoji button, input box and send button in the given source view, casts
 * each one and stores it in the matching field of the target ChatFragment. It also attaches a
 * debounced click listener to the send button that calls the fragment's onClick. unbind sets the
 * same four fields back to null.
 */
package com.caldadex.zhaomi.ui.fragment.Seeion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caldadex.zhaomi.R;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.btn_chat_emo, "field 'mBtnChatEmo'");
    target.mBtnChatEmo = finder.castView(view, R.id.btn_chat_emo, "field 'mBtnChatEmo'");
    view = finder.findRequiredView(source, R.id.edit_user_comment, "field 'mEditUserComment'");
    target.mEditUserComment = finder.castView(view, R.id.edit_user_comment, "field 'mEditUserComment'");
    // The description names both the field and the click method, because one view lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.btn_chat_send, "field 'mBtnChatSend' and method 'onClick'");
    target.mBtnChatSend = finder.castView(view, R.id.btn_chat_send, "field 'mBtnChatSend'");
    // The debouncing listener keeps rapid repeated taps from each starting a send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListview = null;
    target.mBtnChatEmo = null;
    target.mEditUserComment = null;
    target.mBtnChatSend = null;
  }
}
