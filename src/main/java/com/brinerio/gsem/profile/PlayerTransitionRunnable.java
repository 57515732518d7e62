/*
 * Reveals the player fragment's batsman, bowler and keeper layouts together with one combined
 * scale and fade animation; as a Runnable it can be posted to run later.
 */
package com.brinerio.gsem.profile;

import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;

import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import com.transitionseverywhere.extra.Scale;

class PlayerTransitionRunnable implements Runnable {
  final BasicInfoPlayerFragment fragment;

  PlayerTransitionRunnable(BasicInfoPlayerFragment fragment) {
    this.fragment = fragment;
  }

  public void run() {
    TransitionSet set = new TransitionSet();
    // Scale(0.7F) grows each view in from 70% of its size while Fade fades it in, and the
    // interpolator decelerates both.
    set.addTransition(new Scale(0.7F));
    set.addTransition(new Fade());
    set.setInterpolator(new LinearOutSlowInInterpolator());
    // Starting this before the three setVisibility calls lets the set capture the hidden state and
    // animate all three layouts appearing together.
    TransitionManager.beginDelayedTransition(this.fragment.transitionsContainer, set);
    this.fragment.batsmanLayout.setVisibility(View.VISIBLE);
    this.fragment.bowlerLayout.setVisibility(View.VISIBLE);
    this.fragment.keeperLayout.setVisibility(View.VISIBLE);
  }
}
