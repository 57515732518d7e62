/*
 * Click listener whose onClick does nothing; it holds a CommandForPostFragment reference and no
 * other state.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

/**
 * Click listener that does nothing.
 */
class NoOpClickListener implements View.OnClickListener {

    final CommandForPostFragment fragment;

    NoOpClickListener(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

    }
}
