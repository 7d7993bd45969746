// Stand-in for LoadingViewFinal's ScrollViewFinal: a ScrollView that asks for more at its bottom.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewFinal extends ScrollView {
    private OnLoadMoreListener onLoadMoreListener;
    private boolean atBottom;

    public ScrollViewFinal(Context context) {
        this(context, null);
    }

    public ScrollViewFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Each arrival at the bottom (the content's end in view) calls loadMore once.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean bottom = getChildCount() > 0
                && t + getHeight() - getPaddingBottom() >= getChildAt(0).getBottom();
        if (bottom && !atBottom && onLoadMoreListener != null) {
            onLoadMoreListener.loadMore();
        }
        atBottom = bottom;
    }
}
