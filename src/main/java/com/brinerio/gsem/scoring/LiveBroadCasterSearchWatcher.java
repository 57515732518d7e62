package com.brinerio.gsem.scoring;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.gsem.helpers.RequestManager;

/**
 * Text watcher for broadcaster player search
 */
class LiveBroadCasterSearchWatcher implements TextWatcher {
    
    private final LiveBroadCasterFragment fragment;
    
    LiveBroadCasterSearchWatcher(LiveBroadCasterFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        fragment.searchText = String.valueOf(s);
        // Pending requests under apiTag are cancelled on every change, clearing the box included
        // (it runs a search with the empty string), so an older search's reply cannot replace this
        // one's.
        RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.apiTag);
        fragment.searchOtherPlayers(fragment.searchText);
    }
}
