package com.brinerio.gsem.cricspace;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * OnClick listener to toggle keyboard
 */
class KeyboardToggleClickListener implements View.OnClickListener {
    final AddPostFragment fragment;

    KeyboardToggleClickListener(AddPostFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Toggles the soft keyboard first. When a listener is set, the keyboard is then hidden and
     * listener.onPostAdded() is called. Any exception is ignored.
     */
    @Override
    public void onClick(View view) {
        try {
            fragment.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 1);
            if (fragment.listener != null) {
                fragment.hideKeyboard();
                fragment.listener.onPostAdded();
            }
        } catch (Exception e) {
            // Ignore
        }
    }
}
