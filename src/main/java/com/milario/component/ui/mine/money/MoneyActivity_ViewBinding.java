/*
 * Binds four views of a MoneyActivity: the constructor looks up each id under the source view,
 * casts the view to the field's type and stores it on the activity, failing if any view is absent.
 * unbind clears those fields and drops the stored target, so it works only once.
 */
package com.milario.component.ui.mine.money;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class MoneyActivity_ViewBinding implements Unbinder {
  private MoneyActivity target;

  @UiThread
  public MoneyActivity_ViewBinding(MoneyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyActivity_ViewBinding(MoneyActivity target, View source) {
    this.target = target;

    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.money_tips, "field 'mTxtTips'", TextView.class);
    target.mTxtMoneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'mTxtMoneyNum'", TextView.class);
    target.mTxtMoneyTitle = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'mTxtMoneyTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_content, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyActivity target = this.target;
    // A second call throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTips = null;
    target.mTxtMoneyNum = null;
    target.mTxtMoneyTitle = null;
    target.mWebView = null;
  }
}
