/*
 * Looks up the bottom bar views of BrokerHomeActivity and stores them in its fields. All five bar
 * items, including the goods item, which has no field, send taps to the activity's onClick with
 * the tapped view, so onClick can tell them apart by id. The one-argument constructor uses the
 * window's decor view as the source. unbind nulls the fields, removes the five listeners and can
 * succeed only once.
 */
package com.milario.component.ui.mine.fix.broker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class BrokerHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private BrokerHomeActivity target;

    /**
     * The five clickable bar items, kept so unbind can remove each listener.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    public BrokerHomeActivity_ViewBinding(BrokerHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrokerHomeActivity_ViewBinding(final BrokerHomeActivity target, View source) {
        this.target = target;

        target.frameMain = Utils.findRequiredViewAsType(source, R.id.frame_main, "field 'frameMain'", FrameLayout.class);
        target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
        target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
        // One lookup supplies both the field and the click target, so the description names both.
        view = Utils.findRequiredView(source, R.id.ll_home_tab, "field 'llHomeTab' and method 'onClick'");
        target.llHomeTab = Utils.castView(view, R.id.ll_home_tab, "field 'llHomeTab'", LinearLayout.class);
        this.view = view;
        // Each listener passes the tapped view p0, not a fixed id, so a single onClick handles all
        // five items.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivTabGoods = Utils.findRequiredViewAsType(source, R.id.iv_tab_goods, "field 'ivTabGoods'", ImageView.class);
        target.tvTabGoods = Utils.findRequiredViewAsType(source, R.id.tv_tab_goods, "field 'tvTabGoods'", TextView.class);
        view2 = Utils.findRequiredView(source, R.id.ll_tab_sign_up, "field 'llTabSignUp' and method 'onClick'");
        target.llTabSignUp = Utils.castView(view2, R.id.ll_tab_sign_up, "field 'llTabSignUp'", LinearLayout.class);
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.ll_tab_oil_assistant, "field 'llTabAssistant' and method 'onClick'");
        target.llTabAssistant = Utils.castView(view3, R.id.ll_tab_oil_assistant, "field 'llTabAssistant'", LinearLayout.class);
        this.view3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivTabMy = Utils.findRequiredViewAsType(source, R.id.iv_tab_my, "field 'ivTabMy'", ImageView.class);
        target.tvTabMy = Utils.findRequiredViewAsType(source, R.id.tv_tab_my, "field 'tvTabMy'", TextView.class);
        view4 = Utils.findRequiredView(source, R.id.ll_tab_my, "field 'llTabMy' and method 'onClick'");
        target.llTabMy = Utils.castView(view4, R.id.ll_tab_my, "field 'llTabMy'", LinearLayout.class);
        this.view4 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The goods item is bound only for clicks, because the activity declares no field for it.
        view5 = Utils.findRequiredView(source, R.id.ll_tab_goods, "method 'onClick'");
        this.view5 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BrokerHomeActivity target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameMain = null;
        target.ivTabHome = null;
        target.tvTabHome = null;
        target.llHomeTab = null;
        target.ivTabGoods = null;
        target.tvTabGoods = null;
        target.llTabSignUp = null;
        target.llTabAssistant = null;
        target.ivTabMy = null;
        target.tvTabMy = null;
        target.llTabMy = null;

        // Clearing the listeners drops their captured reference to the activity from views that
        // may outlive the binding.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
