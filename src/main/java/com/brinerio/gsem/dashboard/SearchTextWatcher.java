/*
 * On each text change, cancels the fragment's pending requests and stores the trimmed text as the
 * search key. It then reruns the search.
 */
package com.brinerio.gsem.dashboard;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.gsem.helpers.RequestManager;

/**
 * Starts a search on every edit; blank text searches with an empty key, which shows everything.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchFragment searchFragment;

    SearchTextWatcher(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cancelling by the fragment's logTag first drops replies for earlier text before the new
        // search is sent.
        RequestManager.getInstance(searchFragment.getActivity())
                .getRequestQueue()
                .cancelAll(searchFragment.logTag);

        // Trimming makes whitespace-only text equal to empty text. For example, "  ab " becomes
        // "ab".
        searchFragment.searchKey = String.valueOf(s).trim();
        searchFragment.searchAll();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
