/*
 * Banner built from a ViewPager and a row of dot views. setPages turns the item list and holder
 * creator into an adapter that, when looping, repeats the items LOOP_FACTOR times and starts in
 * the middle. Adapter positions are mapped back with position % count before they reach dots, page
 * listeners and click listeners. Autoplay is a chain of handler posts that runs while mIsPlaying
 * is set, is held by touches and is dropped on detach.
 */
package com.milario.component.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.milario.component.widget.banner.holder.MZHolderCreator;
import com.milario.component.widget.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager banner: pages come from a holder creator, can loop endlessly and turn by themselves
 * every delayed time while playing, with a row of dots for the current page. Listeners get the
 * real item position.
 */
public class MZBannerView<T> extends RelativeLayout {
    /** Looping pages are repeated this many times around the real list. */
    private static final int LOOP_FACTOR = 500;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<ImageView> mIndicators = new ArrayList<>();
    private final List<ViewPager.OnPageChangeListener> mPageChangeListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<T> mData = new ArrayList<>();
    private MZHolderCreator mHolderCreator;
    private BannerPageClickListener mBannerPageClickListener;
    /**
     * This is only the requested looping; pages really loop only with more than one item, see
     * looping().
     */
    private boolean mCanLoop = true;
    private boolean mIndicatorVisible = true;
    /**
     * True between start() and pause(). Touches and detaching only remove the pending post and
     * keep this flag, so playback resumes afterwards.
     */
    private boolean mIsPlaying;
    private int mDelayedTime = 3000;
    /**
     * A resource value of 0 means the built-in drawn dot is used.
     */
    private int mIndicatorNormalRes;
    private int mIndicatorSelectedRes;

