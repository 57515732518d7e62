/*
 * Restarts the team search of the add-team fragment on each text change. It cancels requests under
 * the fragment's requestTag, stores the text as teamSearchKey, shows the team list and calls
 * loadTeams.
 */
package com.brinerio.gsem.match;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brinerio.gsem.helpers.RequestManager;

class TeamNameWatcher implements TextWatcher {
  final TournamentAddTeamFrag fragment;

  TeamNameWatcher(TournamentAddTeamFrag fragment) {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // drop pending requests before searching again
    RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.requestTag);

    fragment.teamSearchKey = String.valueOf(s);
    fragment.teamListLayout.setVisibility(View.VISIBLE);

    // Editing away from the chosen team's label clears selectedTeamId. The check ignores case, so
    // with label "Eagles", typing "eagles" keeps the id and "Eagle" clears it.
    if (!fragment.teamLabel.equalsIgnoreCase(fragment.teamSearchKey)) fragment.selectedTeamId = 0;
    fragment.loadTeams();
  }
}
