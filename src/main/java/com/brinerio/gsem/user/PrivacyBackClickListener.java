/*
 * Debounced click listener that sends a tap on to PrivacySettingsActivity.goBack, keeping
 * references to the activity and its view binding.
 */
package com.brinerio.gsem.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivacyBackClickListener extends DebouncingOnClickListener {
    final PrivacySettingsActivity_ViewBinding binding;
    final PrivacySettingsActivity activity;

    PrivacyBackClickListener(PrivacySettingsActivity_ViewBinding privacySettingsActivity_ViewBinding, PrivacySettingsActivity privacySettingsActivity) {
        super();
        this.binding = privacySettingsActivity_ViewBinding;
        this.activity = privacySettingsActivity;
    }

    /**
     * doClick is overridden rather than onClick because the debouncing base class filters repeated
     * taps before it calls doClick.
     */
    @Override
    public void doClick(View view) {
        activity.goBack();
    }
}
