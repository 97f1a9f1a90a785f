/*
 * Binds EditMemberActivity's four view fields and routes clicks on three of them to onViewClicked.
 * For each clickable view, the constructor finds it, casts it into the target field, keeps it in a
 * field of its own and attaches a debouncing listener. unbind nulls the target's fields and then
 * uses the kept views to remove the listeners. A second unbind throws because target is cleared
 * first.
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

public class EditMemberActivity_ViewBinding implements Unbinder {
  private EditMemberActivity target;

  /**
   * Kept here, separately from the target's field, so unbind can still reach the view to detach
   * its listener after the target's fields are nulled.
   */
  private View llMemberIdentityView;

  private View btnDeleteMemberView;

  private View btnCommitEditView;

  @UiThread
  public EditMemberActivity_ViewBinding(EditMemberActivity target, View source) {
    this.target = target;

    target.etSelectType = Utils.findRequiredViewAsType(source, R.id.et_select_type, "field 'etSelectType'", EditText.class);
    View view;
    // The lookup is split into findRequiredView and castView so the same View can be stored both
    // in the target field and here. Both steps fail if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.ll_member_identity, "field 'llMemberIdentity' and method 'onViewClicked'");
    target.llMemberIdentity = Utils.castView(view, R.id.ll_member_identity, "field 'llMemberIdentity'", LinearLayout.class);
    llMemberIdentityView = view;
    // The debouncing listener drops clicks that follow another one too closely, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_member, "field 'btnDeleteMember' and method 'onViewClicked'");
    target.btnDeleteMember = Utils.castView(view, R.id.btn_delete_member, "field 'btnDeleteMember'", Button.class);
    btnDeleteMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_edit, "field 'btnCommitEdit' and method 'onViewClicked'");
    target.btnCommitEdit = Utils.castView(view, R.id.btn_commit_edit, "field 'btnCommitEdit'", Button.class);
    btnCommitEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSelectType = null;
    target.llMemberIdentity = null;
    target.btnDeleteMember = null;
    target.btnCommitEdit = null;

    // Detaching each listener removes the views' references to these anonymous listeners, which in
    // turn refer to the target activity.
    llMemberIdentityView.setOnClickListener(null);
    llMemberIdentityView = null;
    btnDeleteMemberView.setOnClickListener(null);
    btnDeleteMemberView = null;
    btnCommitEditView.setOnClickListener(null);
    btnCommitEditView = null;
  }
}
