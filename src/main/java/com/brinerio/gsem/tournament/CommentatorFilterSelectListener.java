/*
 * Reacts to the commentator filter spinner. It maps the chosen position onto the fragment's
 * fromMyTeamSelected and fromAppSelected flags. It then cancels pending requests under requestTag
 * and reruns fetchCommentator with the current searchText and both flags. The first selection
 * event only sets spinnerInitialized, so that event issues no search.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;

import com.brinerio.gsem.helpers.RequestManager;

class CommentatorFilterSelectListener implements AdapterView.OnItemSelectedListener {
  final TournamentChooseCommentatoresFragment fragment;

  CommentatorFilterSelectListener(TournamentChooseCommentatoresFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Both are reset first. Position 0 sets only fromMyTeamSelected, position 1 sets only
    // fromAppSelected, and any later position leaves both at 0.
    fragment.fromAppSelected = 0;
      fragment.fromMyTeamSelected = 0;
      switch(position){
        case 0:
          fragment.fromMyTeamSelected = 1;
            break;
          case 1:
              fragment.fromAppSelected = 1;
              break;
              default:
                  break;
      }
      // Spinners report their initial selection when they are attached, so skipping that first
      // callback avoids a search before the user has chosen anything.
      if (fragment.spinnerInitialized){
          // Cancelling first keeps a reply for the previous filter from overwriting the results
          // for this one.
          RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.requestTag);
          fragment.fetchCommentator(TournamentChooseCommentatoresFragment.tournamentId,
                  fragment.searchText,
                  fragment.fromAppSelected,
                  fragment.fromMyTeamSelected,
                  "search");
      }
      else {
          fragment.spinnerInitialized = true;
      }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }
}
