/*
 * Receives ChooseScorerAdapter events for ChooseScorerFragment. Selecting a scorer does nothing
 * here; a challenge shows the challenger's text as a toast.
 */
package com.brinerio.gsem.scoring;

import com.brinerio.gsem.adapters.ChooseScorerAdapter;

class ScorerListListener implements ChooseScorerAdapter.ScorerListener {
    final ChooseScorerFragment fragment;

    ScorerListListener(ChooseScorerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScorerSelected(int position) {
    }

    @Override
    public void onPlayerChallenged(String challenger) {
        fragment.showToast(challenger);
    }
}
