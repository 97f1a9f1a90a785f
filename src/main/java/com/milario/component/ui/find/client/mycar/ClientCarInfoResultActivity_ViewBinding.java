/*
 * Binds ClientCarInfoResultActivity's eleven view fields by id and attaches the click handler for
 * the "more" control, then undoes both on unbind. The one-argument constructor searches from the
 * window's decor view, so binding must follow setting the content view. Every lookup is required,
 * so a layout missing any of these ids fails when the constructor runs.
 */
package com.milario.component.ui.find.client.mycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientCarInfoResultActivity_ViewBinding implements Unbinder {
  private ClientCarInfoResultActivity target;

  /**
   * Holds the clicked view so unbind can detach its listener; the field name comes from the view's
   * resource id.
   */
  private View view2131296591;

  @UiThread
  public ClientCarInfoResultActivity_ViewBinding(ClientCarInfoResultActivity target) {
    // Searches the whole window, so binding works only after the layout has been inflated into it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientCarInfoResultActivity_ViewBinding(final ClientCarInfoResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvCarData = Utils.findRequiredViewAsType(source, R.id.rv_car_data, "field 'rvCarData'", RecyclerView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.car_info_more_img, "field 'arrow'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.car_info_more_txt, "field 'textView'", TextView.class);
    target.mRecyclerViewOri = Utils.findRequiredViewAsType(source, R.id.car_info_ori_list, "field 'mRecyclerViewOri'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'imageView'", ImageView.class);
    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.rvServiceRecommend = Utils.findRequiredViewAsType(source, R.id.rv_service_recommend, "field 'rvServiceRecommend'", RecyclerView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.car_info_price, "field 'etPrice'", TextView.class);
    target.etYear = Utils.findRequiredViewAsType(source, R.id.car_info_year, "field 'etYear'", TextView.class);
    target.mRecyclerViewDrive = Utils.findRequiredViewAsType(source, R.id.car_drive_list, "field 'mRecyclerViewDrive'", RecyclerView.class);
    // Fetched as a plain View, because only a click listener is attached and no field is assigned.
    view = Utils.findRequiredView(source, R.id.car_info_more, "method 'onClick'");
    view2131296591 = view;
    // The debouncing listener drops rapid repeat clicks until the main thread re-enables clicks,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Forwards the clicked view so onClick can choose a branch by view id.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientCarInfoResultActivity target = this.target;
    // Rejects a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCarData = null;
    target.arrow = null;
    target.textView = null;
    target.mRecyclerViewOri = null;
    target.imageView = null;
    target.tv_car_name = null;
    target.tv_car_type = null;
    target.rvServiceRecommend = null;
    target.etPrice = null;
    target.etYear = null;
    target.mRecyclerViewDrive = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
