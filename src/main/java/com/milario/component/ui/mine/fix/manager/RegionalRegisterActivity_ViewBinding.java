/*
 * Binds RegionalRegisterActivity's four form views and sends taps on the area label to its
 * onClick; unbind clears both and may run only once.
 */
package com.milario.component.ui.mine.fix.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class RegionalRegisterActivity_ViewBinding implements Unbinder {
  private RegionalRegisterActivity target;

  private View viewEsponsibleArea;

  public RegionalRegisterActivity_ViewBinding(RegionalRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegionalRegisterActivity_ViewBinding(final RegionalRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    // The area label is both a field and a click target, so it is looked up once and then cast. If
    // it is missing, the error message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_esponsible_area, "field 'tvEsponsibleArea' and method 'onClick'");
    target.tvEsponsibleArea = Utils.castView(view, R.id.tv_esponsible_area, "field 'tvEsponsibleArea'", TextView.class);
    viewEsponsibleArea = view;
    // Debounced like the other Butter Knife clicks, so taps in quick succession reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegionalRegisterActivity target = this.target;
    // A second call throws because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etUserPhone = null;
    target.tvRegister = null;
    target.tvEsponsibleArea = null;

    // The listener is removed so a late tap cannot reach an activity whose fields are now null.
    viewEsponsibleArea.setOnClickListener(null);
    viewEsponsibleArea = null;
  }
}
