/*
 * Binds ClientSelectAddressActivity's annotated fields to required views under the given root,
 * which defaults to the window's decor view. Clicks on the location row, the city label and the
 * relocate button all go to its single onClick, which tells them apart by view id. Each handler is
 * a DebouncingOnClickListener, so a tap that comes too quickly after one just handled is dropped.
 * unbind reverses all of this.
 */
package com.milario.component.ui.find.client.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientSelectAddressActivity_ViewBinding implements Unbinder {
  private ClientSelectAddressActivity target;

  /**
   * These view references are kept only so unbind can detach their click listeners.
   */
  private View view2131300175;

  private View view2131300351;

  private View view2131300178;

  public ClientSelectAddressActivity_ViewBinding(ClientSelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientSelectAddressActivity_ViewBinding(final ClientSelectAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvAddressData = Utils.findRequiredViewAsType(source, R.id.rv_address_data, "field 'rvAddressData'", RecyclerView.class);
    // Looked up once as a plain View, so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_location_address, "field 'tvLocationAddress' and method 'onClick'");
    target.tvLocationAddress = Utils.castView(view, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    view2131300175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onClick'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    view2131300351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvSearchResultTitle = Utils.findRequiredViewAsType(source, R.id.client_select_address_title, "field 'tvSearchResultTitle'", TextView.class);
    // The relocate button has a click handler but no field, so only its listener reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_location_restart, "method 'onClick'");
    view2131300178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClientSelectAddressActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddressData = null;
    target.tvLocationAddress = null;
    target.tvSelectAddress = null;
    target.etAddress = null;
    target.tvSearchResultTitle = null;

    // Removing the listeners stops the views from holding the activity through these handlers.
    view2131300175.setOnClickListener(null);
    view2131300175 = null;
    view2131300351.setOnClickListener(null);
    view2131300351 = null;
    view2131300178.setOnClickListener(null);
    view2131300178 = null;
  }
}
