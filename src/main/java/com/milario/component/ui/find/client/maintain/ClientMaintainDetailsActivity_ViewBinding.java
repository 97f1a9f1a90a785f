/*
 * Connects the detail activity's annotated fields to views in its layout and routes four kinds of
 * clicks to its onClick method. Each view is looked up by id in source, which the one-argument
 * constructor takes as the window's decor view, and typed lookups cast the view to the field's
 * class. The back button, brand row, detail row and share view get click listeners. The binding
 * keeps those four views so unbind can detach their listeners after clearing every field.
 */
package com.milario.component.ui.find.client.maintain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.LabelLayoutView;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.web.GoodsDetailsWebView;

public class ClientMaintainDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private ClientMaintainDetailsActivity target;

  private View ivBackView;

  private View llBrandView;

  private View llDetailView;

  /**
   * The share view has no field in the activity, so this reference is the only one kept for
   * removing its listener.
   */
  private View tvShareView;

  public ClientMaintainDetailsActivity_ViewBinding(ClientMaintainDetailsActivity target) {
    // Uses the whole window's decor view as the search root, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClientMaintainDetailsActivity_ViewBinding(final ClientMaintainDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout that drops one of these ids fails at bind
    // time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.tvSubmitBuy = Utils.findRequiredViewAsType(source, R.id.tv_submit_buy, "field 'tvSubmitBuy'", TextView.class);
    target.mzbGoodBanner = Utils.findRequiredViewAsType(source, R.id.mzb_good_banner, "field 'mzbGoodBanner'", MZBannerView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodContent'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodPeople = Utils.findRequiredViewAsType(source, R.id.tv_good_people, "field 'tvGoodPeople'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
    // For views that are both a field and a click target, the view is found once, cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gdWebview = Utils.findRequiredViewAsType(source, R.id.gd_webview, "field 'gdWebview'", GoodsDetailsWebView.class);
    target.tvGoodLabel = Utils.findRequiredViewAsType(source, R.id.tv_keywords, "field 'tvGoodLabel'", LabelLayoutView.class);
    target.vIntro = Utils.findRequiredView(source, R.id.tv_good_service_name_line, "field 'vIntro'");
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_good_service_name, "field 'tvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_client_maintain_brand, "field 'llBrand' and method 'onClick'");
    target.llBrand = Utils.castView(view, R.id.ll_client_maintain_brand, "field 'llBrand'", LinearLayout.class);
    llBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.client_maintain_brand, "field 'tvBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_client_maintain_detail, "field 'llDetail' and method 'onClick'");
    target.llDetail = Utils.castView(view, R.id.ll_client_maintain_detail, "field 'llDetail'", LinearLayout.class);
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.client_maintain_detail, "field 'tvDetail'", TextView.class);
    target.llProduceInfo = Utils.findRequiredViewAsType(source, R.id.ll_client_maintain_details_info, "field 'llProduceInfo'", LinearLayout.class);
    target.rvProduceInfo = Utils.findRequiredViewAsType(source, R.id.client_maintain_details_info, "field 'rvProduceInfo'", RecyclerView.class);
    target.linkService = Utils.findRequiredView(source, R.id.client_maintain_detail_link, "field 'linkService'");
    // Only a listener is attached here because the activity declares no field for tv_share.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientMaintainDetailsActivity target = this.target;
    // Calling unbind a second time fails fast instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tvTopTitle = null;
    target.rlTopTitle = null;
    target.tvSubmitBuy = null;
    target.mzbGoodBanner = null;
    target.tvGoodContent = null;
    target.tvGoodPrice = null;
    target.tvGoodPeople = null;
    target.tvGoodType = null;
    target.ivBack = null;
    target.gdWebview = null;
    target.tvGoodLabel = null;
    target.vIntro = null;
    target.tvIntro = null;
    target.llBrand = null;
    target.tvBrand = null;
    target.llDetail = null;
    target.tvDetail = null;
    target.llProduceInfo = null;
    target.rvProduceInfo = null;
    target.linkService = null;

    // Listeners are removed so these views no longer call back into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBrandView.setOnClickListener(null);
    llBrandView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
