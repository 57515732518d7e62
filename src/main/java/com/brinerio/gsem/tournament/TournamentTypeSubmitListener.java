/*
 * Checks on submit that a tournament type was chosen. If so, it passes the type name, team level
 * selection and both indexes to the fragment's listener; otherwise it shows a toast.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.Toast;

class TournamentTypeSubmitListener implements View.OnClickListener {
    final TournamentTypeChooseFragment fragment;

    TournamentTypeSubmitListener(TournamentTypeChooseFragment target) {
        fragment = target;
    }

    @Override
    public void onClick(View v) {
        // An index of 0, the "Select from list" placeholder, or an empty name each count as no
        // choice.
        if (fragment.typeIndex == 0 || fragment.pendingSelection.equals("Select from list") || fragment.selectedTypeName.equals("")) {
            Toast.makeText(fragment.getActivity(), "Please Select Your Tournament Type", Toast.LENGTH_SHORT).show();
        } else if (fragment.typeIndex > 0 || !fragment.selectedTypeName.equals("")) {
            (fragment.listener).onTypeSelected(fragment.selectedTypeName, fragment.teamLevelSelection, fragment.typeIndex, fragment.levelIndex);
        }
    }
}
