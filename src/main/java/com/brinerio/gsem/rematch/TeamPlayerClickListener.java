/*
 * Handles taps on rows of the fragment's player list. A tap on an unselected row, while
 * selectedCount is below the parsed playerCountValue, records the id in filteredIds, raises
 * selectedCount, marks or appends the player in teamBPlayers, hands it to a SelectedEntryManager
 * and removes the row. A tap on a selected row unmarks it and lowers the count. Whether playerName
 * is empty decides which callback the manager gets and whether the manager runs before or after
 * the team B update. Every path ends by toggling the empty-list view, redrawing and refreshing the
 * count label.
 */
package com.brinerio.gsem.rematch;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brinerio.gsem.adapters.PlayerSelectAdapter;
import com.brinerio.gsem.match.SelectedEntryManager;

import de.hdodenhof.circleimageview.CircleImageView;

class TeamPlayerClickListener implements PlayerSelectAdapter.PlayerSelectListener
{
    final ReMatchChooseTeamBFragment fragment;
    /**
     * Root view passed on to each SelectedEntryManager this listener creates.
     */
    final View view;

    TeamPlayerClickListener(ReMatchChooseTeamBFragment parent, View v)
    {
        this.fragment = parent;
        this.view = v;
    }

    @Override
    public void onPlayerSelected(final int position, ImageView icon)
    {
        fragment.playerImage = icon;
        boolean selected_value = fragment.playerList.get(position).isSelected();
        // Reset on every tap and set true when teamBPlayers already holds the tapped id, which
        // then stops the player from being appended a second time.
        fragment.isSearching = false;

        if (fragment.playerName.isEmpty()) {
            if (!selected_value) {
                // Caps selections: with playerCountValue "3", counts 0 to 2 accept the tap and 3
                // shows the toast; parseInt throws on non-integer text.
                if (fragment.selectedCount < Integer.parseInt(fragment.playerCountValue)) {
                    if (!fragment.filteredIds.contains("" + fragment.playerList.get(position).getPlayerId()))
                        fragment.filteredIds.add("" + fragment.playerList.get(position).getPlayerId());

                    fragment.selectedCount++;

                    // Marks every team B entry with the tapped id; only when none matches is the
                    // row's own player marked and appended below.
                    for (int i = 0; i < fragment.teamBPlayers.size(); i++) {
                        if (fragment.teamBPlayers.get(i).getPlayerId() == fragment.playerList.get(position).getPlayerId()) {
                            fragment.teamBPlayers.get(i).setSelected(true);
                            fragment.isSearching = true;
                        }
                    }

                    if (!fragment.isSearching) {
                        fragment.playerList.get(position).setSelected(true);
                        fragment.teamBPlayers.add(fragment.playerList.get(position));
                    }

                    // Hands the player, its icon and a MatchSelectionCallback to a new
                    // SelectedEntryManager and triggers its click at once.
                    new SelectedEntryManager(fragment.getActivity(), fragment.selectedText, fragment.playerCountValue, view, fragment.playerList.get(position), icon, new MatchSelectionCallback(TeamPlayerClickListener.this)).onClick(icon);
                    // Removal comes after every get(position) in this branch, since it shifts
                    // later rows down one place.
                    fragment.playerList.remove(position);
                }
                else {
                    Toast.makeText(fragment.getActivity(), "Maximum player count reached", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                // Matches team B by id, as the non-empty-name branch does.
                fragment.playerList.get(position).setSelected(false);
                for (int i = 0; i < fragment.teamBPlayers.size(); i++) {
                    if (fragment.teamBPlayers.get(i).getPlayerId() == fragment.playerList.get(position).getPlayerId())
                        fragment.teamBPlayers.get(i).setSelected(false);
                }
                // Deselecting leaves filteredIds and the row itself in place; only the flags and
                // the count change.
                fragment.selectedCount--;
            }
        }
        else {
            if (!selected_value) {
                if (fragment.selectedCount < Integer.parseInt(fragment.playerCountValue))
                {
                    if (!fragment.filteredIds.contains("" + fragment.playerList.get(position).getPlayerId()))
                        fragment.filteredIds.add("" + fragment.playerList.get(position).getPlayerId());

                    fragment.selectedCount++;

                    // Here the manager runs before the team B update and gets a
                    // MatchSelectionCallbackReordered; the lines after it read
                    // playerList.get(position) again, so they expect the same row to still be
                    // there after the manager's click.
                    new SelectedEntryManager(fragment.getActivity(), fragment.selectedText, fragment.playerCountValue, view, fragment.playerList.get(position), icon, new MatchSelectionCallbackReordered(TeamPlayerClickListener.this)).onClick(icon);

                    for (int j = 0; j < fragment.teamBPlayers.size(); j++) {
                        if (fragment.teamBPlayers.get(j).getPlayerId() == fragment.playerList.get(position).getPlayerId()) {
                            fragment.teamBPlayers.get(j).setSelected(true);
                            fragment.isSearching = true;
                        }
                    }

                    if (!fragment.isSearching) {
                        fragment.playerList.get(position).setSelected(true);
                        fragment.teamBPlayers.add(fragment.playerList.get(position));
                    }

                    fragment.playerList.remove(position);
                }
                else {
                    Toast.makeText(fragment.getActivity(), "Maximum player count reached", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                fragment.playerList.get(position).setSelected(false);

                for (int j = 0; j < fragment.teamBPlayers.size(); j++) {
                    if (fragment.teamBPlayers.get(j).getPlayerId() == fragment.playerList.get(position).getPlayerId()) {
                        fragment.teamBPlayers.get(j).setSelected(false);
                        fragment.isSearching = true;
                    }
                }

                fragment.selectedCount--;
            }
        }

        // Checked after any removal, so taking the last row shows no_value.
        if (fragment.playerList.size() > 0)
            fragment.no_value.setVisibility(View.GONE);
        else
            fragment.no_value.setVisibility(View.VISIBLE);

        fragment.playerAdapter.notifyDataSetChanged();

        // The label follows the same rule as the callbacks: a count of 0 shows "0 Selected"
        // whatever playerCountValue holds, otherwise the gap is shown as Remaining or Remove;
        // parseInt throws on non-integer text.
        if (fragment.selectedCount == 0) {
            fragment.txt_selected.setText("0 Selected");
        }
        else if (Integer.parseInt(fragment.playerCountValue) >= fragment.selectedCount) {
            int balance = Integer.parseInt(fragment.playerCountValue) - fragment.selectedCount;
            fragment.txt_selected.setText(balance + " Remaining");
        }
        else if (Integer.parseInt(fragment.playerCountValue) < fragment.selectedCount) {
            int balance = fragment.selectedCount - Integer.parseInt(fragment.playerCountValue);
            fragment.txt_selected.setText(balance + " Remove");
        }
    }

    @Override
    public void onFirstImageBound(CircleImageView iconImageView) {
        // Team B players are fetched only when the fragment received no player or a single one
        // through its arguments.
        if (fragment.playerListFromArgs.size() <= 1)
            fragment.fetchTeamBPlayers(iconImageView, view);
    }
}
