/*
 * Connects the over-count edit field to its fragment. Of the three TextWatcher callbacks only
 * afterTextChanged acts, handing the edited text to handleTextChange.
 */
package com.brinerio.gsem.scoring;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each edit of the over-count field to MatchOverCountFragment.handleTextChange.
 */
class OverCountTextWatcher implements TextWatcher {
    final MatchOverCountFragment_ViewBinding binding;

    final MatchOverCountFragment fragment;

    OverCountTextWatcher(MatchOverCountFragment_ViewBinding binding, MatchOverCountFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after each edit is applied, so handleTextChange sees the whole current text rather than
     * only the changed span.
     */
    @Override
    public void afterTextChanged(Editable s) {
        fragment.handleTextChange(s);
    }
}
