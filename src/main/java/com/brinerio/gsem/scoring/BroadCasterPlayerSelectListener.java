/*
 * Toggles a player's selection in the broadcaster fragment's list. It keeps each Player's selected
 * flag and the fragment's selectedUserIds collection of user-id strings in step, and it refuses
 * new picks once requiredCount is reached.
 */
package com.brinerio.gsem.scoring;

import android.widget.ImageView;
import android.widget.Toast;

import com.brinerio.gsem.adapters.PlayerSelectAdapter;
import com.brinerio.gsem.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * SelectListener for player selection in broadcast
 */
class BroadCasterPlayerSelectListener implements PlayerSelectAdapter.PlayerSelectListener {
    
    private final LiveBroadCasterFragment fragment;

    BroadCasterPlayerSelectListener(LiveBroadCasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerSelected(int adapterPosition, ImageView tickImage) {
        Player player = fragment.players.get(adapterPosition);
        // Deselecting is always allowed. Selecting is allowed only while getSelectedCount is below
        // requiredCount: with requiredCount 1 and one pick already made, tapping another player
        // shows the toast and changes nothing.
        if (player.isSelected()) {
            player.setSelected(false);
            // Ids are held as strings, so this "" + conversion must match the form
            // PlayersLoadCallback uses to restore selections.
            fragment.selectedUserIds.remove("" + player.getUserId());
        } else {
            if (fragment.getSelectedCount() < fragment.requiredCount) {
                player.setSelected(true);
                fragment.selectedUserIds.add("" + player.getUserId());
            } else {
                Toast.makeText(fragment.getActivity(), "You reached player count", Toast.LENGTH_SHORT).show();
            }
        }

        // Runs on every branch, the refused one included, so the count text and ticks are always
        // redrawn from the model.
        fragment.updateSelectedText();
        fragment.playerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFirstImageBound(CircleImageView imageView) {
        // not needed here
    }
}
