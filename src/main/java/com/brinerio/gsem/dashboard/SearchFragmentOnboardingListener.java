/*
 * Pairs a SearchFragment with OnboardingFragment.OnboardingCallback but adds no behaviour beyond
 * holding that fragment.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.onboarding.OnboardingFragment;

class SearchFragmentOnboardingListener implements OnboardingFragment.OnboardingCallback {
    final SearchFragment fragment;

    SearchFragmentOnboardingListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
