/*
 * On tap, plays the bounce animation on the six icon with a damped-oscillation interpolator, then
 * calls likePost with action 1 and icon 2.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.brinerio.dya.R;

/**
 * Bounce Animation OnClickListener for the Six Icon
 */
class BounceSixClickListener implements View.OnClickListener {

    final CommandForPostFragment fragment;

    BounceSixClickListener(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.bounce);
        fragment.postHelper = new DampedOscillationInterpolator(0.2, 20);
        fragment.animation.setInterpolator(fragment.postHelper);
        fragment.imgSix.startAnimation(fragment.animation);
        int action = 1;
        // The second argument 2 marks the six icon, against 1 for four and 0 for out.
        fragment.likePost(action, 2);
    }
}
