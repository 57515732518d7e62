/*
 * On tap, plays the bounce animation on the four icon with a damped-oscillation interpolator, then
 * calls likePost with action 1 and icon 1.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.brinerio.dya.R;

/**
 * Bounce Animation OnClickListener for the Four Icon
 */
class BounceFourClickListener implements View.OnClickListener {

    final CommandForPostFragment fragment;

    BounceFourClickListener(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The animation and interpolator are stored on the fragment, replacing those from any
        // earlier tap on any icon.
        fragment.animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.bounce);
        fragment.postHelper = new DampedOscillationInterpolator(0.2, 20);
        fragment.animation.setInterpolator(fragment.postHelper);
        fragment.imgFour.startAnimation(fragment.animation);
        int action = 1;
        // The second argument picks the icon: 1 here, 2 for six and 0 for out in the sibling
        // listeners.
        fragment.likePost(action, 1);
    }
}
