/*
 * Checks the schedule form before submitting. Date, time and ground must be non-empty, and for the
 * Custom fixture type both team ids must also be non-zero. On failure it shows one toast for the
 * first missing item, checking teams before date, time and ground.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {

    final TournamentScheduleFragment fragment;

    SubmitClickListener(final TournamentScheduleFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // Non-Custom fixtures submit with date, time and ground alone. Custom fixtures also need
        // both team ids.
        if (!fragment.matchDateApi.equalsIgnoreCase("") && !fragment.matchTimeApi.equalsIgnoreCase("") && !fragment.groundId.equalsIgnoreCase("")) {

            if (!fragment.fixtureType.equalsIgnoreCase("Custom")) {

                fragment.submitMatch(fragment.isScheduled);
                return;
            }
            if (fragment.tournamentTeamAId != 0 && fragment.tournamentTeamBId != 0) {

                fragment.submitMatch(fragment.isScheduled);
                return;
            }
        }

        // Reached only when something is missing. Teams are reported first, so a Custom form
        // missing both teams and a date shows only "Select Teams".
        if (fragment.fixtureType.equalsIgnoreCase("Custom") && (fragment.tournamentTeamAId == 0 || fragment.tournamentTeamBId == 0)) {

            Toast.makeText(fragment.getActivity(), "Select Teams", Toast.LENGTH_SHORT).show();
            return;
        }

        if (fragment.matchDateApi.equalsIgnoreCase("")) {

            Toast.makeText(fragment.getActivity(), "Select Match Date", Toast.LENGTH_SHORT).show();
        } else if (fragment.matchTimeApi.equalsIgnoreCase("")) {

            Toast.makeText(fragment.getActivity(), "Select Match Time", Toast.LENGTH_SHORT).show();
        } else if (fragment.groundId.equalsIgnoreCase("")) {

            Toast.makeText(fragment.getActivity(), "Select Ground", Toast.LENGTH_SHORT).show();
        }
    }

}
