/*
 * Wires AddCommentActivity's views from a source view and sends taps on four of them to the
 * activity's click method, then undoes that wiring. The constructor fills twenty fields of the
 * target by id, and each lookup throws, quoting the field it was for, if the id is missing or the
 * view has another type. For the comment field, send, emoji and like controls it also keeps the
 * view here and sets a debouncing listener. unbind nulls every field and detaches those four
 * listeners, and it may run only once for each binding.
 */
package com.milario.component.ui.home.huo;

import android.view.View;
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
import com.milario.component.widget.NineGridView;

public class AddCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the bindings count as cleared, and unbind checks this to
   * reject a second call.
   */
  private AddCommentActivity target;

  /**
   * These are the views that got click listeners, kept so unbind can detach them after the
   * target's fields are gone.
   */
  private View etCommentClick;
  private View sendClick;
  private View emojiClick;
  private View likeClick;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public AddCommentActivity_ViewBinding(AddCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds all the ids below.
   */
  public AddCommentActivity_ViewBinding(final AddCommentActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener.
    View view;
    target.mTopicTitle = Utils.findRequiredViewAsType(source, R.id.add_comment_topic_title, "field 'mTopicTitle'", TextView.class);
    target.mTopicGz = Utils.findRequiredViewAsType(source, R.id.add_comment_gz, "field 'mTopicGz'", TextView.class);
    target.mTopicOpinion = Utils.findRequiredViewAsType(source, R.id.add_comment_opinion, "field 'mTopicOpinion'", TextView.class);
    target.mTopicStatus = Utils.findRequiredViewAsType(source, R.id.add_comment_status, "field 'mTopicStatus'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.add_comment_opinion_head, "field 'mIvHead'", CircleImageView.class);
    target.mTxtNickName = Utils.findRequiredViewAsType(source, R.id.add_comment_nickname, "field 'mTxtNickName'", TextView.class);
    target.mTxtSignture = Utils.findRequiredViewAsType(source, R.id.add_comment_signature, "field 'mTxtSignture'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.add_comment_content, "field 'mTxtContent'", TextView.class);
    target.mTxtBottom = Utils.findRequiredViewAsType(source, R.id.add_comment_bottom, "field 'mTxtBottom'", TextView.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.grid_nine, "field 'nineGridView'", NineGridView.class);
    target.mTxtComment = Utils.findRequiredViewAsType(source, R.id.add_comment_counts, "field 'mTxtComment'", TextView.class);
    target.mTxtLike = Utils.findRequiredViewAsType(source, R.id.add_comment_good, "field 'mTxtLike'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up as a plain View, so no type check is made here.
    target.mAddCommentView = Utils.findRequiredView(source, R.id.add_comment_view, "field 'mAddCommentView'");
    // One lookup serves both the typed field and the listener, so the field and the clickable view
    // are the same object.
    view = Utils.findRequiredView(source, R.id.add_comment_et, "field 'mEtComment' and method 'click'");
    target.mEtComment = Utils.castView(view, R.id.add_comment_et, "field 'mEtComment'", EditText.class);
    etCommentClick = view;
    // The debouncing listener collapses rapid repeated taps and passes the tapped view on; click
    // tells the four controls apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_comment_send, "field 'mTxtSend' and method 'click'");
    target.mTxtSend = Utils.castView(view, R.id.add_comment_send, "field 'mTxtSend'", TextView.class);
    sendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_comment_emoji, "field 'mIvEmoji' and method 'click'");
    target.mIvEmoji = Utils.castView(view, R.id.add_comment_emoji, "field 'mIvEmoji'", TextView.class);
    emojiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_comment_like, "field 'mIvLike' and method 'click'");
    target.mIvLike = Utils.castView(view, R.id.add_comment_like, "field 'mIvLike'", ImageView.class);
    likeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'llEmoji'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.add_comment_parent, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before clearing, so a second call finds null and throws instead of
    // touching the fields again.
    AddCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicTitle = null;
    target.mTopicGz = null;
    target.mTopicOpinion = null;
    target.mTopicStatus = null;
    target.mIvHead = null;
    target.mTxtNickName = null;
    target.mTxtSignture = null;
    target.mTxtContent = null;
    target.mTxtBottom = null;
    target.nineGridView = null;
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

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners hold the target and would keep calling into it.
    etCommentClick.setOnClickListener(null);
    etCommentClick = null;
    sendClick.setOnClickListener(null);
    sendClick = null;
    emojiClick.setOnClickListener(null);
    emojiClick = null;
    likeClick.setOnClickListener(null);
    likeClick = null;
  }
}
