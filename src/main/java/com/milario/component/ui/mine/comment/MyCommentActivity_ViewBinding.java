/*
 * Connects MyCommentActivity's indicator and pager fields to their views and clears them on
 * unbind. The one-argument constructor searches the activity's window decor view, so the content
 * view must already be set. The two-argument constructor takes any source view.
 */
package com.milario.component.ui.mine.comment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class MyCommentActivity_ViewBinding implements Unbinder {

    private MyCommentActivity target;

    public MyCommentActivity_ViewBinding(MyCommentActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source or the view has another type.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
        target.dataViewPager = Utils.findRequiredViewAsType(source, R.id.data_view_pager, "field 'dataViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyCommentActivity target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIndicator = null;
        target.dataViewPager = null;
    }
}
