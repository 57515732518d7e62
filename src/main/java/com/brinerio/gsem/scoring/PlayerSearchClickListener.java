/*
 * Starts a fresh player search from the search box. It clears every selected user id, refreshes
 * the selection text, then searches with the box's trimmed text.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

/**
 * Click listener for player search
 */
class PlayerSearchClickListener implements View.OnClickListener {
    
    private final LiveBroadCasterFragment fragment;
    
    PlayerSearchClickListener(LiveBroadCasterFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
        fragment.selectedUserIds.clear();
        fragment.updateSelectedText();
        fragment.searchOtherPlayers(fragment.cPlayerEdTxt.getText().toString().trim());
    }
}
