/*
 * Binds MyDoctorActivity's one field, the head image, and attaches a debounced listener to nine
 * views that all forward to the activity's click method, which then switches on the view id. Each
 * view is looked up in the source tree by id through ButterKnife's Utils and kept in its own
 * field. unbind nulls the activity field, then detaches every listener, and throws if it is called
 * a second time.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;

public class MyDoctorActivity_ViewBinding implements Unbinder {
  private MyDoctorActivity target;

  /**
   * One reference per clickable view, used only by unbind to remove the listeners.
   */
  private View headImgView;
  private View doctor1View;
  private View doctor2View;
  private View doctor3View;
  private View doctor4View;
  private View doctor5View;
  private View doctor6View;
  private View doctorToView;
  private View doctor7View;

  public MyDoctorActivity_ViewBinding(MyDoctorActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyDoctorActivity_ViewBinding(final MyDoctorActivity target, View source) {
    this.target = target;

    // The single local is reused for every lookup; each result is copied into its own field before
    // the next lookup replaces it.
    View view;
    // Found as a plain View and cast afterward, so one lookup both fills mHeadImage and supplies
    // the click source.
    view = Utils.findRequiredView(source, R.id.my_doctor_head_img, "field 'mHeadImage' and method 'click'");
    target.mHeadImage = Utils.castView(view, R.id.my_doctor_head_img, "field 'mHeadImage'", CircleImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The description string is what Utils reports if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.my_doctor1, "method 'click'");
    doctor1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_doctor2, "method 'click'");
    doctor2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_doctor3, "method 'click'");
    doctor3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_doctor4, "method 'click'");
    doctor4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_doctor5, "method 'click'");
    doctor5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_doctor6, "method 'click'");
    doctor6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The order here differs from the activity's @OnClick list; order has no effect, since click
    // dispatches on getId.
    view = Utils.findRequiredView(source, R.id.my_doctor_to, "method 'click'");
    doctorToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_doctor7, "method 'click'");
    doctor7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw rather than run again.
    this.target = null;

    // The only field binding; the other eight views only have listeners and no activity field.
    target.mHeadImage = null;

    headImgView.setOnClickListener(null);
    headImgView = null;
    doctor1View.setOnClickListener(null);
    doctor1View = null;
    doctor2View.setOnClickListener(null);
    doctor2View = null;
    doctor3View.setOnClickListener(null);
    doctor3View = null;
    doctor4View.setOnClickListener(null);
    doctor4View = null;
    doctor5View.setOnClickListener(null);
    doctor5View = null;
    doctor6View.setOnClickListener(null);
    doctor6View = null;
    doctorToView.setOnClickListener(null);
    doctorToView = null;
    doctor7View.setOnClickListener(null);
    doctor7View = null;
  }
}
