package com.brinerio.gsem.rematch;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.gsem.helpers.RequestManager;

  /**
   * Reruns the lookup on every text change. It calls searchPlayers when selectedIndex is 1, and
   * fetchOtherPlayers otherwise, both tagged "search".
   */
  class SearchTextWatcher implements TextWatcher {
        final ReMatchChooseTeamAFragment fragment;

        SearchTextWatcher(ReMatchChooseTeamAFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // requestTag's pending requests are cancelled on every change, clearing the field
            // included, so an older search's reply cannot replace this one's; clearing the field
            // reloads with an empty name.
            RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.requestTag);
            fragment.searchName = String.valueOf(s);
            if (fragment.selectedIndex == 1)
                fragment.searchPlayers(fragment.searchName, fragment.selectedIndex, fragment.loadMode, "search");
            else
                fragment.fetchOtherPlayers(fragment.searchName, "search");
        }

        @Override
        public void afterTextChanged(Editable s) {}
    }
