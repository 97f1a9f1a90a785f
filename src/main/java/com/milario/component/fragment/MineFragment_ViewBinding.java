/*
 * Wires MineFragment to its inflated layout. The constructor looks up forty-nine views by id and
 * stores them in the fragment's fields. It then looks up twenty-three clickable views and gives
 * each a debouncing listener that forwards the clicked view to clickTitle, click or clickOrder on
 * the fragment. The clickable views are kept in this object's own fields, apart from the
 * fragment's, because unbind needs them to detach the listeners. The target reference links the
 * two phases: the constructor sets it, unbind clears it, and a second unbind finds it null and
 * throws.
 */
package com.milario.component.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CountNumberView;
import com.milario.component.widget.HIndicators;
import com.milario.component.widget.banner.MZBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every lookup is required, so a layout lacking any of these ids fails when binding, not later
 * when the field is used.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it is null after unbind, which is how a repeated
     * unbind is detected. The click listeners don't read this field but capture the constructor's
     * target parameter, so clearing this field alone would not release the fragment from them.
     */
    private MineFragment target;

    /**
     * Each of these twenty-three fields holds a view that got a click listener, so unbind can
     * reach it again to remove that listener. Several are the same view that is also stored in a
     * fragment field, for example fragment_member_to_buy is both tvOpenMember and this one. The
     * separate reference keeps listener removal working even though unbind has already nulled the
     * fragment's fields by then.
     */
    private View viewFragmentMemberToBuy;
    private View viewFragmentMineSetting;
    private View viewFragmentMineMsg;
    private View viewFragmentMineSetting1;
    private View viewFragmentMineMsg1;
    private View viewFragmentMineToPromotion;
    private View viewFragmentEarnMoney;
    private View viewFragmentHeadImg;
    private View viewFragmentNickname;
    private View viewFragmentIdentify;
    private View viewFragmentMyHb;
    private View viewFragmentMyScore;
    private View viewFragmentSignTxt;
    private View viewMineOrder1;
    private View viewMineOrder2;
    private View viewMineOrder3;
    private View viewMineOrder4;
    private View viewLlMineGroup1;
    private View viewLlMineGroup2;
    private View viewLlMineGroup3;
    private View viewLlMineGroup4;
    private View viewMineOrder5;
    private View viewFragmentMoreOrder;

    /**
     * source is the root searched for every id. All field lookups run before any listener is set,
     * so a missing or wrongly typed view throws before a single click can reach the fragment. A
     * throw partway leaves the earlier fields of target already assigned.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException naming the field from the third
        // argument when the id is absent. A layout change that drops fragment_home_intro therefore
        // shows up here with the field name, not as a later NullPointerException.
        target.mIntroView = Utils.findRequiredView(source, R.id.fragment_home_intro, "field 'mIntroView'");
        // The AsType lookups also cast, and if the view under the id is of another class the cast
        // fails here with the field named in the message. Plain findRequiredView, used for
        // mIntroView, mLayoutTitle, mLayoutTitle1 and mViewTopArrow, has no such check and accepts
        // any View.
        target.mIntroduceRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_introduce_recycler_view, "field 'mIntroduceRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTxtProfit = Utils.findRequiredViewAsType(source, R.id.fragment_mine_money, "field 'mTxtProfit'", TextView.class);
        target.mTxtScore = Utils.findRequiredViewAsType(source, R.id.fragment_mine_score, "field 'mTxtScore'", TextView.class);
        target.mTxtHb = Utils.findRequiredViewAsType(source, R.id.fragment_mine_hb, "field 'mTxtHb'", TextView.class);
        target.mIvAd = Utils.findRequiredViewAsType(source, R.id.fragment_mine_ad, "field 'mIvAd'", ImageView.class);
        target.ivVerifyBg = Utils.findRequiredViewAsType(source, R.id.fragment_mine_verify_bg, "field 'ivVerifyBg'", ImageView.class);
        target.ivVerifyPre = Utils.findRequiredViewAsType(source, R.id.fragment_mine_verify_pre, "field 'ivVerifyPre'", ImageView.class);
        // fragment_member_to_buy is bound here as a TextView and looked up again below as a click
        // source for clickTitle. Both lookups return the same view, so the text set through
        // tvOpenMember and the click belong to one widget.
        target.tvOpenMember = Utils.findRequiredViewAsType(source, R.id.fragment_member_to_buy, "field 'tvOpenMember'", TextView.class);
        target.ivOpenMember = Utils.findRequiredViewAsType(source, R.id.fragment_member_to_buy_iv, "field 'ivOpenMember'", ImageView.class);
        target.llOpenMember = Utils.findRequiredViewAsType(source, R.id.fragment_member_to_buy_p, "field 'llOpenMember'", LinearLayout.class);
        target.mTxtSign = Utils.findRequiredViewAsType(source, R.id.fragment_sign_txt, "field 'mTxtSign'", TextView.class);
        // mIvMsg and mIvMsg1 are cast to TextView, so the views under fragment_mine_msg and
        // fragment_mine_msg1 must be TextViews or subclasses of it; both ids are also clickTitle
        // sources.
        target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.fragment_mine_msg, "field 'mIvMsg'", TextView.class);
        target.mIvMsg1 = Utils.findRequiredViewAsType(source, R.id.fragment_mine_msg1, "field 'mIvMsg1'", TextView.class);
        target.mIvToPromotion = Utils.findRequiredViewAsType(source, R.id.fragment_mine_to_promotion, "field 'mIvToPromotion'", ImageView.class);
        // The layout must hold a CircleImageView under fragment_head_img, and a plain ImageView
        // there fails the cast. The same view is made a click source for click further down.
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.fragment_head_img, "field 'mHeadView'", CircleImageView.class);
        target.mTxtLastMoney = Utils.findRequiredViewAsType(source, R.id.fragment_mine_last_money, "field 'mTxtLastMoney'", CountNumberView.class);
        target.mTxtLastPre = Utils.findRequiredViewAsType(source, R.id.fragment_mine_pre, "field 'mTxtLastPre'", TextView.class);
        target.mTxtLast = Utils.findRequiredViewAsType(source, R.id.fragment_mine_last, "field 'mTxtLast'", TextView.class);
        target.mIvName = Utils.findRequiredViewAsType(source, R.id.fragment_nickname_arrow, "field 'mIvName'", ImageView.class);
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.fragment_nickname, "field 'mTxtName'", TextView.class);
        target.mTxtIdentify = Utils.findRequiredViewAsType(source, R.id.fragment_identify, "field 'mTxtIdentify'", TextView.class);
        target.mIvIdentifyImg = Utils.findRequiredViewAsType(source, R.id.fragment_identify_img, "field 'mIvIdentifyImg'", ImageView.class);
        target.mTxtOrder1 = Utils.findRequiredViewAsType(source, R.id.mine_order_tx1, "field 'mTxtOrder1'", TextView.class);
        target.mTxtOrder2 = Utils.findRequiredViewAsType(source, R.id.mine_order_tx2, "field 'mTxtOrder2'", TextView.class);
        target.mTxtOrder3 = Utils.findRequiredViewAsType(source, R.id.mine_order_tx3, "field 'mTxtOrder3'", TextView.class);
        target.mTxtOrder4 = Utils.findRequiredViewAsType(source, R.id.mine_order_tx4, "field 'mTxtOrder4'", TextView.class);
        target.mTxtOrder5 = Utils.findRequiredViewAsType(source, R.id.mine_order_tx5, "field 'mTxtOrder5'", TextView.class);
        target.mRecyclerViewTools = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tools_recycler, "field 'mRecyclerViewTools'", RecyclerView.class);
        target.mHIndicators = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tools_indicator, "field 'mHIndicators'", HIndicators.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mLayoutTitle = Utils.findRequiredView(source, R.id.layout_mine_title, "field 'mLayoutTitle'");
        target.mLayoutTitle1 = Utils.findRequiredView(source, R.id.layout_mine_title1, "field 'mLayoutTitle1'");
        target.mTopImgBg = Utils.findRequiredViewAsType(source, R.id.fragment_top_bg, "field 'mTopImgBg'", ImageView.class);
        target.mTxtGroup1 = Utils.findRequiredViewAsType(source, R.id.mine_group1, "field 'mTxtGroup1'", TextView.class);
        target.mTxtGroup2 = Utils.findRequiredViewAsType(source, R.id.mine_group2, "field 'mTxtGroup2'", TextView.class);
        target.mTxtGroup3 = Utils.findRequiredViewAsType(source, R.id.mine_group3, "field 'mTxtGroup3'", TextView.class);
        target.mTxtGroup4 = Utils.findRequiredViewAsType(source, R.id.mine_group4, "field 'mTxtGroup4'", TextView.class);
        target.mTxtDelivery1 = Utils.findRequiredViewAsType(source, R.id.mine_delivery1, "field 'mTxtDelivery1'", TextView.class);
        target.mTxtDelivery2 = Utils.findRequiredViewAsType(source, R.id.mine_delivery2, "field 'mTxtDelivery2'", TextView.class);
        target.mTxtDelivery3 = Utils.findRequiredViewAsType(source, R.id.mine_delivery3, "field 'mTxtDelivery3'", TextView.class);
        target.mTxtDelivery4 = Utils.findRequiredViewAsType(source, R.id.mine_delivery4, "field 'mTxtDelivery4'", TextView.class);
        target.mTxtDelivery5 = Utils.findRequiredViewAsType(source, R.id.mine_delivery5, "field 'mTxtDelivery5'", TextView.class);
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.mine_delivery, "field 'mMZBanner'", MZBannerView.class);
        target.mViewTopArrow = Utils.findRequiredView(source, R.id.mine_delivery_top_arrow, "field 'mViewTopArrow'");
        target.mTxtMoreTool = Utils.findRequiredViewAsType(source, R.id.fragment_more_tool, "field 'mTxtMoreTool'", TextView.class);
        // mTxtMoreOrder is the same view that the last listener below sends to clickOrder.
        target.mTxtMoreOrder = Utils.findRequiredViewAsType(source, R.id.fragment_more_order, "field 'mTxtMoreOrder'", TextView.class);
        target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);

        // Second lookup of this id. The message names method 'clickTitle', so a missing view is
        // reported as the click binding that needs it.
        viewFragmentMemberToBuy = Utils.findRequiredView(source, R.id.fragment_member_to_buy, "method 'clickTitle'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, and this state is shared across all such listeners. A quick double tap, or
        // tapping two of these views at once, therefore starts only one action.
        viewFragmentMemberToBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged; six views feed clickTitle, and
                // this view is the only thing that tells their clicks apart.
                target.clickTitle(p0);
            }
        });

        // fragment_mine_setting and fragment_mine_setting1 exist only as click sources, with no
        // field in the fragment, so this object holds the only reference to them.
        viewFragmentMineSetting = Utils.findRequiredView(source, R.id.fragment_mine_setting, "method 'clickTitle'");
        viewFragmentMineSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTitle(p0);
            }
        });

        // fragment_mine_msg is the same view as mIvMsg above.
        viewFragmentMineMsg = Utils.findRequiredView(source, R.id.fragment_mine_msg, "method 'clickTitle'");
        viewFragmentMineMsg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTitle(p0);
            }
        });

        viewFragmentMineSetting1 = Utils.findRequiredView(source, R.id.fragment_mine_setting1, "method 'clickTitle'");
        viewFragmentMineSetting1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTitle(p0);
            }
        });

        viewFragmentMineMsg1 = Utils.findRequiredView(source, R.id.fragment_mine_msg1, "method 'clickTitle'");
        viewFragmentMineMsg1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTitle(p0);
            }
        });

        viewFragmentMineToPromotion = Utils.findRequiredView(source, R.id.fragment_mine_to_promotion, "method 'clickTitle'");
        viewFragmentMineToPromotion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTitle(p0);
            }
        });

        // From here seven views share the fragment's click method instead of clickTitle:
        // fragment_earn_money, fragment_head_img, fragment_nickname, fragment_identify,
        // fragment_my_hb, fragment_my_score and fragment_sign_txt.
        viewFragmentEarnMoney = Utils.findRequiredView(source, R.id.fragment_earn_money, "method 'click'");
        viewFragmentEarnMoney.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        viewFragmentHeadImg = Utils.findRequiredView(source, R.id.fragment_head_img, "method 'click'");
        viewFragmentHeadImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        viewFragmentNickname = Utils.findRequiredView(source, R.id.fragment_nickname, "method 'click'");
        viewFragmentNickname.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        viewFragmentIdentify = Utils.findRequiredView(source, R.id.fragment_identify, "method 'click'");
        viewFragmentIdentify.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        viewFragmentMyHb = Utils.findRequiredView(source, R.id.fragment_my_hb, "method 'click'");
        viewFragmentMyHb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        viewFragmentMyScore = Utils.findRequiredView(source, R.id.fragment_my_score, "method 'click'");
        viewFragmentMyScore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        viewFragmentSignTxt = Utils.findRequiredView(source, R.id.fragment_sign_txt, "method 'click'");
        viewFragmentSignTxt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // The last ten sources all forward to clickOrder: mine_order1 to mine_order5,
        // ll_mine_group1 to ll_mine_group4 and fragment_more_order. mine_order5 is wired after the
        // four group ids, so the wiring order does not follow the numbering; only the order of
        // unbind's cleanup mirrors it.
        viewMineOrder1 = Utils.findRequiredView(source, R.id.mine_order1, "method 'clickOrder'");
        viewMineOrder1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrder(p0);
            }
        });

        viewMineOrder2 = Utils.findRequiredView(source, R.id.mine_order2, "method 'clickOrder'");
        viewMineOrder2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrder(p0);
            }
        });

        viewMineOrder3 = Utils.findRequiredView(source, R.id.mine_order3, "method 'clickOrder'");
        viewMineOrder3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrder(p0);
            }
        });

        viewMineOrder4 = Utils.findRequiredView(source, R.id.mine_order4, "method 'clickOrder'");
        viewMineOrder4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrder(p0);
            }
        });

        // The group clicks come from the ll_mine_group ids, while the group texts were bound from
        // the separate mine_group1 to mine_group4 ids above.
        viewLlMineGroup1 = Utils.findRequiredView(source, R.id.ll_mine_group1, "method 'clickOrder'");
        viewLlMineGroup1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrder(p0);
            }
        });

        viewLlMineGroup2 = Utils.findRequiredView(source, R.id.ll_mine_group2, "method 'clickOrder'");
        viewLlMineGroup2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrder(p0);
            }
        });

        viewLlMineGroup3 = Utils.findRequiredView(source, R.id.ll_mine_group3, "method 'clickOrder'");
        viewLlMineGroup3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrder(p0);
            }
        });

        viewLlMineGroup4 = Utils.findRequiredView(source, R.id.ll_mine_group4, "method 'clickOrder'");
        viewLlMineGroup4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrder(p0);
            }
        });

        viewMineOrder5 = Utils.findRequiredView(source, R.id.mine_order5, "method 'clickOrder'");
        viewMineOrder5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrder(p0);
            }
        });

        // fragment_more_order is both mTxtMoreOrder and this click source.
        viewFragmentMoreOrder = Utils.findRequiredView(source, R.id.fragment_more_order, "method 'clickOrder'");
        viewFragmentMoreOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrder(p0);
            }
        });
    }

    /**
     * Call at most once, when the fragment is done with these views; a second call throws instead
     * of silently doing nothing.
     */
    @Override
    public void unbind() {
        // The field is copied to a local and nulled before the cleanup. If a later step throws, a
        // retry reports the bindings as cleared rather than running half of them again.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the fragment from holding its old view hierarchy.
        // Fragment code that touches these fields afterwards gets a NullPointerException.
        target.mIntroView = null;
        target.mIntroduceRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTxtProfit = null;
        target.mTxtScore = null;
        target.mTxtHb = null;
        target.mIvAd = null;
        target.ivVerifyBg = null;
        target.ivVerifyPre = null;
        target.tvOpenMember = null;
        target.ivOpenMember = null;
        target.llOpenMember = null;
        target.mTxtSign = null;
        target.mIvMsg = null;
        target.mIvMsg1 = null;
        target.mIvToPromotion = null;
        target.mHeadView = null;
        target.mTxtLastMoney = null;
        target.mTxtLastPre = null;
        target.mTxtLast = null;
        target.mIvName = null;
        target.mTxtName = null;
        target.mTxtIdentify = null;
        target.mIvIdentifyImg = null;
        target.mTxtOrder1 = null;
        target.mTxtOrder2 = null;
        target.mTxtOrder3 = null;
        target.mTxtOrder4 = null;
        target.mTxtOrder5 = null;
        target.mRecyclerViewTools = null;
        target.mHIndicators = null;
        target.mNestedScrollView = null;
        target.mLayoutTitle = null;
        target.mLayoutTitle1 = null;
        target.mTopImgBg = null;
        target.mTxtGroup1 = null;
        target.mTxtGroup2 = null;
        target.mTxtGroup3 = null;
        target.mTxtGroup4 = null;
        target.mTxtDelivery1 = null;
        target.mTxtDelivery2 = null;
        target.mTxtDelivery3 = null;
        target.mTxtDelivery4 = null;
        target.mTxtDelivery5 = null;
        target.mMZBanner = null;
        target.mViewTopArrow = null;
        target.mTxtMoreTool = null;
        target.mTxtMoreOrder = null;
        target.mShimmerFrameLayout = null;

        // Each anonymous listener captured the fragment. Removing the listeners keeps a view that
        // outlives unbind from holding the fragment reachable or calling into it on a click.
        viewFragmentMemberToBuy.setOnClickListener(null);
        viewFragmentMemberToBuy = null;
        viewFragmentMineSetting.setOnClickListener(null);
        viewFragmentMineSetting = null;
        viewFragmentMineMsg.setOnClickListener(null);
        viewFragmentMineMsg = null;
        viewFragmentMineSetting1.setOnClickListener(null);
        viewFragmentMineSetting1 = null;
        viewFragmentMineMsg1.setOnClickListener(null);
        viewFragmentMineMsg1 = null;
        viewFragmentMineToPromotion.setOnClickListener(null);
        viewFragmentMineToPromotion = null;
        viewFragmentEarnMoney.setOnClickListener(null);
        viewFragmentEarnMoney = null;
        viewFragmentHeadImg.setOnClickListener(null);
        viewFragmentHeadImg = null;
        viewFragmentNickname.setOnClickListener(null);
        viewFragmentNickname = null;
        viewFragmentIdentify.setOnClickListener(null);
        viewFragmentIdentify = null;
        viewFragmentMyHb.setOnClickListener(null);
        viewFragmentMyHb = null;
        viewFragmentMyScore.setOnClickListener(null);
        viewFragmentMyScore = null;
        viewFragmentSignTxt.setOnClickListener(null);
        viewFragmentSignTxt = null;
        viewMineOrder1.setOnClickListener(null);
        viewMineOrder1 = null;
        viewMineOrder2.setOnClickListener(null);
        viewMineOrder2 = null;
        viewMineOrder3.setOnClickListener(null);
        viewMineOrder3 = null;
        viewMineOrder4.setOnClickListener(null);
        viewMineOrder4 = null;
        viewLlMineGroup1.setOnClickListener(null);
        viewLlMineGroup1 = null;
        viewLlMineGroup2.setOnClickListener(null);
        viewLlMineGroup2 = null;
        viewLlMineGroup3.setOnClickListener(null);
        viewLlMineGroup3 = null;
        viewLlMineGroup4.setOnClickListener(null);
        viewLlMineGroup4 = null;
        viewMineOrder5.setOnClickListener(null);
        viewMineOrder5 = null;
        // Last of the twenty-three pairs. A click source added to the constructor needs its own
        // pair here, or its listener keeps the fragment reachable.
        viewFragmentMoreOrder.setOnClickListener(null);
        viewFragmentMoreOrder = null;
    }
}
