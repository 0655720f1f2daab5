/*
 * Connects PlanRecordActivity's annotated fields to views found under a root view, and routes
 * clicks on the all-records label to the activity's onclick. The constructor looks up each
 * required view by id and type, and keeps the label view so unbind can remove its click listener.
 * unbind clears every field and that listener, and may run only once.
 */
package com.melsatra.bowen.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.bowen.R;

public class PlanRecordActivity_ViewBinding implements Unbinder {
  private PlanRecordActivity target;

  private View tvPlanRecordAllView;

  @UiThread
  public PlanRecordActivity_ViewBinding(PlanRecordActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanRecordActivity_ViewBinding(final PlanRecordActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_planrecord_date = Utils.findRequiredViewAsType(source, R.id.recycler_planrecord_date, "field 'recycler_planrecord_date'", RecyclerView.class);
    target.recycler_planrecord = Utils.findRequiredViewAsType(source, R.id.recycler_planrecord, "field 'recycler_planrecord'", RecyclerView.class);
    target.tv_planrecord_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_planrecord_ordernum, "field 'tv_planrecord_ordernum'", TextView.class);
    // Found as a plain View first because it serves both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_plan_record_all, "field 'tv_plan_record_all' and method 'onclick'");
    target.tv_plan_record_all = Utils.castView(view, R.id.tv_plan_record_all, "field 'tv_plan_record_all'", TextView.class);
    tvPlanRecordAllView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanRecordActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_planrecord_date = null;
    target.recycler_planrecord = null;
    target.tv_planrecord_ordernum = null;
    target.tv_plan_record_all = null;

    // Removing the listener drops its reference to the activity along with the stored view.
    tvPlanRecordAllView.setOnClickListener(null);
    tvPlanRecordAllView = null;
  }
}
