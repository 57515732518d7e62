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
        // Blank or whitespace-only text skips both the request-queue call with matchesTag and the
        // reload. searchText is still set to the trimmed value.
        if (!String.valueOf(s).trim().equals("")) {
            RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.matchesTag);
        }
        fragment.teamName = String.valueOf(s).trim();
        if (!fragment.teamName.trim().equals("")){
            // A new non-blank query restarts paging from page 1.
            fragment.currentPage = 1;
            fragment.loadMatches();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
