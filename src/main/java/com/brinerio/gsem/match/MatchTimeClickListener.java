/*
 * Debounced click handler that calls clickMatchTime on the date and time dialog fragment, ignoring
 * repeat taps until the main thread has handled the first one.
 */
package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchTimeClickListener extends DebouncingOnClickListener {
    final DialogMatchDateTimeFragment_ViewBinding binding;
    final DialogMatchDateTimeFragment fragment;

    MatchTimeClickListener(DialogMatchDateTimeFragment_ViewBinding binding, DialogMatchDateTimeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickMatchTime();
    }
}
