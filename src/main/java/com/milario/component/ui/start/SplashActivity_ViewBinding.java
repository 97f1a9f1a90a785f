/*
 * Wires SplashActivity's annotated members to views under a root view. btn_splash becomes
 * btnSplash, and its debounced click listener calls onClick(); image_view becomes imageView.
 * unbind clears both fields and the listener, and throws IllegalStateException if called twice.
 */
package com.milario.component.ui.start;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnSplashView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if btn_splash is absent,
    // and castView checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_splash, "field 'btnSplash' and method 'onClick'");
    target.btnSplash = Utils.castView(view, R.id.btn_splash, "field 'btnSplash'", Button.class);
    btnSplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the IllegalStateException above.
    this.target = null;

    target.btnSplash = null;
    target.imageView = null;

    btnSplashView.setOnClickListener(null);
    btnSplashView = null;
  }
}
