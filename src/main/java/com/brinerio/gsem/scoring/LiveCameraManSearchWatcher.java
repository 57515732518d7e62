/*
 * Drives the camera-man player search from an edit box. After each change it stores the text in
 * the fragment and cancels pending requests tagged searchTag. It then either reloads the match's
 * own players or searches by the typed text.
 */
package com.brinerio.gsem.scoring;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.gsem.helpers.RequestManager;

/**
 * Text watcher for camera man player search
 */
class LiveCameraManSearchWatcher implements TextWatcher {
    
    private final LiveCameraManFragment fragment;
    
    LiveCameraManSearchWatcher(LiveCameraManFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        fragment.filterText = String.valueOf(s);
        RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.searchTag);
        // An empty box, for example after the last character is deleted, falls back to
        // loadMatchPlayers instead of running a search.
        if (fragment.filterText.equals("")) {
            fragment.loadMatchPlayers();
        } else {
            fragment.searchPlayers(fragment.filterText);
        }
    }
}
