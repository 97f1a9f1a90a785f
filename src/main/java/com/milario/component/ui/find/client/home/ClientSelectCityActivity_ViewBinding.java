/*
 * Finds the activity's view fields by id under a root view and routes clicks on both location
 * views to the activity's onClick. unbind undoes all of this. The one-argument constructor uses
 * the window's decor view as the root. Each required lookup fails with the quoted field text when
 * its id is missing or the view has the wrong type.
 */
package com.milario.component.ui.find.client.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.SideBar;

public class ClientSelectCityActivity_ViewBinding implements Unbinder {
  private ClientSelectCityActivity target;

  private View tvLocationAddressView;

  private View tvLocationView;

  public ClientSelectCityActivity_ViewBinding(ClientSelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientSelectCityActivity_ViewBinding(final ClientSelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.rvHotCityName = Utils.findRequiredViewAsType(source, R.id.rv_hot_city_name, "field 'rvHotCityName'", RecyclerView.class);
    target.rvCityNameList = Utils.findRequiredViewAsType(source, R.id.rv_city_name_list, "field 'rvCityNameList'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // The address label is both a field and a click target, so it is found, cast, and kept in
    // tvLocationAddressView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_location_address, "field 'tvLocationAddress' and method 'onClick'");
    target.tvLocationAddress = Utils.castView(view, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    tvLocationAddressView = view;
    // The debouncing listener drops a repeated click that comes before the previous one clears, so
    // a fast double tap selects or retries only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.etInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'etInputText'", EditText.class);
    // tv_location has no field. Only its click binding and a reference for unbind are kept.
    view = Utils.findRequiredView(source, R.id.tv_location, "method 'onClick'");
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientSelectCityActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotCityName = null;
    target.rvCityNameList = null;
    target.nestedScrollView = null;
    target.tvLocationAddress = null;
    target.sideBar = null;
    target.etInputText = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    tvLocationAddressView.setOnClickListener(null);
    tvLocationAddressView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
