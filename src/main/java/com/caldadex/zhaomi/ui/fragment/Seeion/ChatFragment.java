/*
 * Chat screen for one conversation id: it polls the server every two seconds and lets the user
 * send a message. onViewCreated starts a CountDownTimer whose ticks call get_msg. Both get_msg and
 * send pass the shared score, and their success callbacks give the returned list to addNewer,
 * which appends only messages with a higher score and moves score forward. A text watcher enables
 * the send button only while the input is non-empty. onCreate must read the id from the arguments
 * that newInstance builds before any poll runs, and onDestroyView cancels the timer.
 */
package com.caldadex.zhaomi.ui.fragment.Seeion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.Chat;
import com.caldadex.zhaomi.model.http.HttpManage;
import com.caldadex.zhaomi.model.http.CaldadexHttpRequestCallback;
import com.caldadex.zhaomi.model.http.model.ChatReponse;
import com.caldadex.zhaomi.ui.adapter.baseadapter.ChatAdapter;
import com.caldadex.zhaomi.ui.fragment.base.BaseFragment;

import java.util.Collection;
import java.util.List;

public class ChatFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the conversation id and onCreate reads it back.
     */
    public static String DATA = "data";
    @Bind(R.id.listview)
    ListView mListview;//聊天内容列表
    @Bind(R.id.btn_chat_emo)
    Button mBtnChatEmo;//表情
    @Bind(R.id.edit_user_comment)
    EditText mEditUserComment;//内容输入控件
    @Bind(R.id.btn_chat_send)
    Button mBtnChatSend;//发送按钮


    private String id;
    /**
     * Highest message score added so far; it starts at 0, so on the first answer every message
     * with a positive score is shown.
     */
    private int score;
    private ChatAdapter mChatAdapter;
    private CountDownTimer mCountDownTimer;

    /**
     * Use this factory rather than the constructor, because onCreate reads the id from these
     * arguments and would fail with no bundle.
     */
    public static ChatFragment newInstance(String id) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString(DATA, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The 1000L makes the multiplication long, so Integer.MAX_VALUE seconds does not overflow
        // int; the timer then practically never finishes and ticks every 2000 ms.
        mCountDownTimer = new CountDownTimer(Integer.MAX_VALUE * 1000L, 2000);
        mCountDownTimer.start();
        mEditUserComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, including the clear in send, so clearing the box also
                // disables the send button.
                if (!mEditUserComment.getText().toString().equals("")) {
                    mBtnChatSend.setEnabled(true);
                } else {
                    mBtnChatSend.setEnabled(false);
                }
            }
        });
        mChatAdapter = new ChatAdapter(getActivity());
        mListview.setAdapter(mChatAdapter);
    }

    /**
     * Inner timer that only turns each tick into a poll; its finish does nothing, since the
     * duration is never reached in practice.
     */
    class CountDownTimer extends android.os.CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            get_msg();
        }

        @Override
        public void onFinish() {

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException if the fragment was created without newInstance's arguments.
        id = getArguments().getString(DATA);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_chat;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the polling so no more requests try to update views after they are gone.
        mCountDownTimer.cancel();
    }

    /**
     * 获取聊天信息
     */
    private void get_msg() {
        // Sends the current score along with the id, and new messages come back through
        // onLogicSuccess.
        HttpManage.GetMessage(id, score, this, new CaldadexHttpRequestCallback<ChatReponse>() {

            @Override
            protected void onSuccess(ChatReponse chatReponse) {
                super.onSuccess(chatReponse);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onLogicFailure(ChatReponse chatReponse) {
                super.onLogicFailure(chatReponse);
            }

            @Override
            public void onLogicSuccess(ChatReponse chatReponse) {
                super.onLogicSuccess(chatReponse);
                addNewer(chatReponse.data);
                mListview.setSelection(mListview.getBottom());//设置滚动条到底部
            }
        });
    }

    /**
     * Two requests sent with the same score answer the same messages, so only those newer than the
     * last one shown are added. The newest score is sent with the next poll or send; an empty
     * answer leaves it as it is.
     */
    private void addNewer(List<Chat> data) {
        for (Chat chat : data) {
            // Example: with score 5 and answers scored 4, 6, 8, it adds 6 and 8 and leaves score
            // at 8; if 8 came before 6, then 6 would be skipped.
            if (chat.score > score) {
                mChatAdapter.add(chat);
                score = chat.score;
            }
        }
    }

    /**
     * 聊天
     */
    private void send() {
        // The text is read here, before the box is cleared below.
        HttpManage.Send(id, mEditUserComment.getText().toString(), score, this, new CaldadexHttpRequestCallback<ChatReponse>() {

            @Override
            protected void onSuccess(ChatReponse chatReponse) {
                super.onSuccess(chatReponse);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onLogicFailure(ChatReponse chatReponse) {
                super.onLogicFailure(chatReponse);
            }

            @Override
            public void onLogicSuccess(ChatReponse chatReponse) {
                super.onLogicSuccess(chatReponse);
                addNewer(chatReponse.data);
                mListview.setSelection(mListview.getBottom());//设置滚动条到底部
            }
        });
        // Clears the box right after the request is queued, without waiting for the answer, so a
        // failed send loses the typed text.
        mEditUserComment.getText().clear();//发送出去后讲输入框清空

    }

    @OnClick(R.id.btn_chat_send)
    public void onClick() {
        send();
        // Disables the button so it cannot be pressed again; the watcher has already done this
        // once after the clear in send.
        mBtnChatSend.setEnabled(false);
    }
}
