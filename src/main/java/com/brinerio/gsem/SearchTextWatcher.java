package com.brinerio.gsem;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.gsem.helpers.RequestManager;

class SearchTextWatcher implements TextWatcher {

    final LocalMatchesFragment fragment;

    SearchTextWatcher(LocalMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change cancels the pending requests under matchesTag and reloads. Blank or
        // whitespace-only text loads with no team name, the full list the first load shows.
        RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.matchesTag);
        fragment.teamName = String.valueOf(s).trim();
        // A new query restarts paging from page 1.
        fragment.currentPage = 1;
        fragment.loadMatches();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
