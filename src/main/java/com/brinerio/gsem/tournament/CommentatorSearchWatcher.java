package com.brinerio.gsem.tournament;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.gsem.helpers.RequestManager;

class CommentatorSearchWatcher implements TextWatcher {
  final TournamentChooseCommentatoresFragment fragment;

  CommentatorSearchWatcher(TournamentChooseCommentatoresFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Pending requests are cancelled on every change, clearing the field included, so an older
      // search's reply cannot replace this one's. Every change fetches with the current filter
      // counts.
      RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.requestTag);
      fragment.searchText = String.valueOf(s);
      fragment.fetchCommentator(TournamentChooseCommentatoresFragment.tournamentId,
              fragment.searchText,
              fragment.fromAppSelected,
              fragment.fromMyTeamSelected,
              "search");
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
