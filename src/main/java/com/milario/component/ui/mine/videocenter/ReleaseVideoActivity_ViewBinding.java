/*
 * Connects ReleaseVideoActivity's annotated fields and click handlers to views found under a root
 * view, and later undoes that connection. The constructor looks up each required view, assigns it
 * to the activity's field, and for clickable views installs a listener that forwards to click or
 * clickTag. Those clickable views are also kept in this object's own fields. unbind may run only
 * once: it drops the target, nulls every bound field and removes each stored listener.
 */
package com.milario.component.ui.mine.videocenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.LabelLayoutView;

public class ReleaseVideoActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can null the activity's fields; unbind sets it to null, which marks the
     * bindings as cleared.
     */
    private ReleaseVideoActivity target;

    /**
     * Each of these fields keeps a view that received a click listener, so unbind can remove it;
     * three of them, for release_choose, release_choose_goods and choose_goods_delete, are not
     * stored on the activity at all.
     */
    private View view2131299412;
    private View view2131299419;
    private View view2131299420;
    private View view2131299421;
    private View view2131299422;
    private View view2131299411;
    private View view2131299413;
    private View view2131296683;

    public ReleaseVideoActivity_ViewBinding(ReleaseVideoActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set,
        // as initViews does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseVideoActivity_ViewBinding(final ReleaseVideoActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequired helpers throw if the id is missing or the view has the wrong
        // type, using the description string in the error message.
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.release_img, "field 'mIvImg'", ImageView.class);
        target.mIvToChooseImg = Utils.findRequiredViewAsType(source, R.id.release_add_img, "field 'mIvToChooseImg'", ImageView.class);
        // This view is both a field and a click source, so it is fetched once and cast separately.
        view = Utils.findRequiredView(source, R.id.release_choose_del, "field 'mIvDel' and method 'click'");
        target.mIvDel = Utils.castView(view, R.id.release_choose_del, "field 'mIvDel'", TextView.class);
        view2131299412 = view;
        // ButterKnife's DebouncingOnClickListener calls doClick only when its debounce check
        // allows, dropping rapid repeat clicks before they reach click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mTxtToChooseImg = Utils.findRequiredViewAsType(source, R.id.release_add_txt, "field 'mTxtToChooseImg'", TextView.class);
        target.mViewToAddGoods = Utils.findRequiredView(source, R.id.release_to_add_goods, "field 'mViewToAddGoods'");
        target.mViewGoods = Utils.findRequiredView(source, R.id.release_add_goods, "field 'mViewGoods'");
        target.mTagView = Utils.findRequiredView(source, R.id.release_video_tag, "field 'mTagView'");
        // Each tag view forwards to clickTag, which tells the four apart by id.
        view = Utils.findRequiredView(source, R.id.release_video_tag1, "field 'mTag1' and method 'clickTag'");
        target.mTag1 = Utils.castView(view, R.id.release_video_tag1, "field 'mTag1'", TextView.class);
        view2131299419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTag(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_video_tag2, "field 'mTag2' and method 'clickTag'");
        target.mTag2 = Utils.castView(view, R.id.release_video_tag2, "field 'mTag2'", TextView.class);
        view2131299420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTag(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_video_tag3, "field 'mTag3' and method 'clickTag'");
        target.mTag3 = Utils.castView(view, R.id.release_video_tag3, "field 'mTag3'", TextView.class);
        view2131299421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTag(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_video_tag4, "field 'mTag4' and method 'clickTag'");
        target.mTag4 = Utils.castView(view, R.id.release_video_tag4, "field 'mTag4'", TextView.class);
        view2131299422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTag(p0);
            }
        });
        target.mGoodsIv = Utils.findRequiredViewAsType(source, R.id.item_home_iv, "field 'mGoodsIv'", ImageView.class);
        target.mGoodsHot = Utils.findRequiredViewAsType(source, R.id.iv_home_hot, "field 'mGoodsHot'", ImageView.class);
        target.mGoodsMan = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'mGoodsMan'", TextView.class);
        target.mGoodsTitle = Utils.findRequiredViewAsType(source, R.id.item_home_tv, "field 'mGoodsTitle'", TextView.class);
        target.mGoodsMoney = Utils.findRequiredViewAsType(source, R.id.item_home_money, "field 'mGoodsMoney'", TextView.class);
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_home_price, "field 'mGoodsPrice'", TextView.class);
        target.mGoodsCount = Utils.findRequiredViewAsType(source, R.id.item_home_count, "field 'mGoodsCount'", TextView.class);
        target.layoutView = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'layoutView'", LabelLayoutView.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.release_submit, "field 'mSubmit'", TextView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.release_title_et, "field 'mEtTitle'", EditText.class);
        // These three views only trigger click and are not kept on the activity.
        view = Utils.findRequiredView(source, R.id.release_choose, "method 'click'");
        view2131299411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_choose_goods, "method 'click'");
        view2131299413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_goods_delete, "method 'click'");
        view2131296683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseVideoActivity target = this.target;
        // A second unbind fails fast with IllegalStateException instead of touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the bound views.
        target.mIvImg = null;
        target.mIvToChooseImg = null;
        target.mIvDel = null;
        target.mTxtToChooseImg = null;
        target.mViewToAddGoods = null;
        target.mViewGoods = null;
        target.mTagView = null;
        target.mTag1 = null;
        target.mTag2 = null;
        target.mTag3 = null;
        target.mTag4 = null;
        target.mGoodsIv = null;
        target.mGoodsHot = null;
        target.mGoodsMan = null;
        target.mGoodsTitle = null;
        target.mGoodsMoney = null;
        target.mGoodsPrice = null;
        target.mGoodsCount = null;
        target.layoutView = null;
        target.mSubmit = null;
        target.mEtTitle = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reference the activity.
        view2131299412.setOnClickListener(null);
        view2131299412 = null;
        view2131299419.setOnClickListener(null);
        view2131299419 = null;
        view2131299420.setOnClickListener(null);
        view2131299420 = null;
        view2131299421.setOnClickListener(null);
        view2131299421 = null;
        view2131299422.setOnClickListener(null);
        view2131299422 = null;
        view2131299411.setOnClickListener(null);
        view2131299411 = null;
        view2131299413.setOnClickListener(null);
        view2131299413 = null;
        view2131296683.setOnClickListener(null);
        view2131296683 = null;
    }
}
