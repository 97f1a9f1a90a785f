/*
 * Wires a HuoActivity to its layout: the constructor looks up each required view under a root,
 * stores it in the activity's fields, and attaches debounced click listeners. Every listener
 * forwards to the same target.click(View), so the activity must tell the sources apart by view id.
 * The bindings are meant to be built once, after the content view exists, and released once
 * through unbind(). A second unbind() throws, because the target reference doubles as the "still
 * bound" flag.
 */
package com.milario.component.ui.home.huo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.BadgeButton;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); a null value is what makes a repeated
     * unbind() fail instead of silently running twice.
     */
    private HuoActivity target;

    /**
     * Only views that received a click listener are remembered here, so unbind() can detach those
     * listeners. Views bound purely as fields need no such bookkeeping.
     */
    private View txtOrgView;
    private View historyView;
    private View orgView;
    private View topicView;
    private View notesView;
    private View donationView;
    private View searchView;
    private View ratingView;
    private View toOriView;

    public HuoActivity_ViewBinding(HuoActivity target) {
        // Uses the window's decor view as the search root, so it only works once the activity's
        // content view has been set; otherwise every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public HuoActivity_ViewBinding(final HuoActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the field
        // when the id is absent or the view has another type, so a layout change breaks here
        // rather than later with a null.
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mMZBanner'", MZBannerView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.home_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.home_nested_scroll, "field 'mNestedScrollView'", NestedScrollView.class);
        // This view is both a field and a click source, so it is looked up once as a plain View
        // and then cast for the field, and the same instance keeps the listener.
        View view = Utils.findRequiredView(source, R.id.tv_home_ori, "field 'mTxtOrg' and method 'click'");
        target.mTxtOrg = Utils.castView(view, R.id.tv_home_ori, "field 'mTxtOrg'", TextView.class);
        txtOrgView = view;
        // The debouncing listener drops a click that arrives while a previous debounced click is
        // still being handled. A quick double tap therefore reaches click() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mImg1 = Utils.findRequiredViewAsType(source, R.id.home_fragment_img_1, "field 'mImg1'", ImageView.class);
        target.mImg2 = Utils.findRequiredViewAsType(source, R.id.home_fragment_img_2, "field 'mImg2'", ImageView.class);
        target.mImg3 = Utils.findRequiredViewAsType(source, R.id.home_fragment_img_3, "field 'mImg3'", ImageView.class);
        target.mImg4 = Utils.findRequiredViewAsType(source, R.id.home_fragment_img_4, "field 'mImg4'", ImageView.class);
        target.mImg5 = Utils.findRequiredViewAsType(source, R.id.home_fragment_img_5, "field 'mImg5'", ImageView.class);
        target.mTxt1 = Utils.findRequiredViewAsType(source, R.id.home_fragment_txt_1, "field 'mTxt1'", TextView.class);
        target.mTxt2 = Utils.findRequiredViewAsType(source, R.id.home_fragment_txt_2, "field 'mTxt2'", TextView.class);
        target.mBbTopic = Utils.findRequiredViewAsType(source, R.id.home_topic, "field 'mBbTopic'", BadgeButton.class);
        target.mBbNote = Utils.findRequiredViewAsType(source, R.id.home_note, "field 'mBbNote'", BadgeButton.class);
        target.mTxt5 = Utils.findRequiredViewAsType(source, R.id.home_fragment_txt_5, "field 'mTxt5'", TextView.class);
        // The views from here on are bound only for clicks; the activity holds no field for them,
        // so this binding class keeps the only reference needed to detach their listeners.
        view = Utils.findRequiredView(source, R.id.home_middle_history, "method 'click'");
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_middle_org, "method 'click'");
        orgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_middle_topic, "method 'click'");
        topicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_middle_notes, "method 'click'");
        notesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_middle_donation, "method 'click'");
        donationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_search, "method 'click'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_rating, "method 'click'");
        ratingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // This is the last click binding. Any view added to click() handling needs its own field,
        // lookup, and matching detach in unbind().
        view = Utils.findRequiredView(source, R.id.iv_home_to_ori, "method 'click'");
        toOriView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared before anything else, so even if a later step throws, a retry
        // reports "already cleared" instead of touching half-released views.
        HuoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree after the bindings
        // are released.
        target.mMZBanner = null;
        target.magicIndicator = null;
        target.mRefreshLayout = null;
        target.mNestedScrollView = null;
        target.mTxtOrg = null;
        target.mRecyclerView = null;
        target.mImg1 = null;
        target.mImg2 = null;
        target.mImg3 = null;
        target.mImg4 = null;
        target.mImg5 = null;
        target.mTxt1 = null;
        target.mTxt2 = null;
        target.mBbTopic = null;
        target.mBbNote = null;
        target.mTxt5 = null;

        // Each anonymous listener captures the target, so detaching them all keeps the views from
        // holding on to the activity.
        txtOrgView.setOnClickListener(null);
        txtOrgView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        orgView.setOnClickListener(null);
        orgView = null;
        topicView.setOnClickListener(null);
        topicView = null;
        notesView.setOnClickListener(null);
        notesView = null;
        donationView.setOnClickListener(null);
        donationView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        ratingView.setOnClickListener(null);
        ratingView = null;
        toOriView.setOnClickListener(null);
        toOriView = null;
    }
}
