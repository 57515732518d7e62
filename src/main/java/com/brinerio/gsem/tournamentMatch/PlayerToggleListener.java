/*
 * Toggles a player's selection when it is tapped in ManOfMatchFragment's list. It keeps the
 * player's flag and the fragment's selectedPlayerIds in step, then redraws the whole list.
 */
package com.brinerio.gsem.tournamentMatch;

import android.widget.ImageView;

import com.brinerio.gsem.adapters.PlayerSelectAdapter;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

class PlayerToggleListener implements PlayerSelectAdapter.PlayerSelectListener {
    final ManOfMatchFragment host;

    PlayerToggleListener(ManOfMatchFragment host) {
        this.host = host;
    }

    @Override
    public void onFirstImageBound(CircleImageView selectedImage) {

    }

    @Override
    public void onPlayerSelected(int position, ImageView selectTick) {

        Player player = host.players.get(position);
        if (player.isSelected()) {
            player.setSelected(false);
            ArrayList<String> arrayList = host.selectedPlayerIds;
            StringBuilder stringBuilder = new StringBuilder();
            String string = "";
            stringBuilder.append(string);
            // The id is stored as its decimal string, so user id 42 becomes "42", the same form
            // that PlayersLoadCallback checks with contains.
            stringBuilder.append(player.getUserId());
            // remove(Object) drops the first equal string, and leaves the list unchanged when the
            // id is absent.
            arrayList.remove(stringBuilder.toString());
        } else {
            player.setSelected(true);
            ArrayList<String> arrayList = host.selectedPlayerIds;
            StringBuilder stringBuilder = new StringBuilder();
            String string = "";
            stringBuilder.append(string);
            stringBuilder.append(player.getUserId());
            arrayList.add(stringBuilder.toString());
        }
        host.playerAdapter.notifyDataSetChanged();
    }
}
