/*
 * Wires MyAddMemberActivity's views. It fills three fields, sends clicks on the identity row and
 * the add button to onClick, and sends clicks on source itself to onViewClicked. Each clickable
 * view is kept in a private field so unbind can remove its listener after the target fields are
 * set to null. unbind can succeed only once; a second call throws.
 */
package com.milario.component.ui.mine.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class MyAddMemberActivity_ViewBinding implements Unbinder {
  private MyAddMemberActivity target;

  private View memberIdentityView;
  private View addMyMemberView;
  /**
   * Holds source itself, because the parameterless click handler is attached directly to the root
   * rather than to a child found by id.
   */
  private View rootView;

  @UiThread
  public MyAddMemberActivity_ViewBinding(MyAddMemberActivity target, View source) {
    this.target = target;

    View view;
    // This field has no click method, so it is found and cast in a single call.
    target.etSelectType = Utils.findRequiredViewAsType(source, R.id.et_select_type, "field 'etSelectType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_member_identity, "field 'llMemberIdentity' and method 'onClick'");
    target.llMemberIdentity = Utils.castView(view, R.id.ll_member_identity, "field 'llMemberIdentity'", LinearLayout.class);
    memberIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_my_member, "field 'btnAddMyMember' and method 'onClick'");
    target.btnAddMyMember = Utils.castView(view, R.id.btn_add_my_member, "field 'btnAddMyMember'", Button.class);
    addMyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity's @OnClick without ids targets the root view, so the listener goes on source
    // and calls onViewClicked with no arguments.
    rootView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSelectType = null;
    target.llMemberIdentity = null;
    target.btnAddMyMember = null;

    // The root's listener is removed as well, because it also captures target.
    memberIdentityView.setOnClickListener(null);
    memberIdentityView = null;
    addMyMemberView.setOnClickListener(null);
    addMyMemberView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
