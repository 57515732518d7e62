/*
 * On tap, plays the bounce animation on the out icon with a DampedOscillationInterpolator(0.2,
 * 20), then calls likePost with action 1 and icon 0.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.brinerio.dya.R;

/**
 * Bounce Animation OnClickListener for the Out Icon
 */
class BounceOutClickListener implements View.OnClickListener {

    final CommandForPostFragment fragment;

    BounceOutClickListener(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.bounce);
        fragment.postHelper = new DampedOscillationInterpolator(0.2, 20);
        fragment.animation.setInterpolator(fragment.postHelper);
        fragment.imgOut.startAnimation(fragment.animation);
        // The second argument 0 marks the out icon, against 1 for four and 2 for six.
        fragment.likePost(1, 0);
    }
}
