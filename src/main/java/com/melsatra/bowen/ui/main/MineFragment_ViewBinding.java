/*
 * Wires MineFragment's views when the fragment's view is built. It sets the name and avatar fields
 * and gives each of the five ids a listener that calls onclick with the clicked view. unbind
 * undoes all of it once, and calling it a second time throws.
 */
package com.melsatra.bowen.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.bowen.R;

/**
 * ButterKnife binding for MineFragment: the name and avatar, and the five buttons' clicks sent to
 * onclick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * onclick tells the buttons apart by the clicked view's id, so an id added here also needs a
   * case there.
   */
  private static final int[] CLICK_IDS = {R.id.me_paiban, R.id.me_planrecord, R.id.me_message_reture,
      R.id.me_pingjia, R.id.reg_ok};

  private MineFragment target;

  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.iv_mine_header = Utils.findRequiredViewAsType(source, R.id.iv_mine_header, "field 'iv_mine_header'", ImageView.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onclick'");
      // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
      // reaches onclick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // The null check runs before clickViews is used, so a second unbind throws here instead of
    // failing on the cleared array.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mine_name = null;
    target.iv_mine_header = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
