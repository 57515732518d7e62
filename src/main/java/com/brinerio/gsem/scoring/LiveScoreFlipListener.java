package com.brinerio.gsem.scoring;

import com.wajahatkarim3.easyflipview.EasyFlipView;

/**
 * Internal: Flip animation listener of {@link LiveScoreDialogFragment}. Dismisses the popup once a flip completes.
 */
class LiveScoreFlipListener implements EasyFlipView.OnFlipAnimationListener {
    /**
     * Holds the reference back to the owning fragment.
     */
    final LiveScoreDialogFragment fragment;

    LiveScoreFlipListener(final LiveScoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on any completed flip, whichever side ends up showing.
     */
    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
        // popupMenu is null when none has been shown.
        if (fragment.popupMenu != null)
            fragment.popupMenu.dismiss();
    }
}
