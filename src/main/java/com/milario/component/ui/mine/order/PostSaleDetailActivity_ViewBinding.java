/*
 * Connects each annotated field of PostSaleDetailActivity to its view and wires order_detail_link
 * to the activity's click method; unbind undoes all of this. The one-argument constructor searches
 * the window's decor view, so the content view must already be set. A missing id or a wrong view
 * type fails during construction, with a message naming the field or method. unbind may run only
 * once. It nulls the view fields and removes the click listener, so the views no longer point back
 * at the activity.
 */
package com.milario.component.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class PostSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private PostSaleDetailActivity target;

  /**
   * Kept so unbind can detach the click listener installed below.
   */
  private View linkView;

  public PostSaleDetailActivity_ViewBinding(PostSaleDetailActivity target) {
    // The decor view contains the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public PostSaleDetailActivity_ViewBinding(final PostSaleDetailActivity target, View source) {
    this.target = target;

    target.mTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.post_sale_recycler_title, "field 'mTitleRecyclerView'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_title, "field 'tvStatus'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.order_goods_logo, "field 'goodsImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.order_goods_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.order_goods_money, "field 'tvPrice'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.order_goods_spec, "field 'tvSpec'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.order_goods_count, "field 'tvCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_total, "field 'tvTotalPrice'", TextView.class);
    target.tvRealPre = Utils.findRequiredViewAsType(source, R.id.order_detail_real_pre, "field 'tvRealPre'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_real, "field 'tvRealPrice'", TextView.class);
    // These three fields are declared as plain View, so they are looked up without a type cast.
    target.refundInfoView = Utils.findRequiredView(source, R.id.post_sale_detail_refund_info, "field 'refundInfoView'");
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refund_detail_price, "field 'refundPrice'", TextView.class);
    target.refundHuobi = Utils.findRequiredViewAsType(source, R.id.refund_detail_huob, "field 'refundHuobi'", TextView.class);
    target.logView = Utils.findRequiredView(source, R.id.post_log_info, "field 'logView'");
    target.logDetailView = Utils.findRequiredView(source, R.id.order_detail_tips, "field 'logDetailView'");
    target.tvAddLog = Utils.findRequiredViewAsType(source, R.id.item_post_tv_look, "field 'tvAddLog'", TextView.class);
    target.tvLogTitle = Utils.findRequiredViewAsType(source, R.id.log_tv_title, "field 'tvLogTitle'", TextView.class);
    target.tvLogProgress = Utils.findRequiredViewAsType(source, R.id.order_detail_tips_txt, "field 'tvLogProgress'", TextView.class);
    target.tvLogProgressTime = Utils.findRequiredViewAsType(source, R.id.order_detail_tips_time, "field 'tvLogProgressTime'", TextView.class);
    target.tvProgressTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_progress, "field 'tvProgressTitle'", TextView.class);
    target.tvProgressDes = Utils.findRequiredViewAsType(source, R.id.order_detail_progress_tv, "field 'tvProgressDes'", TextView.class);
    target.tvProgressTime = Utils.findRequiredViewAsType(source, R.id.order_detail_progress_time, "field 'tvProgressTime'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.order_detail_sure, "field 'tvSure'", TextView.class);
    // The "method 'click'" description appears in the error if the link view is missing.
    View view = Utils.findRequiredView(source, R.id.order_detail_link, "method 'click'");
    linkView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // start the customer-service screen repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    PostSaleDetailActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call hit the check above.
    this.target = null;

    target.mTitleRecyclerView = null;
    target.tvStatus = null;
    target.goodsImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSpec = null;
    target.tvCount = null;
    target.tvTotalPrice = null;
    target.tvRealPre = null;
    target.tvRealPrice = null;
    target.refundInfoView = null;
    target.refundPrice = null;
    target.refundHuobi = null;
    target.logView = null;
    target.logDetailView = null;
    target.tvAddLog = null;
    target.tvLogTitle = null;
    target.tvLogProgress = null;
    target.tvLogProgressTime = null;
    target.tvProgressTitle = null;
    target.tvProgressDes = null;
    target.tvProgressTime = null;
    target.tvSure = null;

    // The anonymous listener holds the activity, so removing it stops the view from keeping a
    // reference to the activity.
    linkView.setOnClickListener(null);
    linkView = null;
  }
}
