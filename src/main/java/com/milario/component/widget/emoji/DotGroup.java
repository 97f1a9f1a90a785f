/*
 * Row of page indicator dots. init rebuilds one ImageView per page and highlights the starting
 * page, then setCurrentItem moves the highlight as the page changes. init must run first, because
 * setCurrentItem relies on the pageCount and the two drawable ids that init stores.
 */
package com.milario.component.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milario.R;

public class DotGroup extends LinearLayout {

    private int pageCount; // 总的页数
    private int unchooseResId; //表情点未选中
    private int chooseResId;

    public DotGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotGroup(Context context) {
        super(context);
    }
    /**
     * Each dot gets a layout width of paddingRight*2 and a height of paddingRight, in pixels, plus
     * right padding of paddingRight. With the default of 15, a dot is 30x15 with 15 pixels left
     * for the image.
     */
    public void init(int pageCount, int pageIndex,int paddingRight, int unchooseResId,int chooseResId) {
        this.removeAllViews();
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.unchooseResId = unchooseResId;
        this.chooseResId = chooseResId;
        this.pageCount = pageCount;

        for (int i = 0; i < pageCount; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setPadding(0, 0,paddingRight, 0);
            addView(iv,paddingRight*2,paddingRight);
        }
        setCurrentItem(pageIndex);
    }

    public void init(int pageCount) {
        // Defaults select the first page with 15-pixel spacing.
        init(pageCount, 0,15, R.drawable.cirle_dot_gray5,R.drawable.circle_dot_gray4);
    }

    /**
     * 设置第curPosition页高亮显示
     */
    public void setCurrentItem(int curPosition) {
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            // An index outside 0..pageCount-1 leaves every dot unselected.
            if (i == curPosition) {
                imageView.setImageResource(chooseResId);
            } else {
                imageView.setImageResource(unchooseResId);
            }
        }
    }
}
