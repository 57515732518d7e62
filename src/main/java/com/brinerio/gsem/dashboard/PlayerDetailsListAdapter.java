/*
 * A PlayerDetailsAdapter subclass that adds only a reference to its owning PlayerDetailsFragment;
 * the context, player list and action listener go straight to the parent constructor.
 */
package com.brinerio.gsem.dashboard;

import android.content.Context;

import com.brinerio.gsem.adapters.PlayerDetailsAdapter;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;

class PlayerDetailsListAdapter extends PlayerDetailsAdapter {
    final PlayerDetailsFragment fragment;

    PlayerDetailsListAdapter(PlayerDetailsFragment fragment, Context context, ArrayList<Player> players, PlayerActionListener listener) {
        super(context, players, listener);
        this.fragment = fragment;
    }
}
