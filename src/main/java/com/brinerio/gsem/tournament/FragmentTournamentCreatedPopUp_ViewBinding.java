/*
 * Finds the created-popup fragment's success message view and OK button in the inflated layout,
 * failing when either is missing, and routes OK clicks to a listener holding this binding and the
 * fragment; unbind reverses every step.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class FragmentTournamentCreatedPopUp_ViewBinding implements Unbinder {
  private FragmentTournamentCreatedPopUp target;

  private View okButtonView;

  public FragmentTournamentCreatedPopUp_ViewBinding(FragmentTournamentCreatedPopUp target, View source) {
    this.target = target;
    target.successMsg = Utils.findRequiredViewAsType(source, R.id.tournamentSuccessMsg, "field 'successMsg'", TextView.class);
    okButtonView = Utils.findRequiredView(source, R.id.tournamentBtnOk, "method 'btnOKClicked'");
    okButtonView.setOnClickListener(new TournamentCreatedOkListener(this, target));
  }

  @Override
  public void unbind() {
    FragmentTournamentCreatedPopUp target = this.target;
    // Unbinding is one-shot: the target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successMsg = null;

    // Removing the listener stops later clicks from reaching a fragment whose views are already
    // released.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
