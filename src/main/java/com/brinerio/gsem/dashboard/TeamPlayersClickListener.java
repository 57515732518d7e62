/*
 * Opens the tapped team through MyDetailsFragment's listener, using the team id at that position
 * in fragment.teams, then dismisses the fragment. If no listener is set, the tap does nothing and
 * the fragment stays open.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.adapters.PlayerTeamsAdapter;

    class TeamPlayersClickListener implements PlayerTeamsAdapter.ActionListener {
        final MyDetailsFragment fragment;

        TeamPlayersClickListener(MyDetailsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(int position) {
            if (fragment.listener != null) {
                int teamId = fragment.teams.get(position).getTeamId();
                fragment.listener.onTeamSelected(teamId);
                fragment.dismiss();
            }
        }
    }
