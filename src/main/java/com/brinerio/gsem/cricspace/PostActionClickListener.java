/*
 * Close action for the post fragment. When a listener is set, it hides the keyboard and then asks
 * the listener to close; with no listener the click does nothing.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

class PostActionClickListener implements View.OnClickListener {
    final CommandForPostFragment fragment;

    PostActionClickListener(CommandForPostFragment fragmentA) {
        this.fragment = fragmentA;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.listener != null) {
            this.fragment.hideKeyboard();
            this.fragment.listener.close();
        }
    }
}
