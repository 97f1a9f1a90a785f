/*
 * Looks up the refresh layout, list and title views of MyPackageActivity in a view tree and stores
 * them in the activity's fields, then clears those fields again on unbind. A missing id or a view
 * of the wrong type makes the lookup fail during construction.
 */
package com.milario.component.ui.mine.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPackageActivity_ViewBinding implements Unbinder {
  private MyPackageActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public MyPackageActivity_ViewBinding(MyPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPackageActivity_ViewBinding(MyPackageActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.package_my__refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.package_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtTtitle = Utils.findRequiredViewAsType(source, R.id.package_title, "field 'mTxtTtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTxtTtitle = null;
  }
}
