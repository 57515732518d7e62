/*
 * Gives ReMatchSamePlayerFragment's two buttons click listeners that hold this binding and the
 * fragment; it sets no fragment fields, so unbind only clears the target and throws if it is
 * called twice.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ReMatchSamePlayerFragment_ViewBinding implements Unbinder {
  private ReMatchSamePlayerFragment target;

  private View samePlayerView;

  private View differPlayerView;

  public ReMatchSamePlayerFragment_ViewBinding(ReMatchSamePlayerFragment target, View source) {
    this.target = target;

    View view;
    // The description names only the method because no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.btn_re_match_same_player, "method 'rematchSamePlayer'");
    samePlayerView = view;
    view.setOnClickListener(new RematchSamePlayerClickListener(this,target));

    view = Utils.findRequiredView(source, R.id.btn_re_match_differ_player, "method 'rematchDifferPlayer'");
    differPlayerView = view;
    view.setOnClickListener(new RematchDifferPlayerClickListener(this,target));

  }

  @Override
  public void unbind() {
    ReMatchSamePlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


  }
}
