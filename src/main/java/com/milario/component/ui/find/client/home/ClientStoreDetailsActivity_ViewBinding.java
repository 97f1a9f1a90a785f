/*
 * Binds the store-details screen's layout views into fields of ClientStoreDetailsActivity and
 * sends clicks on five of those views to the activity's single onClick method. The constructor
 * looks up each id under the source view, then either assigns it to a field, attaches a listener,
 * or both. It keeps the five clickable views in private fields so that unbind can later detach
 * their listeners. unbind clears every field it set and every listener it added, and it may run
 * only once per binding.
 */
package com.milario.component.ui.find.client.home;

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
import com.milario.component.widget.banner.MZBannerView;

public class ClientStoreDetailsActivity_ViewBinding implements Unbinder {
  private ClientStoreDetailsActivity target;

  private View tvShopLocationView;
  private View llMoreServiceView;
  private View submitSelectView;
  private View ivBackView;
  private View tvMoreEvaluationView;

  public ClientStoreDetailsActivity_ViewBinding(ClientStoreDetailsActivity target) {
    // With no explicit root, the window's decor view is used for lookups, so the activity's
    // content view must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClientStoreDetailsActivity_ViewBinding(final ClientStoreDetailsActivity target, View source) {
    this.target = target;

    // Reused temporary for views that need both a field and a click listener: each is looked up
    // once, then cast and wired.
    View view;
    // findRequiredViewAsType fails with an exception that quotes the description string when the
    // id is missing or the view has another type, so a layout change surfaces here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.storeBanner = Utils.findRequiredViewAsType(source, R.id.store_banner, "field 'storeBanner'", MZBannerView.class);
    target.rvServiceContent = Utils.findRequiredViewAsType(source, R.id.rv_service_content, "field 'rvServiceContent'", RecyclerView.class);
    target.rvStoreEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_store_evaluation, "field 'rvStoreEvaluation'", RecyclerView.class);
    target.businessHours = Utils.findRequiredViewAsType(source, R.id.business_hours, "field 'businessHours'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    // The description names both the field and onClick so a lookup failure shows every binding
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.tv_shop_location, "field 'tvShopLocation' and method 'onClick'");
    target.tvShopLocation = Utils.castView(view, R.id.tv_shop_location, "field 'tvShopLocation'", TextView.class);
    tvShopLocationView = view;
    // All five listeners forward the clicked view to target.onClick, so the activity must tell
    // them apart by view id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'totalScore'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    target.comprehensiveCount = Utils.findRequiredViewAsType(source, R.id.comprehensive_count, "field 'comprehensiveCount'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.llServiceContent = Utils.findRequiredViewAsType(source, R.id.ll_service_content, "field 'llServiceContent'", LinearLayout.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", LinearLayout.class);
    target.rvServiceProject = Utils.findRequiredViewAsType(source, R.id.rv_service_project, "field 'rvServiceProject'", RecyclerView.class);
    // The id, not the field name, decides which view is bound: arrow gets ll_more_service_img and
    // textView gets car_info_more_txt.
    target.arrow = Utils.findRequiredViewAsType(source, R.id.ll_more_service_img, "field 'arrow'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.car_info_more_txt, "field 'textView'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.llMoreServiceLine = Utils.findRequiredView(source, R.id.ll_more_service_line, "field 'llMoreServiceLine'");
    view = Utils.findRequiredView(source, R.id.ll_more_service, "field 'llMoreService' and method 'onClick'");
    target.llMoreService = Utils.castView(view, R.id.ll_more_service, "field 'llMoreService'", LinearLayout.class);
    llMoreServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llStoreProject = Utils.findRequiredViewAsType(source, R.id.store_project, "field 'llStoreProject'", LinearLayout.class);
    // tv_submit_select is stored uncast in mBottomView, so its concrete type is never checked.
    view = Utils.findRequiredView(source, R.id.tv_submit_select, "field 'mBottomView' and method 'onClick'");
    target.mBottomView = view;
    submitSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.client_score_intro, "field 'tvIntro'", TextView.class);
    // iv_back and tv_more_evaluation have no field on the activity; only the private reference
    // kept here lets unbind remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_evaluation, "method 'onClick'");
    tvMoreEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing fields makes a second call hit the check above and throw
    // instead of clearing twice.
    ClientStoreDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of a layout that may be
    // discarded.
    target.scrollView = null;
    target.tvTopTitle = null;
    target.rlTopTitle = null;
    target.storeBanner = null;
    target.rvServiceContent = null;
    target.rvStoreEvaluation = null;
    target.businessHours = null;
    target.shopName = null;
    target.tvShopLocation = null;
    target.totalScore = null;
    target.tvOrderNum = null;
    target.shopAddress = null;
    target.comprehensiveCount = null;
    target.llEvaluate = null;
    target.llServiceContent = null;
    target.rlLayout = null;
    target.rvServiceProject = null;
    target.arrow = null;
    target.textView = null;
    target.llMoreServiceLine = null;
    target.llMoreService = null;
    target.llStoreProject = null;
    target.mBottomView = null;
    target.tvIntro = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners, which capture target.
    tvShopLocationView.setOnClickListener(null);
    tvShopLocationView = null;
    llMoreServiceView.setOnClickListener(null);
    llMoreServiceView = null;
    submitSelectView.setOnClickListener(null);
    submitSelectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMoreEvaluationView.setOnClickListener(null);
    tvMoreEvaluationView = null;
  }
}