    /**
     * Each run turns one page and posts itself again, so the delay between turns is always
     * mDelayedTime.
     */
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mIsPlaying || getRealCount() <= 1) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            // Past the last adapter page, a looping banner jumps without animation back to the
            // start page, which shows item 0. Without looping no further post is made.
            if (next >= mViewPager.getAdapter().getCount()) {
                if (!mCanLoop) {
                    return; // without looping the last page is a real end: it stays
                }
                mViewPager.setCurrentItem(startItem(), false);
            } else {
                mViewPager.setCurrentItem(next, true);
            }
            mHandler.postDelayed(this, mDelayedTime);
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // Views are only saved and restored with an id, so the pager gets a generated one.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicatorContainer, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = toRealPosition(position);
                // Listeners are called from a copy, so one of them may add listeners during the
                // callback.
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(mPageChangeListeners)) {
                    l.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toRealPosition(position);
                updateIndicators(real);
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(mPageChangeListeners)) {
                    l.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(mPageChangeListeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Shows the given items, one page each, made by holders from the creator, starting on the
     * first item.
     */
    public void setPages(List<T> data, MZHolderCreator holderCreator) {
        // Null data becomes an empty list; any other list object is kept as given.
        mData = data == null ? new ArrayList<>() : data;
        mHolderCreator = holderCreator;
        // A fresh adapter is needed because the page count depends on the data. The start page is
        // set before buildIndicators so the dots read the right current page.
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.setCurrentItem(startItem(), false);
        buildIndicators();
    }

    public void start() {
        // Calling pause() first clears any earlier chain, so two starts never run two chains. No
        // adapter, or fewer than two items, leaves playback off.
        pause();
        if (mViewPager.getAdapter() == null || getRealCount() <= 1) {
            return;
        }
        mIsPlaying = true;
        mHandler.postDelayed(mLoopRunnable, mDelayedTime);
    }

    public void pause() {
        mIsPlaying = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public void setCanLoop(boolean canLoop) {
        if (mCanLoop == canLoop) {
            return;
        }
        mCanLoop = canLoop;
        // The page count changes with looping, so a new adapter is set and the same item kept.
        // With 3 items on page 751 (item 1), turning looping off moves to page 1, and turning it
        // on again moves to 750 + 1.
        if (mViewPager.getAdapter() != null) {
            int real = toRealPosition(mViewPager.getCurrentItem());
            mViewPager.setAdapter(new BannerPagerAdapter());
            mViewPager.setCurrentItem(startItem() + real, false);
        }
    }

    public void setDelayedTime(int delayedTime) {
        mDelayedTime = delayedTime;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorVisible = visible;
        // Dots still stay hidden with fewer than two items, because buildIndicators hides them.
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Drawables for the dots of the other pages and of the current page.
     */
    public void setIndicatorRes(int unSelectRes, int selectRes) {
        mIndicatorNormalRes = unSelectRes;
        mIndicatorSelectedRes = selectRes;
        buildIndicators();
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListeners.add(listener);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mBannerPageClickListener = listener;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * A touch holds the autoplay; it resumes when the finger is lifted.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIsPlaying) {
            int action = ev.getAction();
            // A press or drag cancels the pending turn, and lifting or cancelling posts a full new
            // delay, so the banner waits a whole interval after the user lets go.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                mHandler.removeCallbacks(mLoopRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mLoopRunnable);
                mHandler.postDelayed(mLoopRunnable, mDelayedTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // mIsPlaying is kept, so onAttachedToWindow can post the chain again.
        mHandler.removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIsPlaying) {
            mHandler.removeCallbacks(mLoopRunnable);
            mHandler.postDelayed(mLoopRunnable, mDelayedTime);
        }
    }

    private int getRealCount() {
        return mData.size();
    }

    private boolean looping() {
        return mCanLoop && getRealCount() > 1;
    }

    private int startItem() {
        if (!looping()) {
            return 0;
        }
        // count * 500 / 2 equals count * 250, already a multiple of count, so the start page maps
        // to item 0. With 3 items that is page 750 of 1500, leaving about 750 pages of swiping
        // either way.
        int middle = getRealCount() * LOOP_FACTOR / 2;
        return middle - middle % getRealCount();
    }

    private int toRealPosition(int position) {
        int count = getRealCount();
        // With no items this returns 0, avoiding a modulo by zero.
        return count == 0 ? 0 : position % count;
    }

    private void buildIndicators() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        if (getRealCount() <= 1) {
            mIndicatorContainer.setVisibility(GONE);
            return;
        }
        mIndicatorContainer.setVisibility(mIndicatorVisible ? VISIBLE : GONE);
        for (int i = 0; i < getRealCount(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicatorContainer.addView(dot, lp);
            mIndicators.add(dot);
        }
        updateIndicators(toRealPosition(mViewPager.getCurrentItem()));
    }

    private void updateIndicators(int realPosition) {
        for (int i = 0; i < mIndicators.size(); i++) {
            boolean selected = i == realPosition;
            int res = selected ? mIndicatorSelectedRes : mIndicatorNormalRes;
            // Without resources each dot is a 6 dp oval, white for the current page and
            // translucent white for the others.
            if (res != 0) {
                mIndicators.get(i).setImageResource(res);
            } else {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(selected ? Color.WHITE : 0x88FFFFFF);
                dot.setSize(dp(6), dp(6));
                mIndicators.get(i).setImageDrawable(dot);
            }
        }
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: 6 dp at density 2.625 is 15.75, plus 0.5 gives 16.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With looping off, or with one item, there is exactly one page per item.
            return looping() ? getRealCount() * LOOP_FACTOR : getRealCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = toRealPosition(position);
            // Each instantiated page gets a new holder from the creator, so setPages must have
            // supplied the creator before the adapter builds pages.
            MZViewHolder<T> holder = (MZViewHolder<T>) mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            // With no items the page view is created but nothing is bound.
            if (getRealCount() > 0) {
                holder.onBind(container.getContext(), real, mData.get(real));
            }
            // The click reports the item position captured when the page was made, not the adapter
            // page.
            view.setOnClickListener(v -> {
                if (mBannerPageClickListener != null) {
                    mBannerPageClickListener.onPageClick(v, real);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
