/*
 * Toggles a player's selection in the board-member picker, keeping the visible players list, the
 * allPlayers list and the remainingCount tally in step, then refreshes the label and the list.
 */
package com.brinerio.gsem.tournament;

class BoardMemberSelectListener implements PlayerSelectAdapter.PlayerSelectListener {
    final TournamentChooseBoardMemberFragment fragment;

    BoardMemberSelectListener(TournamentChooseBoardMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerSelected(int pos) {

        boolean flag = fragment.players.get(pos).isSelected();

        // With no search text, modeIndex 0 and pendingCount 0, players and allPlayers are taken to
        // line up index for index, so pos addresses both lists directly.
        if (fragment.searchText.isEmpty() && fragment.modeIndex == 0 && fragment.pendingCount == 0) {
            if (flag) {
                fragment.players.get(pos).setSelected(false);
                fragment.allPlayers.get(pos).setSelected(false);
                fragment.remainingCount--;
            } else {
                fragment.players.get(pos).setSelected(true);
                fragment.allPlayers.get(pos).setSelected(true);
                fragment.remainingCount++;
            }


        } else {

            // Otherwise the two lists can differ, so matches in allPlayers are found by player id
            // rather than by position.
            if (flag == false) {
                fragment.players.get(pos).setSelected(true);
                fragment.remainingCount++;
                for (int k = 0; k < fragment.allPlayers.size(); k++) {
                    if (fragment.allPlayers.get(k).getPlayerId() == fragment.players.get(pos).getPlayerId()) {

                        fragment.allPlayers.get(k).setSelected(true);
                    }
                }

                // If no id matched, the visible player object itself is appended, so it enters
                // allPlayers with the state just set on it.
                boolean ifCadrExist = false;

                for (int k = 0; k < fragment.allPlayers.size(); k++) {
                    if (fragment.allPlayers.get(k).getPlayerId() == fragment.players.get(pos).getPlayerId()) {
                        ifCadrExist = true;
                        break;
                    }
                }

                if (ifCadrExist == false) {
                    fragment.allPlayers.add(fragment.players.get(pos));
                }


            } else {
                fragment.players.get(pos).setSelected(false);
                for (int k = 0; k < fragment.allPlayers.size(); k++) {
                    if (fragment.allPlayers.get(k).getPlayerId() == fragment.players.get(pos).getPlayerId()) {

                        fragment.allPlayers.get(k).setSelected(false);
                    }
                }
                boolean ifCadrExist = false;

                for (int k = 0; k < fragment.allPlayers.size(); k++) {
                    if (fragment.allPlayers.get(k).getPlayerId() == fragment.players.get(pos).getPlayerId()) {
                        ifCadrExist = true;
                        break;
                    }
                }

                if (ifCadrExist == false) {
                    fragment.allPlayers.add(fragment.players.get(pos));
                }
                fragment.remainingCount--;
            }


        }
        // Both branches give the same "N Selected" form; for example, a remainingCount of 3 shows
        // "3 Selected".
        if (fragment.remainingCount == 0) {
            fragment.txt_selected.setText("0 Selected");
        } else {
            fragment.txt_selected.setText(fragment.remainingCount + " Selected");
        }
        fragment.playerAdapter.notifyDataSetChanged();
    }
}
