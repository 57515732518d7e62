/*
 * On each touch of the team name field, opens its suggestion dropdown when the host has any
 * suggestions, then hides the soft keyboard.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class DropdownTouchListener implements View.OnTouchListener {
    final ConfirmProceedFrag host;

    DropdownTouchListener(ConfirmProceedFrag host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (host.teamSuggestions.size() > 0) {
            host.teamNameInput.showDropDown();
        }
        InputMethodManager kb = (InputMethodManager) host.getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        kb.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
