/*
 * Binds the article detail screen's views into the target activity's fields and connects four of
 * them to the activity's click method. Unbind releases all of these again. The constructor looks
 * up each view by resource id under a given root and fails if a view is absent or has the wrong
 * type. The four clickable views are also kept in private fields so unbind can remove their
 * listeners. The order must be construct once, then unbind once; a second unbind throws because
 * the target reference has already been cleared.
 */
package com.milario.component.ui.home.huo;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  /**
   * Holds the comment input view so unbind can detach its listener; the next three fields do the
   * same for the send, emoji and like views.
   */
  private View view7f090144;

  private View view7f090147;

  private View view7f090143;

  private View view7f090145;

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Uses the activity's window decor view as the lookup root, so every id below must exist
    // somewhere in the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field description in its message, when the id
    // is missing or the view has another type. A layout change therefore fails here at bind time
    // rather than as a later null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'mTvTitle'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.article__head, "field 'mHeadIv'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.article_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.article_time, "field 'mTvTime'", TextView.class);
    target.mTvGz = Utils.findRequiredViewAsType(source, R.id.article_gz, "field 'mTvGz'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'mWebView'", WebView.class);
    target.mVideoWebView = Utils.findRequiredViewAsType(source, R.id.article_content_video, "field 'mVideoWebView'", WebView.class);
    target.mTxtComment = Utils.findRequiredViewAsType(source, R.id.add_article_comment_counts, "field 'mTxtComment'", TextView.class);
    target.mTxtLike = Utils.findRequiredViewAsType(source, R.id.add_article_comment_good, "field 'mTxtLike'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_article_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddCommentView = Utils.findRequiredView(source, R.id.add_article_comment_view, "field 'mAddCommentView'");
    // The view is fetched untyped first so the same instance can both be cast into its field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.add_article_comment_et, "field 'mEtComment' and method 'click'");
    target.mEtComment = Utils.castView(view, R.id.add_article_comment_et, "field 'mEtComment'", EditText.class);
    view7f090144 = view;
    // The debouncing listener drops rapid repeat taps. All four views call the same click method,
    // which receives the tapped view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_article_comment_send, "field 'mTxtSend' and method 'click'");
    target.mTxtSend = Utils.castView(view, R.id.add_article_comment_send, "field 'mTxtSend'", TextView.class);
    view7f090147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_article_comment_emoji, "field 'mIvEmoji' and method 'click'");
    target.mIvEmoji = Utils.castView(view, R.id.add_article_comment_emoji, "field 'mIvEmoji'", TextView.class);
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_article_comment_like, "field 'mIvLike' and method 'click'");
    target.mIvLike = Utils.castView(view, R.id.add_article_comment_like, "field 'mIvLike'", ImageView.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.article_ll_emoji, "field 'llEmoji'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.topic_refresh, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // Guards against a second unbind, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mHeadIv = null;
    target.mTvNickname = null;
    target.mTvTime = null;
    target.mTvGz = null;
    target.mWebView = null;
    target.mVideoWebView = null;
    target.mTxtComment = null;
    target.mTxtLike = null;
    target.mRecyclerView = null;
    target.mAddCommentView = null;
    target.mEtComment = null;
    target.mTxtSend = null;
    target.mIvEmoji = null;
    target.mIvLike = null;
    target.llEmoji = null;
    target.mScrollView = null;

    // Removing the listeners from the saved views drops the anonymous classes' references to the
    // activity.
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
  }
}
