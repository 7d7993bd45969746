// Stand-in for SpringView: wraps one child; a pull past its top refreshes, past its bottom loads more.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class SpringView extends LinearLayout {
    private OnFreshListener listener;
    private View header;
    private View footer;
    private boolean busy;
    private float downY;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /**
     * Shown above the content while a refresh runs.
     */
    public void setHeader(View header) {
        removeView(this.header);
        this.header = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shown below the content while more loads.
     */
    public void setFooter(View footer) {
        removeView(this.footer);
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the header and calls onRefresh, unless a refresh or load is running.
     */
    public void callFresh() {
        if (!busy && listener != null) {
            busy = true;
            show(header);
            listener.onRefresh();
        }
    }

    /**
     * Shows the footer and calls onLoadmore, unless a refresh or load is running.
     */
    public void callLoadmore() {
        if (!busy && listener != null) {
            busy = true;
            show(footer);
            listener.onLoadmore();
        }
    }

    /**
     * Ends the running refresh or load: hides the header and footer.
     */
    public void onFinishFreshAndLoad() {
        busy = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    /**
     * A drag that ends with the content at its top and the finger moved down refreshes; one that
     * ends with the content at its bottom and the finger moved up loads more.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            int distance = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
            View content = content();
            if (dy > distance && (content == null || !content.canScrollVertically(-1))) {
                callFresh();
            } else if (-dy > distance && (content == null || !content.canScrollVertically(1))) {
                callLoadmore();
            }
        }
        // Claims the gesture when no child does, so the drag's end still arrives here.
        return handled || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private static void show(View view) {
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }
}
