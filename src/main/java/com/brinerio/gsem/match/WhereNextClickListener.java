/*
 * Debounced click handler that calls nextClicked on the WhereMatchFragment, ignoring repeat taps
 * until the main thread has handled the first one.
 */
package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class WhereNextClickListener extends DebouncingOnClickListener {
        final WhereMatchFragment_ViewBinding binding;
        final WhereMatchFragment fragment;


        WhereNextClickListener(WhereMatchFragment_ViewBinding binding, WhereMatchFragment fragment) {
            this.binding = binding;
            this.fragment = fragment;
        }

        @Override
        public void doClick(View view) {
            fragment.nextClicked();
        }
    }
