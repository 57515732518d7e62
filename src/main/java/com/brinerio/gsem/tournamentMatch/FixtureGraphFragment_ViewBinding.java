/*
 * Connects FixtureGraphFragment's five view fields to views in its inflated layout:
 * ButterKnife.bind finds this class by the target's class name plus _ViewBinding, the constructor
 * looks each view up by id and type, and unbind clears the fields again. A missing view or one of
 * the wrong type makes findRequiredViewAsType throw with the field named in its message.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class FixtureGraphFragment_ViewBinding implements Unbinder {
  private FixtureGraphFragment target;

  public FixtureGraphFragment_ViewBinding(FixtureGraphFragment target, View source) {
    this.target = target;

    target.wholeView = Utils.findRequiredViewAsType(source, R.id.whole_view, "field 'wholeView'", LinearLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", ConstraintLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", ConstraintLayout.class);
    target.graphLoad = Utils.findRequiredViewAsType(source, R.id.graphLoad, "field 'graphLoad'", FrameLayout.class);
    target.finalMatchBtn = Utils.findRequiredViewAsType(source, R.id.final_match_btn, "field 'finalMatchBtn'", TextView.class);
  }

  public void unbind() {
    FixtureGraphFragment target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholeView = null;
    target.topView = null;
    target.bottomView = null;
    target.graphLoad = null;
    target.finalMatchBtn = null;
  }
}
