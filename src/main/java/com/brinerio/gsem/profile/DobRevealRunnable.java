/*
 * Reveals BasicInfoDobFragment's date-of-birth image and centre layout with a combined scale-up
 * from 0.7 and fade, eased by LinearOutSlowInInterpolator.
 */
package com.brinerio.gsem.profile;

import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;

import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import com.transitionseverywhere.extra.Scale;
import com.transitionseverywhere.Fade;

class DobRevealRunnable implements Runnable {

    final BasicInfoDobFragment fragment;

    DobRevealRunnable(BasicInfoDobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new com.transitionseverywhere.extra.Scale(0.7f));
        transitionSet.addTransition(new Fade());
        transitionSet.setInterpolator(new android.support.v4.view.animation.LinearOutSlowInInterpolator());
        // The transition has to begin before the visibility changes so it can capture the before
        // and after states inside transitionsContainer; if the order is swapped, the views appear
        // without animation.
        TransitionManager.beginDelayedTransition(fragment.transitionsContainer, transitionSet);
        fragment.dobImage.setVisibility(View.VISIBLE);
        fragment.linearCenterDob.setVisibility(View.VISIBLE);
    }
}
