/*
 * Connects MesRetrueActivity's four view fields to views found under a root view, and sends clicks
 * on the add and save views to the activity's onclick. The one-argument constructor uses the
 * activity window's decor view as that root. The two clickable views are kept in fields so unbind
 * can remove their listeners after clearing the activity's references.
 */
package com.melsatra.bowen.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.bowen.R;

public class MesRetrueActivity_ViewBinding implements Unbinder {
  private MesRetrueActivity target;

  private View tvAddmsgView;

  private View tvSavaView;

  @UiThread
  public MesRetrueActivity_ViewBinding(MesRetrueActivity target) {
    // The decor view is the window's top view, so every id in the activity layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MesRetrueActivity_ViewBinding(final MesRetrueActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_mes_reture, "field 'recyclerView'", RecyclerView.class);
    // The description string is used in the error that ButterKnife raises if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_addmsg, "field 'tv_addmsg' and method 'onclick'");
    target.tv_addmsg = Utils.castView(view, R.id.tv_addmsg, "field 'tv_addmsg'", TextView.class);
    tvAddmsgView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
    // before passing one on to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.edit_msg_reture = Utils.findRequiredViewAsType(source, R.id.edit_msg_reture, "field 'edit_msg_reture'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sava, "field 'tv_sava' and method 'onclick'");
    target.tv_sava = Utils.castView(view, R.id.tv_sava, "field 'tv_sava'", TextView.class);
    tvSavaView = view;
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
    MesRetrueActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_addmsg = null;
    target.edit_msg_reture = null;
    target.tv_sava = null;

    // The listeners are removed so the views no longer hold the activity through these anonymous
    // classes.
    tvAddmsgView.setOnClickListener(null);
    tvAddmsgView = null;
    tvSavaView.setOnClickListener(null);
    tvSavaView = null;
  }
}
