/*
 * Builds its view tree only when MagicIndicator attaches it: first the containers, then one title
 * per adapter position, with the adapter's indicator on a layer underneath. Each layout pass
 * measures the titles into PositionData, hands the list to the indicator and, when the pager is
 * idle, snaps the titles to the current page. Pager callbacks then drive the titles' enter and
 * leave progress, one onSelected or onDeselected per change, the indicator and the scroll
 * position. Adjust mode and the paddings are read when the containers are built, so they must be
 * set before the navigator is attached.
 */
package com.milario.component.widget.magicIndicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.milario.component.widget.magicIndicator.abs.IPagerNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from a CommonNavigatorAdapter with its indicator behind them. In adjust mode the
 * titles share the width evenly; otherwise they keep their own width and the row scrolls.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    /**
     * Null in adjust mode; every scroll step checks for it.
     */
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;

    private boolean mAdjustMode;
    private boolean mEnablePivotScroll;
    private int mLeftPadding;
    private int mRightPadding;

    /**
     * The containers exist only after the first attach, and refills are gated on this flag.
     */
    private boolean mAttached;
    private int mTotalCount;
    /**
     * Survives refills and is clamped to the new count by fillTitles.
     */
    private int mCurrentIndex;
    /**
     * While the pager is dragging or settling, layout and selection leave the title progress to
     * onPageScrolled.
     */
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    /** What each title was last told (null: nothing yet), so each change is dispatched once. */
    private Boolean[] mSelected = new Boolean[0];
    /**
     * One entry per title child in content coordinates, rebuilt on every layout.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    /**
     * Lets the adapter's own change notice rebuild the titles, but only while attached.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mAttached) {
                fillTitles();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * The old adapter's observer is removed so that adapter no longer refills this navigator;
     * before attach, the titles wait for onAttachToMagicIndicator.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            fillTitles();
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setEnablePivotScroll(boolean enablePivotScroll) {
        mEnablePivotScroll = enablePivotScroll;
    }

    public void setLeftPadding(int leftPadding) {
        mLeftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        mRightPadding = rightPadding;
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    /**
     * Null for an index outside the titles or before attach; the cast requires titles to implement
     * IPagerTitleView.
     */
    public IPagerTitleView getPagerTitleView(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    @Override
    public void onAttachToMagicIndicator() {
        // The flag comes first so later refills are allowed; the containers are rebuilt from
        // scratch on every attach.
        mAttached = true;
        buildContainers();
        fillTitles();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        // The views stay in place; only adapter refills stop.
        mAttached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAttached) {
            fillTitles();
        }
    }

    private void buildContainers() {
        removeAllViews();
        FrameLayout content = new FrameLayout(getContext());
        mIndicatorContainer = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTitleContainer.setPadding(mLeftPadding, 0, mRightPadding, 0);
        // Added before the titles, so the indicator is drawn beneath them.
        content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(mTitleContainer, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Stretches the content to the scroll view's width when the titles are narrower.
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void fillTitles() {
        mTitleContainer.removeAllViews();
        mIndicatorContainer.removeAllViews();
        mIndicator = null;
        mTotalCount = mAdapter == null ? 0 : mAdapter.getCount();
        // Fresh nulls make the next dispatch tell every title its state once.
        mSelected = new Boolean[mTotalCount];
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mTotalCount; i++) {
            Object title = mAdapter.getTitleView(getContext(), i);
            // Non-View titles are skipped, and child indices then no longer match adapter
            // positions.
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // E.g. index 5 with 3 titles becomes 2; with no titles it becomes 0.
        if (mCurrentIndex >= mTotalCount) {
            mCurrentIndex = Math.max(0, mTotalCount - 1);
        }
        dispatchSelection(mCurrentIndex);
        // New titles must be laid out before their positions are known.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        // Snaps the titles and indicator to the current page; while the pager scrolls,
        // onPageScrolled drives them instead.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE && mTotalCount > 0) {
            applyScroll(mCurrentIndex, 0f, 0);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        // getLeft is relative to the content layer, where the indicator layer starts at 0, so
        // adding it puts titles and indicator in one coordinate space.
        int offset = mTitleContainer.getLeft();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = offset + v.getLeft();
            data.mTop = v.getTop();
            data.mRight = offset + v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                // A TextView's content box is its text width centered in the view: left 100, width
                // 200 and text 80 give 160 to 240.
                int textWidth = (int) tv.getPaint().measureText(tv.getText().toString());
                int center = data.mLeft + v.getWidth() / 2;
                data.mContentLeft = center - textWidth / 2;
                data.mContentRight = data.mContentLeft + textWidth;
            } else {
                // Other titles use their padding box.
                data.mContentLeft = data.mLeft + v.getPaddingLeft();
                data.mContentRight = data.mRight - v.getPaddingRight();
            }
            data.mContentTop = data.mTop + v.getPaddingTop();
            data.mContentBottom = data.mBottom - v.getPaddingBottom();
            mPositionDataList.add(data);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // mTotalCount is nonzero only after a fill, which needs the containers, so this guard also
        // ensures they exist.
        if (mAdapter == null || mTotalCount == 0) {
            return;
        }
        applyScroll(position, positionOffset, positionOffsetPixels);
        if (mScrollView != null && mEnablePivotScroll && !mPositionDataList.isEmpty()) {
            // The next index stops at the last title, so on the last page the center does not
            // move. E.g. centers 100 and 300 at offset 0.25 put the pivot at 150, which is
            // scrolled to the middle of the view.
            int current = Math.min(Math.max(position, 0), mPositionDataList.size() - 1);
            int next = Math.min(current + 1, mPositionDataList.size() - 1);
            float center = mPositionDataList.get(current).horizontalCenter()
                    + (mPositionDataList.get(next).horizontalCenter() - mPositionDataList.get(current).horizontalCenter()) * positionOffset;
            mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mAdapter == null || mTotalCount == 0) {
            // Remembered even without titles; the next fill clamps it.
            mCurrentIndex = position;
            return;
        }
        mCurrentIndex = Math.min(Math.max(position, 0), mTotalCount - 1);
        dispatchSelection(mCurrentIndex);
        if (mIndicator != null) {
            mIndicator.onPageSelected(mCurrentIndex);
        }
        // A selection that arrives while idle, such as the first one from ViewPagerHelper.bind,
        // sets the titles directly.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            applyScroll(mCurrentIndex, 0f, 0);
        }
        if (mScrollView != null && mCurrentIndex < mPositionDataList.size()) {
            PositionData data = mPositionDataList.get(mCurrentIndex);
            // Pivot mode centers the title; otherwise the view moves only as far as needed, e.g.
            // scrollX 0, width 300 and a title spanning 350 to 450 scroll to 150.
            if (mEnablePivotScroll) {
                mScrollView.smoothScrollTo((int) (data.horizontalCenter() - mScrollView.getWidth() / 2f), 0);
            } else if (data.mLeft < mScrollView.getScrollX()) {
                mScrollView.smoothScrollTo(data.mLeft, 0);
            } else if (data.mRight > mScrollView.getScrollX() + mScrollView.getWidth()) {
                mScrollView.smoothScrollTo(data.mRight - mScrollView.getWidth(), 0);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    private void dispatchSelection(int selected) {
        // Also bounded by mSelected, which is sized to the adapter count. E.g. moving from 0 to 2
        // with three titles deselects 0, selects 2 and leaves 1 untouched.
        for (int i = 0; i < mTitleContainer.getChildCount() && i < mSelected.length; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            boolean select = i == selected;
            if (mSelected[i] == null || mSelected[i] != select) {
                mSelected[i] = select;
                if (select) {
                    title.onSelected(i, mTotalCount);
                } else {
                    title.onDeselected(i, mTotalCount);
                }
            }
        }
    }

    /**
     * The title at position leaves by positionOffset and the next one enters by the same amount;
     * every other title is fully left.
     */
    private void applyScroll(int position, float positionOffset, int positionOffsetPixels) {
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            // E.g. position 1 at offset 0.3: title 1 leaves by 0.3, title 2 enters by 0.3 and the
            // rest get leave 1; at offset 0 the next title gets onEnter with 0.
            if (i == position) {
                title.onLeave(i, mTotalCount, positionOffset, true);
            } else if (i == position + 1) {
                title.onEnter(i, mTotalCount, positionOffset, true);
            } else {
                title.onLeave(i, mTotalCount, 1f, true);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }
}
