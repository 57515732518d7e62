/*
 * Keeps a match view holder and match details passed in by its constructor, as an onboarding
 * callback; the body does nothing else with them.
 */
package com.brinerio.gsem.adapters;

import com.brinerio.gsem.model.MatchDetails;
import com.brinerio.gsem.onboarding.OnboardingFragment;

public final class OnboardingFragmentModule implements OnboardingFragment.OnboardingCallback {

    private final BottomMatchAdapter.MatchViewHolder listener;
    private final MatchDetails repository;

    public OnboardingFragmentModule(BottomMatchAdapter.MatchViewHolder listener, MatchDetails repository) {
        this.listener = listener;
        this.repository = repository;
    }
}
