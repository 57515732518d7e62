/*
 * Reloads the candidate players when the spinner choice changes. It first resets loadMode and
 * selectedIndex and cancels the requests tagged requestTag. Position 0 then sets loadMode 1 and
 * fetches other players, and position 1 sets selectedIndex 1 and searches the team's own players.
 * Both use the current searchName.
 */
package com.brinerio.gsem.rematch;

import android.view.View;
import android.widget.AdapterView;

import com.brinerio.gsem.helpers.RequestManager;

    class TeamSpinnerListener implements AdapterView.OnItemSelectedListener {
        final ReMatchChooseTeamAFragment fragment;

        TeamSpinnerListener(ReMatchChooseTeamAFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Both values are reset first, so any other position leaves them at 0 and loads
            // nothing.
            fragment.loadMode = 0;
            fragment.selectedIndex = 0;
            // Pending requests for the previous choice are cancelled so that their replies are not
            // delivered after the new load starts.
            RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.requestTag);

            // 0 - Add Other Team Players
            // 1 - Add Own Team Players

            switch (position) {
                case 0:
                    fragment.loadMode = 1;
                    fragment.fetchOtherPlayers(fragment.searchName, "");
                    break;
                case 1:
                    fragment.selectedIndex = 1;
                    // loadMode is always 0 here, because it was reset above and only position 0
                    // changes it.
                    fragment.searchPlayers(fragment.searchName, fragment.selectedIndex, fragment.loadMode, "");
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
