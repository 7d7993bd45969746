// Stand-in for ConvenientBanner: a ViewPager of item pages with a dot indicator, turning pages on a timer.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CBViewHolderCreator holderCreator;
    private List<T> datas = new ArrayList<>();
    private int[] indicatorIds;
    private OnItemClickListener onItemClickListener;
    private long turningTime;

    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 1) {
                // Only this timer step wraps from the last page to the first, jumping back across
                // every page. Swiping by hand stops at either end. ConvenientBanner, whose loop
                // adapter is on by default, instead lets pages run on endlessly in both
                // directions, by swipe as well as by timer.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator();
            }
        });
    }

    /**
     * One page per item: the creator's Holder makes its view and fills it.
     */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas;
        viewPager.setAdapter(new BannerAdapter());
        buildIndicator();
        return this;
    }

    /**
     * ids[0] marks the other pages, ids[1] the current one.
     */
    public ConvenientBanner setPageIndicator(int[] ids) {
        this.indicatorIds = ids;
        buildIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | (align == PageIndicatorAlign.ALIGN_PARENT_RIGHT
                ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        indicator.setLayoutParams(params);
        return this;
    }

    /**
     * Shows the items' list as it is now.
     */
    public void notifyDataSetChanged() {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        buildIndicator();
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Moves to the next page (after the last, the first) every autoTurningTime ms.
     */
    public ConvenientBanner startTurning(long autoTurningTime) {
        // Touching the banner does not pause this timer here. ConvenientBanner's
        // dispatchTouchEvent stops turning on touch down and starts it again on release.
        stopTurning();
        turningTime = autoTurningTime;
        handler.postDelayed(turning, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        handler.removeCallbacks(turning);
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; datas != null && i < datas.size(); i++) {
            indicator.addView(new ImageView(getContext()));
        }
        markIndicator();
    }

    private void markIndicator() {
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(
                    indicatorIds[i == viewPager.getCurrentItem() ? 1 : 0]);
        }
    }

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL, ALIGN_PARENT_RIGHT
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder holder = holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, datas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
