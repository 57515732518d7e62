/*
 * Fills the rules dialog's applyMargin field from the inflated layout, throwing when the view is
 * missing, and clears it again on unbind.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class FragmentTournamentEditSetRules_ViewBinding implements Unbinder {
  private FragmentTournamentEditSetRules target;

  public FragmentTournamentEditSetRules_ViewBinding(FragmentTournamentEditSetRules target,
      View source) {
    this.target = target;
    target.applyMargin = Utils.findRequiredViewAsType(source, R.id.apply_margin, "field 'applyMargin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentTournamentEditSetRules target = this.target;
    // Unbinding works once; the target is nulled next, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyMargin = null;
  }
}
