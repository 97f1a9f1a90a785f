/*
 * Connects DonationActivity's fields and click handlers to its views. The constructor finds each
 * view by id under a root view, assigns it to the matching field, and attaches debounced listeners
 * that send the back view to clickTitle and the right view and donate button to click. unbind
 * undoes this by nulling every field and removing the three listeners; it may run only once, since
 * a second call throws.
 */
package com.milario.component.ui.home.huo;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountNumberView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DonationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private DonationActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View donationBaseBackView;

  private View donationRightView;

  private View donationBtnToDonateView;

  public DonationActivity_ViewBinding(DonationActivity target) {
    // With no root given, the window's decor view is searched, which holds the whole content of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  public DonationActivity_ViewBinding(final DonationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type; the string names the
    // field in that message.
    target.mIndicatorMoney = Utils.findRequiredViewAsType(source, R.id.donation_magic_indicator_money, "field 'mIndicatorMoney'", MagicIndicator.class);
    target.mIndicatorThing = Utils.findRequiredViewAsType(source, R.id.donation_magic_indicator_thing, "field 'mIndicatorThing'", MagicIndicator.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioButtonMoeny = Utils.findRequiredViewAsType(source, R.id.rb_money, "field 'mRadioButtonMoeny'", RadioButton.class);
    target.mRadioButtonThing = Utils.findRequiredViewAsType(source, R.id.rb_thing, "field 'mRadioButtonThing'", RadioButton.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.donation_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtTitleMoney = Utils.findRequiredViewAsType(source, R.id.donation_money, "field 'mTxtTitleMoney'", CountNumberView.class);
    target.mTxtTitleUnit = Utils.findRequiredViewAsType(source, R.id.donation_money_, "field 'mTxtTitleUnit'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.donation_top_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewMoney = Utils.findRequiredViewAsType(source, R.id.donation_recyclerview_money, "field 'mRecyclerViewMoney'", RecyclerView.class);
    target.mRecyclerViewThing = Utils.findRequiredViewAsType(source, R.id.donation_recyclerview_thing, "field 'mRecyclerViewThing'", RecyclerView.class);
    target.content = Utils.findRequiredView(source, R.id.donation_parent, "field 'content'");
    view = Utils.findRequiredView(source, R.id.donation_base_back, "method 'clickTitle'");
    donationBaseBackView = view;
    // The debouncing listener drops a tap that follows another before it has been handled, so a
    // quick double tap does not run clickTitle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.donation_right_view, "method 'click'");
    donationRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so click can choose its case by id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.donation_btn_to_donate, "method 'click'");
    donationBtnToDonateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DonationActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorMoney = null;
    target.mIndicatorThing = null;
    target.mRadioGroup = null;
    target.mRadioButtonMoeny = null;
    target.mRadioButtonThing = null;
    target.mTxtTitle = null;
    target.mTxtTitleMoney = null;
    target.mTxtTitleUnit = null;
    target.mRefreshLayout = null;
    target.mRecyclerViewMoney = null;
    target.mRecyclerViewThing = null;
    target.content = null;

    // Listeners are removed as well as references dropped, so these views no longer call into the
    // activity.
    donationBaseBackView.setOnClickListener(null);
    donationBaseBackView = null;
    donationRightView.setOnClickListener(null);
    donationRightView = null;
    donationBtnToDonateView.setOnClickListener(null);
    donationBtnToDonateView = null;
  }
}
