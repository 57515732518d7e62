/*
 * Toggles a player's selection when a row is tapped on the commentator-choosing fragment. It keeps
 * the fragment's visible list (players) and its full list (initialPlayers) in step, and adjusts
 * remainingCount, which serves as a running count of selected players. It reads and writes the
 * fragment's fields directly, so the lists and views must be set before any tap arrives. After
 * every toggle the "N Selected" label is rewritten and the adapter redraws the rows.
 */
package com.brinerio.gsem.tournament;

class CommentatorSelectListener implements PlayerSelectAdapter.PlayerSelectListener {

    final TournamentChooseCommentatoresFragment fragment;

    CommentatorSelectListener(TournamentChooseCommentatoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerSelected(int pos) {
        // The row's state before the tap decides the direction: a selected row becomes unselected
        // and the count drops by one, otherwise the count rises by one.
        boolean selected = fragment.players.get(pos).isSelected();
        // With no filter text and both source flags zero, players and initialPlayers are assumed
        // to line up by index, so pos is used in both.
        if (fragment.searchText.isEmpty() && fragment.fromAppSelected == 0 && fragment.fromMyTeamSelected == 0) {
            if (selected) {
                fragment.players.get(pos).setSelected(false);
                fragment.initialPlayers.get(pos).setSelected(false);
                fragment.remainingCount--;
            } else {
                fragment.players.get(pos).setSelected(true);
                fragment.initialPlayers.get(pos).setSelected(true);
                fragment.remainingCount++;
            }
        } else {
            // Here pos indexes only the visible list, so the matching entries in initialPlayers
            // are found by player id, and every entry with that id gets the new state.
            if (!selected) {
                fragment.players.get(pos).setSelected(true);
                fragment.remainingCount++;
                for (int i = 0; i < fragment.initialPlayers.size(); i++) {
                    if (fragment.initialPlayers.get(i).getPlayerId() == fragment.players.get(pos).getPlayerId()) {
                        fragment.initialPlayers.get(i).setSelected(true);
                    }
                }
                // If no entry in initialPlayers has the tapped player's id, the visible Player
                // object itself is appended, so the full list still carries the new selection
                // after the filter is cleared.
                boolean sameUser = false;
                for (int i = 0; i < fragment.initialPlayers.size(); i++) {
                    if (fragment.initialPlayers.get(i).getPlayerId() == fragment.players.get(pos).getPlayerId()) {
                        sameUser = true;
                        break;
                    }
                }
                if (!sameUser)
                    fragment.initialPlayers.add(fragment.players.get(pos));
            } else {
                fragment.players.get(pos).setSelected(false);
                for (int i = 0; i < fragment.initialPlayers.size(); i++) {
                    if (fragment.initialPlayers.get(i).getPlayerId() == fragment.players.get(pos).getPlayerId()) {
                        fragment.initialPlayers.get(i).setSelected(false);
                    }
                }
                boolean sameUser = false;
                for (int i = 0; i < fragment.initialPlayers.size(); i++) {
                    if (fragment.initialPlayers.get(i).getPlayerId() == fragment.players.get(pos).getPlayerId()) {
                        sameUser = true;
                        break;
                    }
                }
                if (!sameUser)
                    fragment.initialPlayers.add(fragment.players.get(pos));
                fragment.remainingCount--;
            }
        }
        // Both branches give the same form, e.g. a count of 3 shows "3 Selected" and 0 shows "0
        // Selected".
        if (fragment.remainingCount == 0) {
            fragment.txt_selected.setText("0 Selected");
        } else {
            fragment.txt_selected.setText(fragment.remainingCount + " Selected");
        }
        fragment.playerAdapter.notifyDataSetChanged();
    }
}
