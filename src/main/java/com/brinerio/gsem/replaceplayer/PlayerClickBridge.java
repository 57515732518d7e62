/*
 * Forwards a row tap from NearPlayerAdapter to ReplacePlayerFragment.selectPlayer with the tapped
 * position.
 */
package com.brinerio.gsem.replaceplayer;

class PlayerClickBridge implements NearPlayerAdapter.PlayerClickCallback
{
    final ReplacePlayerFragment fragment;

    PlayerClickBridge(ReplacePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerSelected(int position) {
        fragment.selectPlayer(position);
    }
}
