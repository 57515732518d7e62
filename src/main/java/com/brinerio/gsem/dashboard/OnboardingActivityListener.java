/*
 * Carries a SearchActivity and two int values, position and index, as an
 * OnboardingFragment.OnboardingCallback; the class adds no behaviour of its own.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.onboarding.OnboardingFragment;

class OnboardingActivityListener implements OnboardingFragment.OnboardingCallback {
    final SearchActivity activity;
    final int position;
    final int index;

    OnboardingActivityListener(SearchActivity activity, int position, int index) {
        this.activity = activity;
        this.position = position;
        this.index = index;
    }
}
