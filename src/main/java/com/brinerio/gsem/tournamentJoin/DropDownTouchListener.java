/*
 * Opens the team name suggestion list on each touch and hides the soft keyboard for the touched
 * view's window.
 */
package com.brinerio.gsem.tournamentJoin;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class DropDownTouchListener implements View.OnTouchListener {
    final TournamentConfirmProceedFragment fragment;

    DropDownTouchListener(TournamentConfirmProceedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        fragment.teamAutoComplete.showDropDown();
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the view still gets its normal touch
        // handling after the drop-down opens.
        return false;
    }
}
