package com.brinerio.gsem.replaceplayer;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher bound by ReplacePlayerFragment_ViewBinding to the search field: each text change
 * is handed to the fragment's searchPlayer(CharSequence).
 */
class SearchTextWatcher implements TextWatcher {
    final ReplacePlayerFragment_ViewBinding binding;
    final ReplacePlayerFragment target;

    SearchTextWatcher(ReplacePlayerFragment_ViewBinding binding, ReplacePlayerFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.searchPlayer(s);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
