/*
 * Binds seven of DetailActivity's views by resource id into its fields and clears them again on
 * unbind; no listeners are attached. Each lookup throws with the quoted field description if the
 * id is missing or the view has another type. A second unbind throws because the target reference
 * has already been cleared.
 */
package com.milario.component.ui.home.huo;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    // The title uses the same article_title id as the article detail screen's binding, so this
    // layout must define it too.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'mTvTitle'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.history__head, "field 'mHeadIv'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.history_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.history_time, "field 'mTvTime'", TextView.class);
    target.mTvGz = Utils.findRequiredViewAsType(source, R.id.history_gz, "field 'mTvGz'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.history_content_tv, "field 'mTvContent'", TextView.class);
    // This is the WebView that initWebView configures, so binding has to happen before that call,
    // as initViews does.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.history_content, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the guard above.
    this.target = null;

    target.mTvTitle = null;
    target.mHeadIv = null;
    target.mTvNickname = null;
    target.mTvTime = null;
    target.mTvGz = null;
    target.mTvContent = null;
    target.mWebView = null;
  }
}
