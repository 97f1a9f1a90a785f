/*
 * Connects eight clickable views of IntelligentActivity to its fields and sends every click on
 * them to the activity's single onClick method, then undoes all of that in unbind. The constructor
 * finds each view by id under source, casts it into the matching target field, keeps its own
 * reference to it, and attaches a debouncing click listener. unbind clears the target fields
 * first, then detaches each listener through those kept references. The constructor must run
 * before unbind, and unbind can succeed only once, because the first call sets target to null and
 * a second call then throws.
 */
package com.milario.component.ui.mine.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class IntelligentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this field the marker that causes a second unbind to
   * throw IllegalStateException.
   */
  private IntelligentActivity target;

  /**
   * These eight views are kept only so unbind can still reach them to remove their listeners after
   * the target's fields have been set to null; each one is the same object as the matching target
   * field.
   */
  private View oneKeyView;
  private View llCodeView;
  private View llPropertyView;
  private View llPasswordView;
  private View llMyMessageVerificationView;
  private View llFaceView;
  private View llAuthorizationView;
  private View llMyMessageUnVerificationView;

  /**
   * Runs on the UI thread because it reads and changes views. Every id must exist under source, or
   * findRequiredView throws, with the quoted field and method text in its message. castView throws
   * if the found view is not of the stated class.
   */
  @UiThread
  public IntelligentActivity_ViewBinding(IntelligentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_one_key, "field 'ivOneKey' and method 'onClick'");
    target.ivOneKey = Utils.castView(view, R.id.iv_one_key, "field 'ivOneKey'", ImageView.class);
    oneKeyView = view;
    // ButterKnife's debouncing listener drops further clicks on debounced views until the main
    // thread re-enables them, so a quick double tap reaches onClick once. p0 is the clicked view,
    // which lets onClick tell the eight views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same find, cast, keep and listen steps repeat for each remaining view. All of them route
    // to target.onClick, which receives the view and has to tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode' and method 'onClick'");
    target.llCode = Utils.castView(view, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    llCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_property, "field 'llProperty' and method 'onClick'");
    target.llProperty = Utils.castView(view, R.id.ll_property, "field 'llProperty'", LinearLayout.class);
    llPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onClick'");
    target.llPassword = Utils.castView(view, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    llPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_message_verification, "field 'llMyMessageVerification' and method 'onClick'");
    target.llMyMessageVerification = Utils.castView(view, R.id.ll_my_message_verification, "field 'llMyMessageVerification'", LinearLayout.class);
    llMyMessageVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face, "field 'llFace' and method 'onClick'");
    target.llFace = Utils.castView(view, R.id.ll_face, "field 'llFace'", LinearLayout.class);
    llFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authorization, "field 'llAuthorization' and method 'onClick'");
    target.llAuthorization = Utils.castView(view, R.id.ll_authorization, "field 'llAuthorization'", LinearLayout.class);
    llAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_message_un_verification, "field 'llMyMessageUnVerification' and method 'onClick'");
    target.llMyMessageUnVerification = Utils.castView(view, R.id.ll_my_message_un_verification, "field 'llMyMessageUnVerification'", LinearLayout.class);
    llMyMessageUnVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target into a local variable, throws if it is already null, and sets the field to null
   * before touching any view, so a repeated call fails immediately instead of clearing views
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntelligentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null means the activity no longer holds its views once the layout is
    // released.
    target.ivOneKey = null;
    target.llCode = null;
    target.llProperty = null;
    target.llPassword = null;
    target.llMyMessageVerification = null;
    target.llFace = null;
    target.llAuthorization = null;
    target.llMyMessageUnVerification = null;

    // Each listener is removed through the kept reference, because the target fields were already
    // set to null above. The anonymous listener captures target, so while it stays attached the
    // view keeps the activity reachable.
    oneKeyView.setOnClickListener(null);
    oneKeyView = null;
    llCodeView.setOnClickListener(null);
    llCodeView = null;
    llPropertyView.setOnClickListener(null);
    llPropertyView = null;
    llPasswordView.setOnClickListener(null);
    llPasswordView = null;
    llMyMessageVerificationView.setOnClickListener(null);
    llMyMessageVerificationView = null;
    llFaceView.setOnClickListener(null);
    llFaceView = null;
    llAuthorizationView.setOnClickListener(null);
    llAuthorizationView = null;
    llMyMessageUnVerificationView.setOnClickListener(null);
    llMyMessageUnVerificationView = null;
  }
}
