/*
 * Fills PlanActivity's recyclerView field from its layout and clears it again in unbind.
 * BaseActivity calls ButterKnife.bind after setContentView, which is the order this needs, because
 * the lookup runs on views already in the window.
 */
package com.melsatra.bowen.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.bowen.R;

/**
 * ButterKnife binding for PlanActivity: the schedule list.
 */
public class PlanActivity_ViewBinding implements Unbinder {
  private PlanActivity target;

  @UiThread
  public PlanActivity_ViewBinding(PlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanActivity_ViewBinding(PlanActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no recycler_plan or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_plan, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
