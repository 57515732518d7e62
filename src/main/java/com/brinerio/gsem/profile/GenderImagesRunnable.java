/*
 * Runnable that reveals a BasicInfoGenderFragment's maleImageLayout, femaleImageLayout and
 * transImageLayout in one animated change. It builds a transition set that scales views from 0.7
 * and fades them, eased by a linear-out-slow-in interpolator. The fragment's views must be bound
 * when it runs.
 */
package com.brinerio.gsem.profile;

import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;

import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import com.transitionseverywhere.extra.Scale;
import com.transitionseverywhere.Fade;

class GenderImagesRunnable implements Runnable {
    final BasicInfoGenderFragment fragment;

    GenderImagesRunnable(final BasicInfoGenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new com.transitionseverywhere.extra.Scale(0.7f));
        transitionSet.addTransition(new Fade());
        transitionSet.setInterpolator(new android.support.v4.view.animation.LinearOutSlowInInterpolator());
        // This call must come before the visibility changes: it records the current state, and the
        // changes made after it are what gets animated.
        TransitionManager.beginDelayedTransition(fragment.transitionsContainer, transitionSet);
        fragment.maleImageLayout.setVisibility(View.VISIBLE);
        fragment.femaleImageLayout.setVisibility(View.VISIBLE);
        fragment.transImageLayout.setVisibility(View.VISIBLE);

    }
}
