/*
 * Connects each of the eleven view fields of MyMemberActivity to its view by resource id when it
 * is constructed, and clears them all in unbind. Every lookup is required and typed, so a missing
 * view or a view of the wrong class fails during binding rather than later.
 */
package com.milario.component.ui.mine.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the activity only until unbind, which is what lets a second unbind be detected.
 */
public class MyMemberActivity_ViewBinding implements Unbinder {
  private MyMemberActivity target;

  public MyMemberActivity_ViewBinding(MyMemberActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyMemberActivity_ViewBinding(MyMemberActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a failure reports which binding is broken.
    target.mCount = Utils.findRequiredViewAsType(source, R.id.promotion_member_count, "field 'mCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.member_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.member_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.profit_record_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.my_member_qr_code, "field 'qrCode'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.profit_top_share, "field 'ivShare'", ImageView.class);
    target.topTips = Utils.findRequiredViewAsType(source, R.id.profit_tips, "field 'topTips'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.my_member_qr_code_p, "field 'layout'", LinearLayout.class);
    target.chooseView = Utils.findRequiredViewAsType(source, R.id.my_member_choose, "field 'chooseView'", LinearLayout.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.profit_right_tv, "field 'mRightTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.profit_right_arrow, "field 'mRightIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyMemberActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so nothing keeps a reference to the activity after
    // unbind.
    this.target = null;

    target.mCount = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.magicIndicator = null;
    target.qrCode = null;
    target.ivShare = null;
    target.topTips = null;
    target.layout = null;
    target.chooseView = null;
    target.mRightTv = null;
    target.mRightIv = null;
  }
}
