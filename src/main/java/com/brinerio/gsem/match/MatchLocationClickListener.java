/*
 * Debounced click handler that calls clickMatchLocation on the WhereMatchFragment, ignoring repeat
 * taps until the main thread has handled the first one.
 */
package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchLocationClickListener extends DebouncingOnClickListener {
    final WhereMatchFragment_ViewBinding binding;
    final WhereMatchFragment fragment;


    MatchLocationClickListener(WhereMatchFragment_ViewBinding binding, WhereMatchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickMatchLocation();
    }
}
