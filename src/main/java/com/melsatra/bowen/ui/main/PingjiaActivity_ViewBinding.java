/*
 * Connects PingjiaActivity's tv_pingjia_number field to its view under a root view, by default the
 * window's decor view. unbind sets the field back to null and throws if called twice.
 */
package com.melsatra.bowen.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.bowen.R;

public class PingjiaActivity_ViewBinding implements Unbinder {
  private PingjiaActivity target;

  @UiThread
  public PingjiaActivity_ViewBinding(PingjiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingjiaActivity_ViewBinding(PingjiaActivity target, View source) {
    this.target = target;

    target.tv_pingjia_number = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_number, "field 'tv_pingjia_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingjiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null here, so a second call reaches the throw above.
    this.target = null;

    target.tv_pingjia_number = null;
  }
}
