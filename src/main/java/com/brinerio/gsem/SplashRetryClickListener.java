/*
 * Debounced click handler for the splash screen's retry control that calls tryToLoad again;
 * DebouncingOnClickListener drops quick repeat taps.
 */
package com.brinerio.gsem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashRetryClickListener extends DebouncingOnClickListener {
    final SplashScreenActivity_ViewBinding binding;
    final SplashScreenActivity activity;

    SplashRetryClickListener(SplashScreenActivity_ViewBinding binding, SplashScreenActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.tryToLoad();
    }
}
